/*
 * Holds two possibly null references and gives the pair value semantics: equals and hashCode
 * compare both fields, and toString prints them in parentheses.
 */
package app.core;

/** A key and its value, read as fields (request headers, map entries). */
public final class KeyValuePair<K, V> {
    public final K first;
    public final V second;

    public KeyValuePair(K first, V second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false; pairs with any type
        // arguments can still match.
        if (!(other instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair<?, ?> pair = (KeyValuePair<?, ?>) other;
        return java.util.Objects.equals(first, pair.first) && java.util.Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // Null counts as hash 0, so (null, null) hashes to 0 and ("a", null) to "a".hashCode() *
        // 31.
        return java.util.Objects.hashCode(first) * 31 + java.util.Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
