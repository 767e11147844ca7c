package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved state ListParcel.products keeps: its contents as a bundle. */
public class ProductParcel extends BundleParcel {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ProductParcel> CREATOR = new ParcelableCreator(4);

    public ProductParcel(Parcel parcel) {
        super(parcel);
    }
}
