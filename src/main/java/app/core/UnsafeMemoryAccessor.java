package app.core;

import sun.misc.Unsafe;

/**
 * Doubles and floats are stored as their raw bit patterns through the long and int accessors, so
 * values keep their exact bits, NaN payloads included.
 */
public final class UnsafeMemoryAccessor extends UnsafeAccessor2 {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    // Reads a boolean.
    @Override
    public final boolean getBoolean(Object obj, long j) {
        // Byte-level access goes through UnsafeBytes, picking the variant that matches
        // UnsafeBytes.bigEndian. Booleans are written as byte 1 or 0.
        return UnsafeBytes.bigEndian ? UnsafeBytes.getBooleanBigEndian(obj, j) : UnsafeBytes.getBooleanLittleEndian(obj, j);
    }

    // Reads a double from its raw long bits.
    @Override
    public final double getDouble(Object obj, long j) {
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    // Reads a float from its raw int bits.
    @Override
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    // Writes a boolean as a single byte.
    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeBytes.bigEndian) {
            UnsafeBytes.putByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeBytes.putByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    // Writes a byte.
    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeBytes.bigEndian) {
            UnsafeBytes.putByteBigEndian(obj, j, b);
        } else {
            UnsafeBytes.putByteLittleEndian(obj, j, b);
        }
    }

    // Writes a double as its raw long bits.
    @Override
    public final void putDouble(Object obj, long j, double d) {
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }

    // Writes a float as its raw int bits.
    @Override
    public final void putFloat(Object obj, long j, float f) {
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }
}
