/*
 * Holds shared query objects, each of which visits a QueryOperations source to extract one
 * temporal value. The first three pass themselves to accept and cast the answer, so the source
 * decides what to return. ZONE_ID chains two other queries, and the last three read a field only
 * when matches reports it, returning null otherwise. All of them are built once in the static
 * initializer; ZONE_ID reads CHRONO_QUERY and OFFSET only when it is visited, and by then both
 * fields are set.
 */
package app.core;

public final class TemporalQueries {
    public static final ChronologyQuery CHRONO_QUERY;
    public static final ChronologyQuery CHRONOLOGY;
    public static final ChronologyQuery PRECISION;
    public static final ChronologyQuery ZONE_ID;
    public static final ChronologyQuery OFFSET;

    public static final ChronologyQuery LOCAL_DATE;
    public static final ChronologyQuery LOCAL_TIME;

    static {

        CHRONO_QUERY = new ChronologyQuery() {
            @Override
            public final ZoneId visit(QueryOperations ops) {
                return (ZoneId)ops.accept(this);
            }
        };

        CHRONOLOGY = new ChronologyQuery() {
            @Override
            public final Chronology visit(QueryOperations ops) {
                return (Chronology)ops.accept(this);
            }
        };

        PRECISION = new ChronologyQuery() {
            @Override
            public final TemporalUnit visit(QueryOperations ops) {
                return (TemporalUnit)ops.accept(this);
            }
        };

        ZONE_ID = new ChronologyQuery() {
            @Override
            public final ZoneId visit(QueryOperations ops) {
                // Falls back to the offset when no zone is available
                ZoneId zone = (ZoneId)ops.accept(TemporalQueries.CHRONO_QUERY);
                return zone != null ? zone : (ZoneId)ops.accept(TemporalQueries.OFFSET);
            }
        };

        OFFSET = new ChronologyQuery() {
            @Override
            public final ZoneOffset visit(QueryOperations ops) {
                return ops.matches(ChronoField.OFFSET_SECONDS) ?
                        ZoneOffset.t(ops.size(ChronoField.OFFSET_SECONDS)) : null;
            }
        };

        LOCAL_DATE = new ChronologyQuery() {
            @Override
            public final LocalDate visit(QueryOperations ops) {
                // EPOCH_DAY and NANO_OF_DAY are read with count, while the offset query above
                // reads OFFSET_SECONDS with size.
                return ops.matches(ChronoField.EPOCH_DAY) ?
                        LocalDate.J(ops.count(ChronoField.EPOCH_DAY)) : null;
            }
        };

        LOCAL_TIME = new ChronologyQuery() {
            @Override
            public final LocalTime visit(QueryOperations ops) {
                return ops.matches(ChronoField.NANO_OF_DAY) ?
                        LocalTime.t(ops.count(ChronoField.NANO_OF_DAY)) : null;
            }
        };
    }

}
