/*
 * Writes the tag string and then the int code to a parcel, so any reader must consume them in that
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A tagged request: its tag and code. */
public class TagParcel implements Parcelable {
    public static final Parcelable.Creator<TagParcel> CREATOR = new ParcelableCreator(8);

    public String tag;
    public int code;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tag);
        parcel.writeInt(code);
    }
}
