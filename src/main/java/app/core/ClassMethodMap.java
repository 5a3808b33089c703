package app.core;

import androidx.collection.ArrayMap;

/**
 * A small map kept in arrays, for the few keys a cache holds: androidx's ArrayMap.
 */
public class ClassMethodMap<K, V> extends ArrayMap<K, V> {
}
