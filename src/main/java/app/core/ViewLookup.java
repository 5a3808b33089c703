package app.core;

import android.view.View;

public final class ViewLookup {
    /**
     * Throws instead of returning null when no view has this id. The platform method requires API
     * level 28.
     */
    public static View findViewByIdRequired(int id, View root) {
        return root.requireViewById(id);
    }
}
