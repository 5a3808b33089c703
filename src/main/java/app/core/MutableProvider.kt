package app.core

/**
 * A property read through [StateHolder], under the name the receiver-taking accessors extend;
 * its [Getter] is a StateHolder getter.
 */
interface MutableProvider<V> : StateHolder<V> {
    interface Getter<V> : StateHolder.Getter<V>
}
