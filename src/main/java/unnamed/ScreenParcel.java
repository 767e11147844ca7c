package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved screen entry: its contents as a bundle. */
public class ScreenParcel extends BundleParcel {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ScreenParcel> CREATOR = new ParcelableCreator(15);

    public ScreenParcel(Parcel parcel) {
        super(parcel);
    }
}
