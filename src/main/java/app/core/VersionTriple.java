/*
 * Writes integers into the inherited attributes by passing each non-null value's decimal string to
 * attributes.set, and reads them back through getAttribute with Integer.parseInt. The no-argument
 * constructor writes 0 for each of the three parts, while the MetadataRecord constructor copies
 * whatever integers the record returns and skips nulls.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class VersionTriple extends AttributeRecord {
    public VersionTriple() {
        Integer num = 0;
        if (num != null) {
            String s = num.toString();
            attributes.set(s, "");
        }
        if (num != null) {
            String s = num.toString();
            attributes.set(s, "");
        }
        setTertiary(num);
    }

    /** The attributes and {@link #setTertiary} under the names the Mux orientation listener uses. */
    public final Attributes data = attributes;

    /**
     * Same as setTertiary; a null argument writes nothing.
     */
    public final void logValue(Integer num) {
        setTertiary(num);
    }

    public final void setTertiary(Integer num) {
        if (num != null) {
            String s = num.toString();
            attributes.set(s, "");
        }
    }

    public VersionTriple(MetadataRecord metadataRecord) {
        Integer primary = metadataRecord.getInteger("");
        if (primary != null) {
            String s = primary.toString();
            attributes.set(s, "");
        }
        Integer secondary = metadataRecord.getInteger("");
        if (secondary != null) {
            String s = secondary.toString();
            attributes.set(s, "");
        }
        setTertiary(metadataRecord.getInteger(""));
    }

    @Override
    public final void reset() {
    }

    public final String format() {
        // Parts are joined with no separator, and a null part adds nothing, so 1, null and 3 give
        // 13.
        return "" + (getPrimary() != null ? String.valueOf(getPrimary()) : "") + (getSecondary() != null ? String.valueOf(getSecondary()) : "") + (getTertiary() != null ? String.valueOf(getTertiary()) : "");
    }

    public final Integer getPrimary() {
        String value = getAttribute("");
        // A missing attribute gives null; a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (value == null) {
            return null;
        }
        return Integer.valueOf(Integer.parseInt(value));
    }

    public final Integer getSecondary() {
        String value = getAttribute("");
        if (value == null) {
            return null;
        }
        return Integer.valueOf(Integer.parseInt(value));
    }

    public final Integer getTertiary() {
        String value = getAttribute("");
        if (value == null) {
            return null;
        }
        return Integer.valueOf(Integer.parseInt(value));
    }

    static {
        new ArrayList(Arrays.asList("", "", ""));
    }
}
