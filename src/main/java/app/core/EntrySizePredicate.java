/*
 * Tests a map entry whose value is a Collection by asking the wrapped Condition about an entry
 * with the same key and the collection's size. For example, ("a", [x, y, z]) is tested as ("a",
 * 3).
 */
package app.core;

import java.util.Collection;
import java.util.Map;

public final class EntrySizePredicate implements Condition {

    public final Condition predicate;

    @Override
    public final boolean apply(Object o) {
        Condition predicate = this.predicate;
        Map.Entry entry = (Map.Entry) o;
        return predicate.apply(
                com.google.common.collect.Maps.immutableEntry(entry.getKey(), ((Collection) entry.getValue()).size()));
    }

    public EntrySizePredicate(Condition predicate) {
        this.predicate = predicate;
    }
}
