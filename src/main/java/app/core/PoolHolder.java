/*
 * Owns a single BoundedCache, built with 5, created per instance.
 */
package app.core;

public final class PoolHolder {
	public final BoundedCache cache = new BoundedCache(5);

	public PoolHolder() {
	}
}
