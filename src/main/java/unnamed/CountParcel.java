package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state with a count after the superclass state (ParcelableCreator reads it after the constructor). */
public class CountParcel extends AbsSavedState {
    public int count;

    public CountParcel(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(count);
    }
}
