/*
 * Declares an empty generic interface with a non-null key type K and an unrestricted value type V.
 */
package app.core

interface KeyValueMap<K : Any, V> {}
