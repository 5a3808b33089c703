/*
 * An abstract base that holds a sun.misc.Unsafe instance and declares raw reads and writes at an
 * object offset. It covers reads of boolean, float and double and writes of boolean, byte, float
 * and double; subclasses supply the implementations.
 */
package app.core;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor2 {
    public final Unsafe unsafe;

    public UnsafeAccessor2(Unsafe unsafe) {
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
