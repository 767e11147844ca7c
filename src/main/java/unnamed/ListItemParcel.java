package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An entry of a saved list (ListParcel.items): its contents as a bundle. */
public class ListItemParcel implements Parcelable {
    public static final Parcelable.Creator<ListItemParcel> CREATOR = new Parcelable.Creator<ListItemParcel>() {
        @Override
        public ListItemParcel createFromParcel(Parcel parcel) {
            return new ListItemParcel(parcel);
        }

        @Override
        public ListItemParcel[] newArray(int size) {
            return new ListItemParcel[size];
        }
    };

    public final Bundle contents;

    public ListItemParcel(Parcel parcel) {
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
