/*
 * Sorts SourceMarker items by a type rank, highest rank first, and breaks ties alphabetically by
 * title text. Two priority items are treated as equal, so their relative order is left as it was.
 */
package app.core;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    public static final ItemOrderComparator INSTANCE = new ItemOrderComparator();

    /**
     * The first matching check wins, so a priority item gets 8 whatever its class; a
     * PackageContainer or cs2 item with a null receiver or O() ranks one above one that has it
     * set.
     */
    public static int typeRank(SourceMarker item) {
        if (ItemChecks.isPriorityItem(item)) return 8;
        if (item instanceof c01) return 7;
        if (item instanceof PackageContainer) {
            return ((PackageContainer) item).getReceiver() == null ? 6 : 5;
        }
        if (item instanceof cs2) {
            return ((cs2) item).O() == null ? 4 : 3;
        }
        if (item instanceof EventMarker) return 2;
        return item instanceof ScheduleDataSource ? 1 : 0;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        SourceMarker item = (SourceMarker) a;
        SourceMarker other = (SourceMarker) b;
        // Subtracting in this order puts higher ranks first: with item at 2 and other at 7 the
        // result is 5, so item sorts after other.
        int rankDiff = typeRank(other) - typeRank(item);
        if (rankDiff != 0) return rankDiff;

        boolean itemIsPriority = ItemChecks.isPriorityItem(item);
        boolean otherIsPriority = ItemChecks.isPriorityItem(other);
        // Past the rank check, both items share a rank, so either both are priority items (both 8)
        // or neither is.
        if (itemIsPriority && otherIsPriority) return 0;

        ItemTitle itemTitle = item.getName();
        ItemTitle otherTitle = other.getName();

        // String.compareTo compares UTF-16 code units, so it is case-sensitive and "Z" sorts
        // before "a".
        return itemTitle.text.compareTo(otherTitle.text);
    }
}
