/*
 * Parcelable saved state that carries one Bundle after the fields of SavedStateBase. The parcel
 * constructor and writeToParcel must keep the same order: base first, then the bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateBundle extends SavedStateBase {
    public static final Parcelable.Creator<SavedStateBundle> CREATOR = new StateCreator(6);
    public Bundle bundle;

    public SavedStateBundle(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's own loader, so readBundle always gets one.
        if (classLoader == null) {
            this.bundle = parcel.readBundle(SavedStateBundle.class.getClassLoader());
        } else {
            this.bundle = parcel.readBundle(classLoader);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeBundle(this.bundle);
    }

    public SavedStateBundle(Parcelable parcelable) {
        super(parcelable);
    }
}
