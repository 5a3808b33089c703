package app.core;

import com.google.android.gms.internal.ads.zzgyp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base class holding an unmodifiable view of a map.
 */
public abstract class UnmodifiableMapHolder<K, V> implements zzgyp {
    public final Map<K, V> map;

    public UnmodifiableMapHolder(LinkedHashMap<K, V> map) {
        // A view, not a copy: later changes to the passed map show through.
        this.map = Collections.unmodifiableMap(map);
    }
}
