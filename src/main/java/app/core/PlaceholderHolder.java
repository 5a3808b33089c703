/*
 * Holds the views of a placeholder row and returns its root typed by a variant code. The two
 * factories inflate different layouts: inflate yields variant 1, where the ImageButton is both
 * root and card. inflateVertical yields variant 2, with a ShimmerFrameLayout root and a required
 * card child. getRoot casts rootView by variant, so a root of another type throws
 * ClassCastException.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

public final class PlaceholderHolder implements ViewBinding {
    // 0: RecyclerView root, 1: ImageButton root, otherwise a ShimmerFrameLayout root
    public final int variant;
    public final View rootView;
    /**
     * Equal to rootView in variant 1; the card child in variant 2.
     */
    public final View cardView;

    public PlaceholderHolder(View view, View view2, int i) {
        this.variant = i;
        this.rootView = view;
        this.cardView = view2;
    }

    /** The root, an ImageButton in variant 1. */
    public View getButton() {
        return rootView;
    }

    public static PlaceholderHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(LayoutIds.item_channels_strip_placeholder, viewGroup, false);
        // The layout's root must itself be the ImageButton; the cast below fails otherwise.
        Objects.requireNonNull(viewInflate, "rootView");
        ImageButton imageButton = (ImageButton) viewInflate;
        return new PlaceholderHolder(imageButton, imageButton, 1);
    }

    public static PlaceholderHolder inflateVertical(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(LayoutIds.item_vertical_strip_placeholder, viewGroup, false);
        int i = ViewIds2.card;
        MaterialCardView materialCardView = (MaterialCardView) FlowUtils.findChildView(i, viewInflate);
        // A missing card child fails fast with the resource name of the id, e.g. naming the card
        // id, instead of returning a partly bound holder.
        if (materialCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
        return new PlaceholderHolder((ShimmerFrameLayout) viewInflate, materialCardView, 2);
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (RecyclerView) this.rootView;
            case 1:
                return (ImageButton) this.rootView;
            default:
                return (ShimmerFrameLayout) this.rootView;
        }
    }
}
