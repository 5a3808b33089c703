package app.core;

import java.util.Comparator;

/** A comparator of items by one of their keys, as compound orderings chain them. */
public interface KeyComparator<T> extends Comparator<T> {
}
