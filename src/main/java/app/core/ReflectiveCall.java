/*
 * Invocable that calls a stored reflective Method on a target object, passing the target class as
 * the only argument. Any throwable from the call, including an InvocationTargetException that
 * wraps the method's own failure, is rethrown unchanged through rethrow's unchecked cast.
 */
package app.core;

import java.lang.reflect.Method;

public final class ReflectiveCall extends Invocable {
    public final Method method;
    public final Object target;
    public final Class targetClass;

    @Override
    public final Object invoke() {
        try {
            return this.method.invoke(this.target, this.targetClass);
        } catch (Throwable throwable) {
            // The throw keyword marks this branch as ending here for the compiler; rethrow itself
            // never returns normally.
            throw rethrow(throwable);
        }
    }

    @Override
    public final String toString() {
        return this.targetClass.getName();
    }

    public ReflectiveCall(Method method, Object target, Class targetClass) {
        this.method = method;
        this.target = target;
        this.targetClass = targetClass;
    }

    // Rethrows the given throwable as is, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
