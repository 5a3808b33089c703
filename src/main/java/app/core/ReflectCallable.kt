/*
 * Declares a reflective view of a callable. It can be invoked with positional arguments or with a
 * map keyed by KParameter. It can also be queried for its name, parameters, type parameters,
 * return type, visibility, and its abstract, final, open and suspend flags.
 */
package app.core

import kotlin.reflect.KParameter
import kotlin.reflect.KTypeParameter

public interface ReflectCallable<out R> : Annotated {
    public abstract fun call(vararg args: Any?): R
    public abstract fun callBy(args: Map<KParameter, Any?>): R

    public abstract fun getName(): String
    public abstract fun getParameters(): List<KParameter>
    public abstract fun getReturnType(): PagedItems
    public abstract fun getTypeParameters(): List<KTypeParameter>
    /**
     * The return type is nullable, so implementers may report no visibility.
     */
    public abstract fun getVisibility(): Visibility?
    public abstract fun isAbstract(): Boolean
    public abstract fun isFinal(): Boolean
    public abstract fun isOpen(): Boolean
    public abstract fun isSuspend(): Boolean
}
