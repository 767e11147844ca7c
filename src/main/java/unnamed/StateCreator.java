/*
 * Rebuilds SavedStateBundle objects from a parcel for Android's Parcelable machinery: both
 * createFromParcel overloads construct a SavedStateBundle, and newArray gives typed empty arrays
 * of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The creator of a saved state; kind 6 reads a SavedStateBundle. */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedStateBundle> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedStateBundle createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedStateBundle(parcel, classLoader);
    }

    @Override
    public SavedStateBundle createFromParcel(Parcel parcel) {
        // Without a class loader, null is passed on to SavedStateBundle.
        return new SavedStateBundle(parcel, null);
    }

    @Override
    public SavedStateBundle[] newArray(int size) {
        return new SavedStateBundle[size];
    }
}
