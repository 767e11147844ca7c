package unnamed;

import android.content.Context;

/** appcompat's ActionMenuView with the two callbacks DataWrapper's menu kinds read (the library's own fields are private). Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    /** The menu callback and the item click listener the menu kinds relay to. */
    public MenuCallbackRelay menuCallback;
    public ItemClickListener itemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }
}
