package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A saved entry kept as a bundle: what ListItemParcel, ProductParcel, StatusParcel and ScreenParcel share. */
public class BundleParcel implements Parcelable {
    public final Bundle contents;

    public BundleParcel(Parcel parcel) {
        contents = parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(contents);
    }
}
