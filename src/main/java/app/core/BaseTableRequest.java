/*
 * Query subtype that turns inherited settings into a QueryResult, passing 6 as the second
 * BaseQuery argument; it returns null for both the empty result and the empty builder.
 */
package app.core;

public final class BaseTableRequest extends BaseQuery {

    public BaseTableRequest(int length, Config2 config, Logger2 logger) {
        super(length, 6, config, logger);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final QueryResult createEmpty() {
        return null;
    }

    @Override
    public final QueryResult.Builder newEmptyBuilder() {
        return null;
    }

    @Override
    public final QueryResult build() {
        // The integer casts truncate, e.g. ratio 0.25 with capacity 150 gives 37.5, passed as 37;
        // the two zero slots and the false and null at the end are fixed for this type.
        return new QueryResult((int) (ratio * capacity),
                (int) capacity,
                (int) limit,
                label,
                category,
                mode,
                kind,
                lowerBound,
                upperBound,
                0,
                (int) attempts,
                0,
                extras,
                source,
                false,
                null);
    }

    @Override
    public final QueryResult.Builder newBuilder() {
        return new QueryResult.Builder();
    }
}
