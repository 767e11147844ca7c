package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogFrameLayout extends ContentFrameLayout {
    public final DialogDelegate dialog;

    public DialogFrameLayout(DialogDelegate dialogDelegate, ThemedContext context) {
        super(context, null);
        this.dialog = dialogDelegate;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. A touch more than 5 px outside the view closes panel 0 and is
        // consumed, so child views never receive it.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Un toque fuera de los límites (con margen de 5 px) cierra el panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                DialogDelegate dialogDelegate = this.dialog;
                dialogDelegate.closePanel(dialogDelegate.getPanel(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        setBackgroundDrawable(CommonUtils.getDrawable(getContext(), i));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key events go to the dialog first; only those it leaves unhandled reach the normal
        // dispatch.
        return this.dialog.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }
}
