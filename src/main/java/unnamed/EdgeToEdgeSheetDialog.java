package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's BottomSheetDialog with the edge-to-edge state DataWrapper's sheet kind keeps. Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class EdgeToEdgeSheetDialog extends BottomSheetDialog {
    public EdgeInsetsCallback edgeToEdgeCallback;
    public BottomSheetBehavior behavior;
    public View bottomSheet;

    public EdgeToEdgeSheetDialog(Context context) {
        super(context);
    }
}
