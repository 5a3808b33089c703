package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_common.zzbo;

import java.util.Map;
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

    /** Registers a common encoder's field and gives the annotation of the next field (nextTag). */
    public static zzbo register(zzbo field, Map properties, zzbo sameField, Map sameProperties, int nextTag) {
        return CommonFieldRegistrar.register(field, properties, sameField, sameProperties, nextTag);
    }

    public static zzbo addAndNext(zzbo field, Map properties, zzbo sameField, Map sameProperties, int nextTag) {
        return CommonFieldRegistrar.register(field, properties, sameField, sameProperties, nextTag);
    }

    public static zzbo addField(zzbo field, Map properties, zzbo sameField, Map sameProperties, int nextTag) {
        return CommonFieldRegistrar.register(field, properties, sameField, sameProperties, nextTag);
    }
}
