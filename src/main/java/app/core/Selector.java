package app.core;

import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;

import java.util.List;

/**
 * A media route selector (androidx.mediarouter's MediaRouteSelector under the names its callers
 * use): the bundle it is kept in and, once ensureEntries ran, its control categories.
 */
public final class Selector {
    public static final Selector EMPTY = new Selector(MediaRouteSelector.EMPTY);

    public final MediaRouteSelector selector;
    public final Bundle bundle;
    public List<String> entries;

    public Selector(MediaRouteSelector selector) {
        this.selector = selector;
        this.bundle = selector.asBundle();
    }

    /** Null when the bundle is null. */
    public static Selector fromBundle(Bundle bundle) {
        MediaRouteSelector selector = MediaRouteSelector.fromBundle(bundle);
        return selector == null ? null : new Selector(selector);
    }

    public void ensureEntries() {
        if (entries == null) {
            entries = selector.getControlCategories();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Selector && selector.equals(((Selector) obj).selector);
    }

    @Override
    public int hashCode() {
        return selector.hashCode();
    }

    @Override
    public String toString() {
        return selector.toString();
    }
}
