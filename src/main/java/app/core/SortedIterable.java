/*
 * Describes an Iterable that also exposes the Comparator behind its element order.
 */
package app.core;

import java.util.Comparator;

public interface SortedIterable<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
