/*
 * A plain holder of badge display settings that can be written to a Parcel; ParcelableCreator type
 * 5 rebuilds it by reading the fields back in exactly the order writeToParcel writes them. Boxed
 * fields go through writeSerializable, so a null value survives the round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeParcel implements Parcelable {
    /**
     * Type 5 selects the BadgeParcel branch in ParcelableCreator; changing the write order here
     * without changing that branch shifts every later field.
     */
    public static final Parcelable.Creator<BadgeParcel> CREATOR = new ParcelableCreator(5);
    public int resId;
    public Integer backgroundColor;
    public Integer textColor;
    public Integer textAppearanceResId;
    public Integer shapeResId;
    public Integer shapeOverlayResId;
    public Integer textShapeResId;
    public Integer textShapeOverlayResId;
    public int alpha;
    public String text;
    public int number;
    public int maxCharacterCount;
    public int maxNumber;
    public Locale locale;
    public String description;
    public CharSequence textDescription;
    public int descriptionResId;
    public int overflowDescriptionResId;
    public Integer gravity;
    public Boolean visible;
    public Integer horizontalOffset;
    public Integer verticalOffset;
    public Integer horizontalTextOffset;
    public Integer verticalTextOffset;
    public Integer extraHorizontalOffset;
    public Integer extraVerticalOffset;
    public Integer horizontalPadding;
    public Integer verticalPadding;
    public Integer largeFontOffset;
    public Boolean keepInBounds;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Primitive ints use writeInt and the nullable boxed values use writeSerializable; the
        // reader must use the matching call at each position.
        parcel.writeInt(this.resId);
        parcel.writeSerializable(this.backgroundColor);
        parcel.writeSerializable(this.textColor);
        parcel.writeSerializable(this.textAppearanceResId);
        parcel.writeSerializable(this.shapeResId);
        parcel.writeSerializable(this.shapeOverlayResId);
        parcel.writeSerializable(this.textShapeResId);
        parcel.writeSerializable(this.textShapeOverlayResId);
        parcel.writeInt(this.alpha);
        parcel.writeString(this.text);
        parcel.writeInt(this.number);
        parcel.writeInt(this.maxCharacterCount);
        parcel.writeInt(this.maxNumber);
        CharSequence description = this.description;
        // Both descriptions are flattened to String, so any styling spans on a CharSequence text
        // description are lost; a null stays null.
        parcel.writeString(description == null ? null : description.toString());
        CharSequence textDescription = this.textDescription;
        parcel.writeString(textDescription == null ? null : textDescription.toString());
        parcel.writeInt(this.descriptionResId);
        parcel.writeInt(this.overflowDescriptionResId);
        parcel.writeSerializable(this.gravity);
        parcel.writeSerializable(this.horizontalOffset);
        parcel.writeSerializable(this.verticalOffset);
        parcel.writeSerializable(this.horizontalTextOffset);
        parcel.writeSerializable(this.verticalTextOffset);
        parcel.writeSerializable(this.extraHorizontalOffset);
        parcel.writeSerializable(this.extraVerticalOffset);
        // largeFontOffset is written before the paddings, unlike the field declaration order; the
        // reader in ParcelableCreator follows this same order.
        parcel.writeSerializable(this.largeFontOffset);
        parcel.writeSerializable(this.horizontalPadding);
        parcel.writeSerializable(this.verticalPadding);
        // visible is written late, after the paddings, and the reader restores it at the same
        // position.
        parcel.writeSerializable(this.visible);
        parcel.writeSerializable(this.locale);
        parcel.writeSerializable(this.keepInBounds);
    }
}
