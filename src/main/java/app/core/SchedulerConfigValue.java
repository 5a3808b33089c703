/*
 * Immutable value pairing a clock with a per-priority config map, both required and both stored as
 * given. equals accepts any SchedulerConfigBase with an equal clock and equal values, whatever its
 * concrete class. hashCode mixes the same two fields, so equal objects hash alike.
 */
package app.core;

import java.util.Map;

public final class SchedulerConfigValue extends SchedulerConfigBase {
    public final TimeSource clock;
    public final Map<TaskPriority, SchedulerConfigBase.ConfigValue> values;

    public SchedulerConfigValue(TimeSource timeSource, Map<TaskPriority, SchedulerConfigBase.ConfigValue> map) {
        // Clock is checked first, so if both arguments are null the message is Null clock.
        if (timeSource != null) {
            this.clock = timeSource;
            if (map != null) {
                this.values = map;
                return;
            }
            throw new NullPointerException("Null values");
        }
        throw new NullPointerException("Null clock");
    }

    @Override
    public final TimeSource getClock() {
        return this.clock;
    }

    @Override
    public final Map<TaskPriority, SchedulerConfigBase.ConfigValue> getValues() {
        return this.values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfigBase) {
            SchedulerConfigBase other = (SchedulerConfigBase) obj;
            // Compares through the other object's getters, so a different subclass with the same
            // clock and values counts as equal.
            if (!this.clock.equals(other.getClock()) || !this.values.equals(other.getValues())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The clock hash is xored with 1000003, multiplied by 1000003, then xored with the map's
        // hash. For example, a clock hash of 0 gives 1000003 times 1000003, which wraps to
        // -721379959 before the xor.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form SchedulerConfig{clock=..., values=...}.
        StringBuilder builder = StringBuilderFactory.create("SchedulerConfig{clock=");
        builder.append(this.clock);
        builder.append(", values=");
        builder.append(this.values);
        builder.append("}");
        return builder.toString();
    }
}
