/*
 * Holds a key with the two values found for it and builds the duplicate-key exception. For key k
 * with values 1 and 2, the message reads "Multiple entries with same key: k=1 and k=2".
 */
package app.core;

public final class KeyValueTriple {
    public final Object key;
    public final Object value;
    public final Object otherValue;

    public final IllegalArgumentException duplicateKeyError() {
        // The exception is returned, not thrown, so the caller decides whether to throw it.
        StringBuilder builder = StringBuilderFactory.newBuilder("Multiple entries with same key: ");
        builder.append(this.key);
        builder.append("=");
        builder.append(this.value);
        builder.append(" and ");
        builder.append(this.key);
        builder.append("=");
        builder.append(this.otherValue);
        return new IllegalArgumentException(builder.toString());
    }

    public KeyValueTriple(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.value = obj2;
        this.otherValue = obj3;
    }
}
