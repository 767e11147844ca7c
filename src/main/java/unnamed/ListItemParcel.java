package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An entry of a saved list (ListParcel.items): its contents as a bundle. */
public class ListItemParcel extends BundleParcel {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ListItemParcel> CREATOR = new ParcelableCreator(3);

    public ListItemParcel(Parcel parcel) {
        super(parcel);
    }
}
