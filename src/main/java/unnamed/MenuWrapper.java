package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/** appcompat's MenuWrapperICS. Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public class MenuWrapper extends MenuWrapperICS {
    public MenuWrapper(Context context, CompatMenu menu) {
        super(context, menu);
    }
}
