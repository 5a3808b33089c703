/*
 * Joins a key-value source with a key-value view and exposes a separate view.
 */
package app.core;

public interface PropertyMap<K, V> extends KeyValueSource<K, V>, KeyValueView<K, V> {
  abstract KeyValueView<K, V> view();
}
