package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state with a value after the superclass state (ParcelableCreator reads it after the constructor). */
public class ValueParcel extends AbsSavedState {
    public Integer value;

    public ValueParcel(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeValue(value);
    }
}
