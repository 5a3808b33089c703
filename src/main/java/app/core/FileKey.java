package app.core;

import com.bumptech.glide.load.Key;

/** Identifies a file in the disk cache: a Glide cache key. */
public interface FileKey extends Key {
}
