package app.core

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

// Weak reference delegate property.
class WeakReferenceDelegate<T>(obj: T) {
    var value = WeakReference(obj)

    /**
     * This returns null once the referent is garbage-collected, even after a non-null set.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): T? = value.get()

    operator fun setValue(thisRef: Any, property: KProperty<*>, v: T?) {
        value = WeakReference(v)
    }

    /** [setValue] under the name the Mux collector calls it by. */
    fun bind(thisRef: Any, v: T?, property: KProperty<*>) = setValue(thisRef, property, v)
}
