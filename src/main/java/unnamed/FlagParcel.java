package unnamed;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** A view's saved state with a flag after the superclass state (ParcelableCreator reads it after the constructor). */
public class FlagParcel extends AbsSavedState {
    public boolean flag;

    public FlagParcel(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte((byte) (flag ? 1 : 0));
    }
}
