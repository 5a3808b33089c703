package app.core;

import com.google.common.collect.Ordering;

/** Base of the ordering copies: Guava's Ordering, a comparator with its chaining helpers. */
public abstract class OrderingBase<T> extends Ordering<T> {
}
