package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

/** Gives a field's text, after each change, to an action (kind 3: the sale screen's search). */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Function1 action;

    public TextChangeWatcher(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        action.invoke(s == null ? "" : s.toString());
    }
}
