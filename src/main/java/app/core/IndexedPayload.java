/*
 * Pairs an index, passed to IndexedItem, with a zzey event value.
 */
package app.core;

import com.google.android.gms.internal.ads.zzey;

public final class IndexedPayload extends IndexedItem {
    public final zzey event;

    public IndexedPayload(int index, zzey event) {
        super(index);
        this.event = event;
    }
}
