// Stand-in for the DotsIndicator library (com.mazenrashed.dotsindicator.DotsIndicator), which no registry serves.
// A row of dot views (its children); the selected position's dot is marked selected.
package com.mazenrashed.dotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DotsIndicator extends LinearLayout {
    private int selection;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The selected dot's position. */
    public int getSelection() {
        return selection;
    }

    public void setDotSelection(int position) {
        selection = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** Shows one dot per page; the dot at the current selection stays selected. */
    public void setDotCount(int count) {
        removeAllViews();
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        setDotSelection(selection);
    }

    /** Hands the indicator to an attacher that knows the pager's kind. */
    public <T> void attachToPager(T pager, PagerAttacher<T> attacher) {
        attacher.setup(this, pager);
    }

    /** Connects the indicator to one kind of pager: a dot per page, following its selection. */
    public interface PagerAttacher<T> {
        void setup(DotsIndicator indicator, T pager);
    }
}
