/*
 * Finishes an action bar animation for one ActionBarHost, and kind chooses the cleanup. Kind 0
 * takes the container out of view and out of transition, ends any pending action mode and asks the
 * overlay to reapply insets. Every other kind only drops the running animation and relayouts the
 * container.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarAnimationListener extends AnimationEndAdapter {
    public final int kind;
    public final ActionBarHost target;

    public ActionBarAnimationListener(ActionBarHost target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd() {
        ActionBarHost actionBarHost = this.target;
        switch (this.kind) {
            case 0:
                // Offsets are zeroed only when content animations are on and a content view
                // exists, so a later show starts from rest.
                if (actionBarHost.contentAnimations) {
                    View actionModeView = actionBarHost.contentView;
                    if (actionModeView != null) {
                        actionModeView.setTranslationY(0.0f);
                        actionBarHost.containerView.setTranslationY(0.0f);
                    }
                }
                actionBarHost.containerView.setVisibility(View.GONE);
                actionBarHost.containerView.setTransitioning(false);
                // Clearing currentShowAnim in both branches drops the reference to the finished
                // animation.
                actionBarHost.currentShowAnim = null;
                ConfiguracionDaoImpl actionModeCallback = actionBarHost.actionMode;
                if (actionModeCallback != null) {
                    actionModeCallback.onDestroyActionMode(actionBarHost.actionModeCallback);
                    // Both fields are cleared after the destroy call, so a repeated end cannot
                    // call it a second time.
                    actionBarHost.actionModeCallback = null;
                    actionBarHost.actionMode = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBarHost.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewTagStore.viewMap;
                    ViewCompatHelper.requestApplyInsets(actionBarOverlayLayout);
                }
                return;
            default:
                actionBarHost.currentShowAnim = null;
                actionBarHost.containerView.requestLayout();
                return;
        }
    }

}
