package unnamed;

import android.os.SystemClock;

/**
 * action 0 makes the indicator visible; any other value hides its current drawable and then the
 * view.
 */
public final class ProgressVisibilityRunnable implements Runnable {
   public final int action;
   public final ProgressIndicatorView view;

   public ProgressVisibilityRunnable(ProgressIndicatorView view, int action) {
      this.action = action;
      this.view = view;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            ProgressIndicatorView shown = this.view;
            if (shown.hideDelay > 0) {
               SystemClock.uptimeMillis();
            }

            // 0 is View.VISIBLE.
            shown.setVisibility(0);
            break;
         default:
            ProgressIndicatorView hidden = this.view;
            ((VisibilityDrawable)hidden.getCurrentDrawable()).changeVisibility(false, false, true);
            // Only hide the view once neither drawable is still visible.
            if ((hidden.getProgressDrawable() == null || !hidden.getProgressDrawable().isVisible()) && (hidden.getIndeterminateDrawable() == null || !hidden.getIndeterminateDrawable().isVisible())) {
               // 4 is View.INVISIBLE, which keeps the indicator's layout space while hidden.
               hidden.setVisibility(4);
            }

            hidden.getClass();
      }

   }
}
