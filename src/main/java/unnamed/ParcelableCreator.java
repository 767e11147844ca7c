/*
 * One Parcelable.Creator class serves many parcelable types: the type number fixed at construction
 * picks both the object createFromParcel rebuilds and the array type newArray returns. Each branch
 * reads fields in the order the matching writer puts them into the Parcel, so a change to either
 * side must be made on both. Some branches read everything here, others hand the Parcel to a
 * constructor that reads its own part first. Any type number outside 0 to 19 falls into the
 * LayoutParcel branch.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Locale;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed per creator instance; BadgeParcel, for example, uses 5.
     */
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                CounterParcel counter = new CounterParcel();
                counter.count = parcel.readInt();
                return counter;
            case 1:
                Checks.checkParameter("parcel", parcel);
                int resultCode = parcel.readInt();
                // An int flag precedes the Intent: 0 means no Intent was written and null is used,
                // any other value means an Intent follows.
                Intent intent = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new IntentParcel(intent, resultCode);
            case 2:
                // The FlagParcel constructor consumes its own fields first, and the flag byte is
                // read after them; a nonzero byte means true.
                FlagParcel flagParcel = new FlagParcel(parcel);
                flagParcel.flag = parcel.readByte() != 0;
                return flagParcel;
            case 3:
                return new ListItemParcel(parcel);
            case 4:
                return new ProductParcel(parcel);
            case 5:
                // The reads below follow BadgeParcel.writeToParcel field by field.
                BadgeParcel badge = new BadgeParcel();
                // Each default set here is overwritten below by a value read from the Parcel.
                badge.alpha = 255;
                badge.number = -2;
                badge.maxCharacterCount = -2;
                badge.maxNumber = -2;
                badge.visible = Boolean.TRUE;
                badge.resId = parcel.readInt();
                // readSerializable returns an Object that is cast to the boxed type; a null
                // written by writeSerializable comes back as null.
                badge.backgroundColor = (Integer) parcel.readSerializable();
                badge.textColor = (Integer) parcel.readSerializable();
                badge.textAppearanceResId = (Integer) parcel.readSerializable();
                badge.shapeResId = (Integer) parcel.readSerializable();
                badge.shapeOverlayResId = (Integer) parcel.readSerializable();
                badge.textShapeResId = (Integer) parcel.readSerializable();
                badge.textShapeOverlayResId = (Integer) parcel.readSerializable();
                badge.alpha = parcel.readInt();
                badge.text = parcel.readString();
                badge.number = parcel.readInt();
                badge.maxCharacterCount = parcel.readInt();
                badge.maxNumber = parcel.readInt();
                badge.description = parcel.readString();
                badge.textDescription = parcel.readString();
                badge.descriptionResId = parcel.readInt();
                badge.overflowDescriptionResId = parcel.readInt();
                badge.gravity = (Integer) parcel.readSerializable();
                badge.horizontalOffset = (Integer) parcel.readSerializable();
                badge.verticalOffset = (Integer) parcel.readSerializable();
                badge.horizontalTextOffset = (Integer) parcel.readSerializable();
                badge.verticalTextOffset = (Integer) parcel.readSerializable();
                badge.extraHorizontalOffset = (Integer) parcel.readSerializable();
                badge.extraVerticalOffset = (Integer) parcel.readSerializable();
                badge.largeFontOffset = (Integer) parcel.readSerializable();
                badge.horizontalPadding = (Integer) parcel.readSerializable();
                badge.verticalPadding = (Integer) parcel.readSerializable();
                badge.visible = (Boolean) parcel.readSerializable();
                badge.locale = (Locale) parcel.readSerializable();
                badge.keepInBounds = (Boolean) parcel.readSerializable();
                return badge;
            case 6:
                // Reads three MonthParcel values, then a LongParcel, then an int, but passes them
                // to CalendarBounds as first, second, the LongParcel, third, position; the read
                // order must match the writer, not the constructor.
                MonthParcel firstSize = (MonthParcel) parcel.readParcelable(MonthParcel.class.getClassLoader());
                MonthParcel secondSize = (MonthParcel) parcel.readParcelable(MonthParcel.class.getClassLoader());
                MonthParcel thirdSize = (MonthParcel) parcel.readParcelable(MonthParcel.class.getClassLoader());
                LongParcel longParcel = (LongParcel) parcel.readParcelable(LongParcel.class.getClassLoader());
                int position = parcel.readInt();
                return new CalendarBounds(firstSize, secondSize, longParcel, thirdSize, position);
            case 7:
                return new LongParcel(parcel.readLong());
            case 8:
                TagParcel tagParcel = new TagParcel();
                tagParcel.tag = parcel.readString();
                tagParcel.code = parcel.readInt();
                return tagParcel;
            case 9:
                ListParcel listParcel = new ListParcel();
                // The null name and empty lists set here are replaced by the values read below.
                listParcel.name = null;
                listParcel.productKeys = new ArrayList<>();
                listParcel.products = new ArrayList<>();
                listParcel.primaryKeys = parcel.createStringArrayList();
                listParcel.secondaryKeys = parcel.createStringArrayList();
                // Typed arrays and lists are rebuilt with the element type's CREATOR, so
                // ListItemParcel, ProductParcel and TagParcel must keep their own read order in
                // step too.
                listParcel.items = parcel.createTypedArray(ListItemParcel.CREATOR);
                listParcel.index = parcel.readInt();
                listParcel.name = parcel.readString();
                listParcel.productKeys = parcel.createStringArrayList();
                listParcel.products = parcel.createTypedArrayList(ProductParcel.CREATOR);
                listParcel.tags = parcel.createTypedArrayList(TagParcel.CREATOR);
                return listParcel;
            case 10:
                return new StatusParcel(parcel);
            case 11:
                Checks.checkParameter("inParcel", parcel);
                Object senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is required and checked non-null, while the fill-in Intent may
                // be null.
                Checks.checkNotNull(senderParcelable);
                IntentSender sender = (IntentSender) senderParcelable;
                Intent fillIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderParcel(sender, fillIntent, flagsMask, flagsValues);
            case 12:
                PairParcel pairParcel = new PairParcel();
                pairParcel.first = parcel.readInt();
                pairParcel.second = parcel.readInt();
                // Booleans are stored as int: only 1 reads as true, any other value as false.
                pairParcel.flag = parcel.readInt() == 1;
                return pairParcel;
            case 13:
                ValueParcel valueParcel = new ValueParcel(parcel);
                // readValue carries its own type marker; the result is cast to Integer and may be
                // null.
                valueParcel.value = (Integer) parcel.readValue(ValueParcel.class.getClassLoader());
                return valueParcel;
            case 14:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument of MonthParcel.create and the second int the second.
                return MonthParcel.create(parcel.readInt(), parcel.readInt());
            case 15:
                Checks.checkParameter("inParcel", parcel);
                return new ScreenParcel(parcel);
            case 16:
                ResultParcel resultParcel = new ResultParcel();
                resultParcel.code = parcel.readInt();
                // readParcelable uses ResultParcel's class loader to find the class of the nested
                // ParcelRef.
                resultParcel.ref = (ParcelRef) parcel.readParcelable(ResultParcel.class.getClassLoader());
                return resultParcel;
            case 17:
                CountParcel countParcel = new CountParcel(parcel);
                countParcel.count = parcel.readInt();
                return countParcel;
            case 18:
                return new ParcelImpl(parcel);
            case 19:
                RangeParcel range = new RangeParcel();
                range.start = parcel.readInt();
                range.end = parcel.readInt();
                range.flag = parcel.readInt() == 1;
                int count = parcel.readInt();
                // A count of 0 or less means no array follows and values keeps its default;
                // otherwise an array of exactly count entries is allocated, since readIntArray
                // rejects a destination whose length differs from the stored length. For example,
                // a count of 3 reads three ints into a new int[3].
                if (count > 0) {
                    int[] values = new int[count];
                    parcel.readIntArray(values);
                    range.values = values;
                }
                return range;
            default:
                LayoutParcel layout = new LayoutParcel();
                layout.first = parcel.readInt();
                layout.second = parcel.readInt();
                int firstCount = parcel.readInt();
                // Each count is stored even when it is 0 or negative, while the matching array is
                // only read and set for a positive count.
                layout.firstCount = firstCount;
                if (firstCount > 0) {
                    int[] firstValues = new int[firstCount];
                    parcel.readIntArray(firstValues);
                    layout.firstValues = firstValues;
                }
                int secondCount = parcel.readInt();
                layout.secondCount = secondCount;
                if (secondCount > 0) {
                    int[] secondValues = new int[secondCount];
                    parcel.readIntArray(secondValues);
                    layout.secondValues = secondValues;
                }
                // Three int-encoded booleans follow the arrays, each true only when equal to 1.
                layout.firstFlag = parcel.readInt() == 1;
                layout.secondFlag = parcel.readInt() == 1;
                layout.thirdFlag = parcel.readInt() == 1;
                // readArrayList reads each element by its written type, using RangeParcel's class
                // loader to resolve classes.
                layout.ranges = parcel.readArrayList(RangeParcel.class.getClassLoader());
                return layout;
        }
    }

    /**
     * Returns an array of the type that createFromParcel builds for the same type number, with
     * length size.
     */
    @Override
    public final Object[] newArray(int size) {
        // Must list the same type numbers as createFromParcel, so arrays that Parcel builds for
        // typed arrays get the matching element type.
        switch (this.type) {
            case 0:
                return new CounterParcel[size];
            case 1:
                return new IntentParcel[size];
            case 2:
                return new FlagParcel[size];
            case 3:
                return new ListItemParcel[size];
            case 4:
                return new ProductParcel[size];
            case 5:
                return new BadgeParcel[size];
            case 6:
                return new CalendarBounds[size];
            case 7:
                return new LongParcel[size];
            case 8:
                return new TagParcel[size];
            case 9:
                return new ListParcel[size];
            case 10:
                return new StatusParcel[size];
            case 11:
                return new IntentSenderParcel[size];
            case 12:
                return new PairParcel[size];
            case 13:
                return new ValueParcel[size];
            case 14:
                return new MonthParcel[size];
            case 15:
                return new ScreenParcel[size];
            case 16:
                return new ResultParcel[size];
            case 17:
                return new CountParcel[size];
            case 18:
                return new ParcelImpl[size];
            case 19:
                return new RangeParcel[size];
            default:
                return new LayoutParcel[size];
        }
    }
}
