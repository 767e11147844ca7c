package unnamed;

import android.widget.EditText;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class EditTextWrapper {
    public final EditText editText;
    public final int kind;

    public EditTextWrapper(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }
}
