package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A saved screen entry: its contents as a bundle. */
public class ScreenParcel implements Parcelable {
    public static final Parcelable.Creator<ScreenParcel> CREATOR = new Parcelable.Creator<ScreenParcel>() {
        @Override
        public ScreenParcel createFromParcel(Parcel parcel) {
            return new ScreenParcel(parcel);
        }

        @Override
        public ScreenParcel[] newArray(int size) {
            return new ScreenParcel[size];
        }
    };

    public final Bundle contents;

    public ScreenParcel(Parcel parcel) {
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
