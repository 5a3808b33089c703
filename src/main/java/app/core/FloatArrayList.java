/*
 * Stores a growable list of primitive floats in a backing array plus a used-slot count, boxing to
 * Float only at the List interface. Every mutator first calls ensureMutable from MutableListBase,
 * then checks the range, then shifts or grows the array and bumps modCount for structural changes.
 * addFloat and the indexed add grow through MathHelper.mulDivAdd, while addAll from another
 * FloatArrayList grows to the exact combined size. equals and hashCode both work on raw float bit
 * patterns, so they agree with each other.
 */
package app.core;

import com.google.android.gms.internal.gtm.zzyd;
import com.google.android.gms.internal.gtm.zzye;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends MutableListBase implements RandomAccess, PrimitiveCollection {
    /**
     * Backing array; only the first size slots hold elements, and the rest is spare capacity.
     */
    public float[] values;
    public int size;

    static {
        // Builds an instance over an empty array with the mutable flag false, and discards it.
        new FloatArrayList(new float[0], 0, false);
    }

    public FloatArrayList() {
        // Starts mutable, with room for 10 floats and no elements.
        this(new float[10], 0, true);
    }

    @Override
    public final zzyd zzd(int i) {
        // The requested capacity may not be below the current size, since the copy would drop
        // elements; when it is larger, Arrays.copyOf pads the new slots with zeros.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(this.values, i), this.size, true);
    }

    public final void addFloat(float f) {
        ensureMutable();
        int i = this.size;
        float[] array = this.values;
        // Grows only when every slot is used, copying the old elements into the front of the new
        // array.
        if (i == array.length) {
            float[] newArray = new float[MathHelper.mulDivAdd(i, 3, 2, 1)];
            System.arraycopy(array, 0, newArray, 0, i);
            this.values = newArray;
        }
        float[] current = this.values;
        int index = this.size;
        this.size = index + 1;
        current[index] = f;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.size);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] otherValues = floatArrayList.values;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns makes NaN equal to NaN and 0.0f differ from -0.0f, unlike
            // indexOf, which uses ==.
            if (Float.floatToIntBits(this.values[i]) != Float.floatToIntBits(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Float.valueOf(this.values[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Hashes the same bit patterns that equals compares, so equal lists get equal hashes.
            i = (i * 31) + Float.floatToIntBits(this.values[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Non-Float arguments, null included, are never found.
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            if (this.values[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        float[] array = this.values;
        float f = array[i];
        // Shifting is skipped when the last element is removed; the slot past the new size keeps
        // its old value.
        if (i < this.size - 1) {
            System.arraycopy(array, i + 1, array, i, (size() - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 >= i) {
            float[] array = this.values;
            // Moves the tail that starts at i2 down to i; when i equals i2 nothing moves, but
            // modCount still increments.
            System.arraycopy(array, i2, array, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        // The cast runs before ensureMutable, so a non-Float argument throws ClassCastException
        // even on an immutable list; replacing a value is not structural, so modCount is left
        // alone.
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        ensureIndexInRange(i);
        float[] array = this.values;
        float f = array[i];
        array[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void add(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        int i2 = this.size;
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.size);
        }
        int i3 = i + 1;
        float[] array = this.values;
        // With spare room, the tail from i shifts right by one in place; otherwise the new array
        // is filled by two copies that leave slot i free for the new value.
        if (i2 < array.length) {
            System.arraycopy(array, i, array, i3, i2 - i);
        } else {
            float[] newArray = new float[MathHelper.mulDivAdd(i2, 3, 2, 1)];
            System.arraycopy(array, 0, newArray, 0, i);
            System.arraycopy(this.values, i, newArray, i3, this.size - i);
            this.values = newArray;
        }
        this.values[i] = floatValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends Float> collection) {
        ensureMutable();
        Charset charset = zzye.a;
        // getClass makes a null collection throw NullPointerException.
        collection.getClass();
        // Only another FloatArrayList gets the direct array copy; any other collection goes
        // through the base class addAll.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards i2 + i against int overflow; with 10 elements held and 5 added, the array is
        // resized to exactly 15 slots if it is shorter.
        if (Integer.MAX_VALUE - i2 >= i) {
            int i3 = i2 + i;
            float[] array = this.values;
            if (i3 > array.length) {
                this.values = Arrays.copyOf(array, i3);
            }
            System.arraycopy(floatArrayList.values, 0, this.values, this.size, floatArrayList.size);
            this.size = i3;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    /**
     * Keeps the given array itself rather than a copy, so writes through either reference are
     * shared.
     */
    public FloatArrayList(float[] values, int size, boolean mutable) {
        super(mutable);
        this.values = values;
        this.size = size;
    }
}
