package com.google.common.collect;

/**
 * Guava's collection helpers under the minified name the app's copies use (a0); {@link e} is Guava's own
 * immutable map entry (ImmutableEntry, package-private, hence this class sits in Guava's package).
 */
public final class a0 {
    private a0() {
    }

    /** An immutable key/value pair: Guava's ImmutableEntry. */
    public static final class e<K, V> extends ImmutableEntry<K, V> {
        public e(K key, V value) {
            super(key, value);
        }
    }
}
