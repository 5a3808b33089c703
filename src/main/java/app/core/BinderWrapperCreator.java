/*
 * Parcelable creator that rebuilds a BinderWrapper from the strong binder read from a parcel and
 * allocates BinderWrapper arrays.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

public final class BinderWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new BinderWrapper(in.readStrongBinder());
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderWrapper[size];
    }
}
