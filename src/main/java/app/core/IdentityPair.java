/*
 * Map key that matches a target by reference rather than equals, together with an int slot.
 */
package app.core;

public final class IdentityPair {
    public final Object target;
    public final int slot;

    public IdentityPair(Object target, int slot) {
        this.target = target;
        this.slot = slot;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IdentityPair)) {
            return false;
        }
        IdentityPair pair = (IdentityPair) o;
        return this.target == pair.target && this.slot == pair.slot;
    }

    @Override
    public int hashCode() {
        // identityHashCode agrees with the == test in equals, so equal pairs hash alike.
        return (System.identityHashCode(this.target) * 65535) + this.slot;
    }
}
