/*
 * RecyclerView holder that wraps a bare FrameLayout container, with a public view-type constant of
 * 0 set in a static initializer.
 */
package app.core;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_PLACEHOLDER;
    public PlaceholderViewHolder(FrameLayout container) {
        super(container);
    }
    static {
        VIEW_TYPE_PLACEHOLDER = 0;
    }
}
