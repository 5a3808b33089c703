/*
 * Date base class that turns addition by unit into calls on three abstract primitives, plusDays,
 * plusMonths and plusYears, which each subclass supplies. Both plus and plusUnit route through
 * plusByUnit, so that one method decides how each unit maps onto the primitives.
 */
package app.core;

import java.io.Serializable;

public abstract class AbstractChronoDate<D extends ChronoDate>
        extends ChronoDate
        implements Serializable {
    private static final long serialVersionUID = 6282433883239719096L;

    @Override
    public ChronoDate plusUnit(long amountToAdd, TemporalUnit unit) {
        return plusByUnit(amountToAdd, unit);
    }

    /**
     * Weeks become days times 7, and decades, centuries and millennia become years times 10, 100
     * and 1000 through Logger3.safeMultiply; for example plusByUnit(3, DECADES) calls
     * plusYears(30). Any other ChronoUnit2 constant throws DateTimeException naming the chronology
     * id.
     */
    public AbstractChronoDate<D> plusByUnit(long amount, TemporalUnit unit) {
        if (unit instanceof ChronoUnit2) {
            ChronoUnit2 f = (ChronoUnit2) unit;
            switch (f) {
                case DAYS:
                    return plusDays(amount);
                case WEEKS:
                    return plusDays(Logger3.safeMultiply(7, amount));
                case MONTHS:
                    return plusMonths(amount);
                case YEARS:
                    return plusYears(amount);
                case DECADES:
                    return plusYears(Logger3.safeMultiply(10, amount));
                case CENTURIES:
                    return plusYears(Logger3.safeMultiply(100, amount));
                case MILLENNIA:
                    return plusYears(Logger3.safeMultiply(1000, amount));
                default:
                    throw new DateTimeException(unit + " not valid for chronology " + getChronology().getId());
            }
        } else {
            // A unit outside ChronoUnit2 adds itself through addTo, and the chronology's
            // ensureChronoDate result is cast back to this date type.
            return (AbstractChronoDate<D>) getChronology().ensureChronoDate(unit.addTo(this, amount));
        }
    }

    public abstract AbstractChronoDate<D> plusDays(long daysToAdd);

    public abstract AbstractChronoDate<D> plusMonths(long monthsToAdd);

    public abstract AbstractChronoDate<D> plusYears(long years);

    @Override
    public Temporal plus(long amount, TemporalUnit unit) {
        return plusByUnit(amount, unit);
    }

    @Override
    public ChronoDateTime<?> atZone(ZoneId2 zone) {
        return new ChronoDateTimeImpl<>(this, zone);
    }
}
