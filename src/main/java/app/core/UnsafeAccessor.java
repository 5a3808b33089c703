/*
 * Reads and writes primitive values at raw offsets through sun.misc.Unsafe. Doubles and floats are
 * stored through the long and int bit patterns from doubleToLongBits and floatToIntBits, which map
 * every NaN to one canonical pattern. Byte and boolean accesses choose big- or little-endian
 * helpers by UnsafeMemory.bigEndian.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends UnsafeAccessor2 {
    public UnsafeAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object obj, long offset) {
        return Double.longBitsToDouble(unsafe.getLong(obj, offset));
    }

    @Override
    public final float getFloat(Object obj, long offset) {
        return Float.intBitsToFloat(unsafe.getInt(obj, offset));
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        if (UnsafeMemory.bigEndian) {
            // A boolean is written as the byte 1 for true and 0 for false.
            UnsafeMemory.putByteBigEndian(obj, offset, value ? (byte)1 : (byte)0);
        } else {
            UnsafeMemory.putByteLittleEndian(obj, offset, value ? (byte)1 : (byte)0);
        }
    }

    @Override
    public final void putByte(Object obj, long offset, byte value) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putByteBigEndian(obj, offset, value);
        } else {
            UnsafeMemory.putByteLittleEndian(obj, offset, value);
        }
    }

    @Override
    public final void putDouble(Object obj, long offset, double value) {
        unsafe.putLong(obj, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        unsafe.putInt(obj, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(Object obj, long offset) {
        if (UnsafeMemory.bigEndian) {
            return UnsafeMemory.getBooleanBigEndian(obj, offset);
        }
        return UnsafeMemory.getBooleanLittleEndian(obj, offset);
    }
}
