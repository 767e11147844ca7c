/*
 * Sends a system back-invoked callback to one of four target types, chosen by the kind code. The
 * target must be of the type that matches the kind, or the cast throws.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
   public final int kind;
   public final Object target;

   public BackCallbackAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final void onBackInvoked() {
      // Kinds 0 to 2 pick a typed target. Any other kind treats the target as a plain Runnable.
      switch(this.kind) {
         case 0:
            ((DialogDelegate)this.target).onBackPressed();
            break;
         case 1:
            ((BackHandler)this.target).handleBack();
            break;
         case 2:
            BackAction backAction = (BackAction)this.target;
            AppChecks.checkParameterNotNull("$onBackInvoked", backAction);
            backAction.invoke();
            break;
         default:
            ((Runnable)this.target).run();
      }

   }
}
