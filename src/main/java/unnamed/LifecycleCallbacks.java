/*
 * An activity lifecycle callback that, each time an activity is created, checks that the activity
 * is non-null and then passes it to ReportInjector.inject.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

final public class LifecycleCallbacks extends ActivityCallbacksBase {
   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter("activity", activity);
      int state = LifecycleReporter.state;
      ReportInjector.inject(activity);
   }
}
