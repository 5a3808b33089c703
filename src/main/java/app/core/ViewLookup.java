/*
 * Static helpers that find a view by id under a root view. Only findViewByIdRequired fails when
 * nothing matches; the other three delegate to findChildViewById and can return null.
 */
package app.core;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    public static View findViewByIdRequired(int id, View root) {
        // requireViewById throws IllegalArgumentException when no view under root has this id.
        return root.requireViewById(id);
    }

    /** The view with this id among the children of rootView (not rootView itself), or null. */
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChild(int id, View rootView) {
        // The cast is unchecked, so a wrong T surfaces as ClassCastException where the caller
        // assigns the result.
        return (T) findChildViewById(id, rootView);
    }

    public static View findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View find(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
