package app.core;

import sun.misc.Unsafe;

/** Typed reads and writes of an object's memory at an offset (protobuf's UnsafeUtil.MemoryAccessor). */
public abstract class MemoryAccessor {
    protected final Unsafe unsafe;

    protected MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract double getDouble(Object obj, long offset);

    public abstract float getFloat(Object obj, long offset);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putByte(Object obj, long offset, byte value);

    public abstract void putDouble(Object obj, long offset, double value);

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract boolean getBoolean(Object obj, long offset);
}
