/*
 * Holds a root view and one required child found by R.id.right_view, acting as a view binding
 * whose root is the left view. Both views are fixed at construction.
 */
package app.core;

import android.view.View;

public final class TwoViewHolder implements androidx.viewbinding.ViewBinding {
    public final View leftView;
    public final View rightView;

    public TwoViewHolder(View leftView, View rightView) {
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /** The switch's holder over its root (the left view) and the merged right_view inside it. */
    public static TwoViewHolder bind(View rootView) {
        View rightView = rootView.findViewById(R.id.right_view);
        if (rightView == null) {
            // A missing child fails at bind time, with the id's resource name in the message,
            // rather than later on first use.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.right_view)));
        }
        return new TwoViewHolder(rootView, rightView);
    }

    @Override
    public final View getRoot()
    {return leftView;}
}
