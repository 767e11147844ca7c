package unnamed;

import android.os.Parcel;

/** androidx ParcelImpl, read back from a parcel (ParcelableCreator type 18). */
public class ParcelImpl extends androidx.versionedparcelable.ParcelImpl {
    public ParcelImpl(Parcel parcel) {
        super(parcel);
    }
}
