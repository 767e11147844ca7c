package unnamed;

import android.widget.EditText;

/** A text field with an end icon that clears it (ClickHandler type 1). */
public abstract class InputHolder {
    public EditText editText;

    /** Refreshes the end icon after the text changed. */
    public abstract void refreshState();
}
