/*
 * Plain holder with no methods: every field starts null or false and is read and written directly
 * by callers.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/** An action bar's parts its hide/show animations touch. */
public class ActionBarHost {
    public boolean contentAnimations;
    public View contentView;
    public ActionBarContainer containerView;
    public Object currentShowAnim;
    public ConfiguracionDaoImpl actionMode;
    public Object actionModeCallback;
    public ActionBarOverlayLayout overlayLayout;
}
