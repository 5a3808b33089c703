/*
 * Holds typed references to the views of a card item layout and builds them from an inflated root.
 * bind looks up each required child by id in a fixed order and returns a binding only when all are
 * found; otherwise it throws, naming the first missing id. getRoot hands back the FrameLayout
 * root.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding implements BindingRoot {
    public final ConstraintLayout layout;
    public final ImageView dot;
    public final FrameLayout rootView;
    public final ShapeableImageView landscapeImage;
    public final ShapeableImageView squareImage;
    public final TextView subtitle;
    public final TextView time;
    public final TextView title;

    public CardItemBinding(
            final FrameLayout root,
            final ConstraintLayout card,
            final ImageView dot,
            final ShapeableImageView landscapeImage,
            final ShapeableImageView squareImage,
            final TextView subtitle,
            final TextView time,
            final TextView title
    ) {
        this.rootView = root;
        this.layout = card;
        this.dot = dot;
        this.landscapeImage = landscapeImage;
        this.squareImage = squareImage;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
    }

    /**
     * The barrier is checked for presence only and is not kept in the binding. Lookups stop at the
     * first null, so later ids are never queried.
     */
    public static CardItemBinding bind(final View rootView) {
        // id of the view currently looked up, reported if it is missing
        int id = ViewIds2.barrier;
        if (((Barrier) ViewLookup.findChildViewById(id, rootView)) != null) {
            id = ViewIds2.card;
            final ConstraintLayout layout = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
            if (layout != null) {
                id = ViewIds2.dot;
                final ImageView dotView = (ImageView) ViewLookup.findChildViewById(id, rootView);
                if (dotView != null) {
                    id = ViewIds2.landscape_image;
                    final ShapeableImageView landscapeImageView = (ShapeableImageView) ViewLookup.findChildViewById(id, rootView);
                    if (landscapeImageView != null) {
                        id = ViewIds2.square_image;
                        final ShapeableImageView squareImageView = (ShapeableImageView) ViewLookup.findChildViewById(id, rootView);
                        if (squareImageView != null) {
                            id = ViewIds2.subtitle;
                            final TextView subtitleView = (TextView) ViewLookup.findChildViewById(id, rootView);
                            if (subtitleView != null) {
                                id = ViewIds2.time;
                                final TextView timeView = (TextView) ViewLookup.findChildViewById(id, rootView);
                                if (timeView != null) {
                                    id = ViewIds2.title;
                                    final TextView titleView = (TextView) ViewLookup.findChildViewById(id, rootView);
                                    if (titleView != null) {
                                        // The root is cast to FrameLayout only here, after every
                                        // child was found, so a root of any other type throws
                                        // ClassCastException at this point.
                                        return new CardItemBinding((FrameLayout) rootView, layout, dotView, landscapeImageView, squareImageView, subtitleView, timeView, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with id still holding that view's id. For
        // example, if only the time view is absent, the message names the time resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
