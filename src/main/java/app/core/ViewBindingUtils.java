package app.core;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    /** The descendant of rootView with this id, or null; rootView itself is not matched. */
    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
