/*
 * Marker subtype of Map that adds no members of its own.
 */
package app.core;

import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V> {
}
