package app.core;

import android.view.View;

public final class TwoViewHolder implements kb8 {
    public final View leftView;
    public final View rightView;

    public TwoViewHolder(View leftView, View rightView) {
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /**
     * The left view is the root; the right view is reachable only through its field.
     */
    @Override
    public final View getRoot()
    {return leftView;}
}
