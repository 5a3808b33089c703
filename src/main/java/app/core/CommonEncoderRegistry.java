package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Static helpers of the hand-written model classes: hash steps and list reads from a parcel.
 */
public final class CommonEncoderRegistry {

    /** One hash step of a data class: (value's hash + add) times multiplier; int overflow wraps. */
    public static int combineHash(Object value, int add, int multiplier) {
        return (value.hashCode() + add) * multiplier;
    }

    /** Reads one element with creator into list and returns index plus step. */
    public static <T> int readInto(Parcelable.Creator<T> creator, Parcel parcel, List<T> list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
