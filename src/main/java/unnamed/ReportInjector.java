package unnamed;

import android.app.Activity;

/** Hooks the lifecycle report fragment into an activity (androidx ReportFragment). */
public final class ReportInjector {
    private ReportInjector() {
    }

    public static void inject(Activity activity) {
        androidx.lifecycle.ReportFragment.injectIfNeededIn(activity);
    }
}
