package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's BottomSheetDialog with the edge-to-edge state DataWrapper's sheet kind keeps. Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class k5 extends BottomSheetDialog {
    public EdgeInsetsCallback n;
    public BottomSheetBehavior g;
    public View j;

    public k5(Context context) {
        super(context);
    }
}
