package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved status: its contents as a bundle. */
public class StatusParcel extends BundleParcel {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<StatusParcel> CREATOR = new ParcelableCreator(10);

    public StatusParcel(Parcel parcel) {
        super(parcel);
    }
}
