package app.core;

import sun.misc.Unsafe;

/**
 * Doubles and floats are stored as their raw bit patterns through the long and int accessors, so
 * values keep their exact bits, NaN payloads included.
 */
public final class UnsafeMemoryAccessor extends qca {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    // Reads a boolean.
    @Override
    public final boolean g(Object obj, long j) {
        // Byte-level access goes through UnsafeBytes, picking the variant that matches
        // UnsafeBytes.bigEndian. Booleans are written as byte 1 or 0.
        return UnsafeBytes.bigEndian ? UnsafeBytes.getBooleanBigEndian(obj, j) : UnsafeBytes.getBooleanLittleEndian(obj, j);
    }

    // Reads a double from its raw long bits.
    @Override
    public final double a(Object obj, long j) {
        return Double.longBitsToDouble(this.a.getLong(obj, j));
    }

    // Reads a float from its raw int bits.
    @Override
    public final float b(Object obj, long j) {
        return Float.intBitsToFloat(this.a.getInt(obj, j));
    }

    // Writes a boolean as a single byte.
    @Override
    public final void c(Object obj, long j, boolean z) {
        if (UnsafeBytes.bigEndian) {
            UnsafeBytes.putByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeBytes.putByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    // Writes a byte.
    @Override
    public final void d(Object obj, long j, byte b) {
        if (UnsafeBytes.bigEndian) {
            UnsafeBytes.putByteBigEndian(obj, j, b);
        } else {
            UnsafeBytes.putByteLittleEndian(obj, j, b);
        }
    }

    // Writes a double as its raw long bits.
    @Override
    public final void e(Object obj, long j, double d) {
        this.a.putLong(obj, j, Double.doubleToLongBits(d));
    }

    // Writes a float as its raw int bits.
    @Override
    public final void f(Object obj, long j, float f) {
        this.a.putInt(obj, j, Float.floatToIntBits(f));
    }
}
