package unnamed;

import android.content.Context;
import android.widget.ImageButton;

/** A floating action button's view: its visibility set by its animations. */
public class FabView extends ImageButton {
    public FabView(Context context) {
        super(context);
    }

    public void setVisibilityInternal(int visibility, boolean fromUser) {
        setVisibility(visibility);
    }
}
