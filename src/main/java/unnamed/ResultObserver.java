/*
 * A consumer that forwards system events to a fragment event dispatcher, but only while the
 * dispatcher reports that it is attached. Kind 0 forwards configuration changes, kind 1 forwards
 * low memory, kind 2 forwards multi-window changes, and any other kind forwards picture-in-picture
 * changes. Every dispatch passes false as its final argument.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.core.util.Consumer;

/**
 * One listener serves four sources. kind picks both the cast of value and the dispatch, so a value
 * of the wrong type for its kind throws ClassCastException.
 */
final public class ResultObserver implements Consumer {
   public final FragmentEventDispatcher target;

   public final int kind;

   public ResultObserver(FragmentEventDispatcher target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 0 -> {
            // The configuration object itself is not passed on; only the fact that a change
            // happened is dispatched.
            Configuration cfg = (Configuration)value;
            FragmentEventDispatcher controller = this.target;
            // Events that arrive while the dispatcher is detached are dropped, not queued.
            if (controller.isAttached()) {
               controller.dispatchConfigurationChanged(false);
            }

            return;
         }
         case 1 -> {
            Integer level = (Integer)value;
            FragmentEventDispatcher controller = this.target;
            // Only TRIM_MEMORY_COMPLETE counts as low memory, so e.g. TRIM_MEMORY_RUNNING_LOW does
            // nothing.
            if (controller.isAttached() && level.intValue() == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
               controller.dispatchLowMemory(false);
            }

            return;
         }
         case 2 -> {
            WindowModeInfo info = (WindowModeInfo)value;
            FragmentEventDispatcher controller = this.target;
            if (controller.isAttached()) {
               controller.dispatchMultiWindowModeChanged(info.enabled, false);
            }

            return;
         }
         default -> {
            PipModeInfo info = (PipModeInfo)value;
            FragmentEventDispatcher controller = this.target;
            if (controller.isAttached()) {
               controller.dispatchPictureInPictureModeChanged(info.enabled, false);
            }
         }
      }
   }
}
