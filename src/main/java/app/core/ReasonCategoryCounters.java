/*
 * Builds a fixed table of AtomicLong counters, one for each reason and category pair, each
 * starting at zero. The key set cannot change after construction, but each counter can still be
 * updated atomically from any thread.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class ReasonCategoryCounters implements CounterSource {
    public final Map<ReasonCategory, AtomicLong> counters;

    public ReasonCategoryCounters() {
        ConcurrentHashMap<ReasonCategory, AtomicLong> map = new ConcurrentHashMap<>();

        // One zeroed counter for every reason/category pair
        for (Reason reason : Reason.values()) {
            for (Category category : Category.values()) {
                ReasonCategory rc = new ReasonCategory(reason.getReason(), category.getCategory());
                map.put(rc, new AtomicLong(0L));
            }
        }
        counters = Collections.unmodifiableMap(map);
    }
}
