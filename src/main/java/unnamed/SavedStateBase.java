package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** A view's saved state over its superclass' (androidx AbsSavedState). */
public abstract class SavedStateBase extends AbsSavedState {
    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }

    public SavedStateBase(Parcelable superState) {
        super(superState);
    }
}
