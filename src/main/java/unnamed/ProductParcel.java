package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A saved state ListParcel.products keeps: its contents as a bundle. */
public class ProductParcel implements Parcelable {
    public static final Parcelable.Creator<ProductParcel> CREATOR = new Parcelable.Creator<ProductParcel>() {
        @Override
        public ProductParcel createFromParcel(Parcel parcel) {
            return new ProductParcel(parcel);
        }

        @Override
        public ProductParcel[] newArray(int size) {
            return new ProductParcel[size];
        }
    };

    public final Bundle contents;

    public ProductParcel(Parcel parcel) {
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
