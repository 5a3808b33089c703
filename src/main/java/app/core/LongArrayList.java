/*
 * Growable list of primitive longs backed by values, with only the first size slots in use.
 * Mutating methods first call the superclass's ensureMutable, and structural changes bump
 * modCount. Object arguments are unboxed as Long, so other element types fail the cast. Another
 * LongArrayList gets fast array paths in addAll and equals; anything else goes to the superclass.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzel;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzem;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class LongArrayList extends MutabilityAwareList implements RandomAccess, LongList {
    public long[] values;
    public int size;

    static {
        // Immutable empty list; the instance itself is not kept.
        new LongArrayList(new long[0], 0, false);
    }

    public LongArrayList() {
        // Starts empty with room for 10 elements.
        this(new long[10], 0, true);
    }

    public LongArrayList(long[] longs, int size, boolean isMutable) {
        super(isMutable);
        values = longs;
        this.size = size;
    }

    @Override
    public void add(int index, Object element) {
        long value = (Long) element;
        ensureMutable();
        // index == size is allowed and appends. When the array is full, it is copied in two parts
        // around index, leaving a one-slot gap for the new value.
        if (index >= 0 && index <= size) {
            if (size < values.length) {
                System.arraycopy(values, index, values, index + 1, size - index);
            } else {
                long[] newArray = new long[CapacityMath.grow(size, 3, 2, 1)];
                System.arraycopy(this.values, 0, newArray, 0, index);
                System.arraycopy(this.values, index, newArray, index + 1, size - index);
                this.values = newArray;
            }
            this.values[index] = value;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }

    @Override
    public boolean add(Object element) {
        appendLong((Long) element);
        return true;
    }

    public void appendLong(long value) {
        ensureMutable();
        // Grows only when every slot is used; otherwise it writes in place.
        if (size == values.length) {
            long[] newValues = new long[CapacityMath.grow(size, 3, 2, 1)];
            System.arraycopy(values, 0, newValues, 0, size);
            values = newValues;
        }
        values[size++] = value;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = zzem.a;
        Objects.requireNonNull(collection);
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList that = (LongArrayList) collection;
        int size2 = that.size;
        // Adding an empty list changes nothing and reports false.
        if (size2 == 0) {
            return false;
        }
        int i = this.size;
        // Guards the int sum against overflow before computing newSize.
        if (Integer.MAX_VALUE - i < size2) {
            throw new OutOfMemoryError();
        }
        int newSize = i + size2;
        long[] jArr = this.values;
        // Grows to exactly newSize. Example: with size 5 and capacity 6, adding 3 copies into an
        // array of length 8.
        if (newSize > jArr.length) {
            this.values = Arrays.copyOf(jArr, newSize);
        }
        System.arraycopy(that.values, 0, this.values, this.size, that.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Element-by-element comparison applies only to another LongArrayList; other lists use the
        // superclass rule.
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }
        LongArrayList other = (LongArrayList) o;
        if (size != other.size) {
            return false;
        }
        long[] storage = other.values;
        for (int i = 0; i < size; i++) {
            if (values[i] != storage[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(int i) {
        checkIndex(i);
        return values[i];
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            long v = values[i];
            Charset charset = zzem.a;
            // Folds each long the way Long.hashCode does, with multiplier 31. Example: the list
            // [1] gives 31 * 1 + 1 = 32.
            result = (result * 31) + ((int) (v ^ (v >>> 32)));
        }
        return result;
    }

    @Override
    public int indexOf(Object o) {
        // Only Long matches, so an Integer with the same number is not found.
        if (!(o instanceof Long)) {
            return -1;
        }
        long value = ((Long) o).longValue();
        int size = size();
        for (int i = 0; i < size; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        long[] value = this.values;
        long previous = value[i];
        int size2 = this.size;
        // Removing the last element needs no shift.
        if (i < size2 - 1) {
            System.arraycopy(value, i + 1, value, i, (size2 - i) - 1);
        }
        this.size = size2 - 1;
        this.modCount++;
        return previous;
    }

    @Override
    public void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        long[] value = this.values;
        // Shifts the tail down over the removed span. Example: with size 5, removeRange(1, 3)
        // moves elements 3 and 4 into slots 1 and 2, leaving size 3.
        System.arraycopy(value, i2, value, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public Object set(int i, Object element) {
        long v = (Long) element;
        ensureMutable();
        checkIndex(i);
        long[] local = this.values;
        long preValue = local[i];
        // Replacing a value is not structural, so modCount stays unchanged.
        local[i] = v;
        return preValue;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public zzel zzd(int i) {
        // The requested capacity must be at least size. The result is a new mutable list over a
        // fresh array of that length.
        if (i < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(values, i), size, true);
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
