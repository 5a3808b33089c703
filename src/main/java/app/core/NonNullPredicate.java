/*
 * Passes only non-null values; a non-null value that is not a String throws ClassCastException.
 */
package app.core;

public final class NonNullPredicate implements ValueCondition {
    @Override
    public final boolean apply(Object obj) {
        if (((String) obj) != null) {
            return true;
        }
        return false;
    }
}
