package unnamed;

import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogFrameLayout extends ContentFrameLayout {
    public final DialogDelegate dialog;

    public DialogFrameLayout(DialogDelegate dialog, ContextThemeWrapper context) {
        super(context, null);
        this.dialog = dialog;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // On ACTION_DOWN, a touch more than 5 px outside the view closes panel 0 and is
        // consumed, so child views never receive it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Un toque fuera de los límites (con margen de 5 px) cierra el panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                DialogDelegate dialog = this.dialog;
                dialog.closePanel(dialog.getPanel(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Key events go to the dialog first; only those it leaves unhandled reach the normal
        // dispatch.
        return this.dialog.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
