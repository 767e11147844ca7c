package unnamed;

import android.os.Parcelable;

/** A parcelable ResultParcel refers to. */
public interface ParcelRef extends Parcelable {
}
