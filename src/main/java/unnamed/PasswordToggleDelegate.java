/*
 * Shows an eye end icon that toggles password visibility on an EditText, reading the current state
 * from the field's transformation method. The host attaches the field through setEditText, which
 * refreshes the icon, and taps go to the shared clickListener. ensurePasswordHidden and
 * hidePassword mask the text again.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.landenex.kiosko.R;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public EditText editText;
    public int iconDrawableId = R.drawable.design_password_eye;

    public final ClickHandler clickListener = new ClickHandler(7, this);

    public PasswordToggleDelegate(EndIconHost endIconHost, int iconDrawableId) {
        super(endIconHost);
        // Zero means no custom drawable was given, so the default eye drawable from the field
        // initializer stays.
        if (iconDrawableId != 0) {
            this.iconDrawableId = iconDrawableId;
        }
    }

    @Override
    public final void setUp() {
        refreshIconState();
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconDrawable() {
        return iconDrawableId;
    }

    @Override
    public final boolean shouldTintIcon() {
        return true;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }

    @Override
    public final boolean isPasswordVisible() {
        // The text counts as visible whenever it is not masked by a PasswordTransformationMethod,
        // so with no EditText attached this returns true.
        return !(editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final void ensurePasswordHidden() {
        EditText editText = this.editText;
        if (editText == null) {
            return;
        }
        int inputType = editText.getInputType();
        // Only a field whose input type equals one of these password variations is masked, and any
        // other field keeps its current transformation.
        if (inputType == EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || inputType == EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                || inputType == EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD
                || inputType == EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD
        ) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void hidePassword() {
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
