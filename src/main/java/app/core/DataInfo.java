package app.core;

/** The load options a cached item is written under (Glide's options); the cache writer only holds it. */
public final class DataInfo {
}
