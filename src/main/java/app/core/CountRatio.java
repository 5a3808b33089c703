/*
 * Immutable pair of a count and a float ratio with value equality; the only constructor sets both
 * to zero.
 */
package app.core;

public final class CountRatio {
    public final int count;
    public final float ratio;

    public CountRatio() {
        this.count = 0;
        this.ratio = 0.0f;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CountRatio.class != obj.getClass()) {
            return false;
        }
        CountRatio countRatio = (CountRatio) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This matches hashCode, which hashes the float's bits.
        if (this.count != countRatio.count || Float.compare(countRatio.ratio, this.ratio) != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For the zero instance, floatToIntBits(0.0f) is 0 and (0 + 527) * 31 is 16337, so the
        // hash is 16337.
        return Float.floatToIntBits(this.ratio) + ((this.count + 527) * 31);
    }
}
