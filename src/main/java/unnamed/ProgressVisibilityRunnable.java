/*
 * Runs one of two visibility changes on a progress indicator, usually when posted to the view.
 * Action 0 shows it, and any other action asks the current drawable to animate out before possibly
 * hiding the view.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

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

            shown.setVisibility(View.VISIBLE);
            break;
         default:
            ProgressIndicatorView hidden = this.view;
            ((VisibilityDrawable)hidden.getCurrentDrawable()).changeVisibility(false, false, true);
            // Only hide the view once neither drawable is still visible.
            if ((hidden.getProgressDrawable() == null || !hidden.getProgressDrawable().isVisible()) && (hidden.getIndeterminateDrawable() == null || !hidden.getIndeterminateDrawable().isVisible())) {
               // View.INVISIBLE keeps the indicator's layout space while hidden.
               hidden.setVisibility(View.INVISIBLE);
            }

            hidden.getClass();
      }

   }
}
