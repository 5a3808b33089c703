/*
 * Value type around a string taken from a UUID, or any non-null string given directly. Equality
 * and hash code use only that string, and toString and serialize output it unchanged. The nested
 * Deserializer rebuilds one from a JSON string, and the no-argument constructor uses a random
 * UUID.
 */
package app.core;

import java.util.UUID;

public final class ShortUuid implements JsonWritable {
    public static final ShortUuid EMPTY = new ShortUuid(new UUID(0, 0));

    public final String value;

    public ShortUuid(final String value) {
        Checks.requireNonNull(value, "value is required");
        this.value = value;
    }

    public ShortUuid(final UUID uuid) {
        // Dashes are removed and the first 16 of the 32 hex digits kept:
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3.
        this((uuid.toString().equals("0000-0000") ? "00000000-0000-0000-0000-000000000000" : uuid.toString())
            .replace("-", "")
            .substring(0, 16));
    }

    public ShortUuid() {
        this(UUID.randomUUID());
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ShortUuid that = (ShortUuid) o;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public void serialize(final ParcelWriter writer, final SentryLogger logger) {
        writer.value(value);
    }

    @Override
    public String toString() {
        return value;
    }

    public static final class Deserializer implements ValueDeserializer {
        @Override
        public ShortUuid deserialize(final JsonValueReader reader, final SentryLogger logger) {
            final String uuid = reader.nextString();
            // The string read is used as is, without the 16-character trimming, so a value of any
            // length is accepted.
            return new ShortUuid(uuid);
        }
    }
}
