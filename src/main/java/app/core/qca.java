package app.core;

import sun.misc.Unsafe;

/**
 * {@link UnsafeAccessor2} under its minified name and members (a: the Unsafe; g/a/b: read boolean/double/float;
 * c/d/e/f: write boolean/byte/double/float), as UnsafeMemoryAccessor overrides them.
 */
public abstract class qca {
    public final Unsafe a;

    public qca(Unsafe unsafe) {
        this.a = unsafe;
    }

    public abstract boolean g(Object obj, long offset);

    public abstract double a(Object obj, long offset);

    public abstract float b(Object obj, long offset);

    public abstract void c(Object obj, long offset, boolean value);

    public abstract void d(Object obj, long offset, byte value);

    public abstract void e(Object obj, long offset, double value);

    public abstract void f(Object obj, long offset, float value);
}
