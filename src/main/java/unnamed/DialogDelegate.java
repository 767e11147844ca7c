package unnamed;

import android.view.KeyEvent;

/** The delegate of an activity or dialog: the members its panels, back press and night mode call. */
public abstract class DialogDelegate extends AppDelegate {
    public abstract boolean applyDayNight(boolean allowRecreation, boolean isLocalNightMode);

    public abstract void onBackPressed();

    public abstract Object getPanel(int featureId);

    public abstract void closePanel(Object panel, boolean doCallback);

    public abstract boolean handleKeyEvent(KeyEvent event);
}
