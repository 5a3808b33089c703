// Stand-in for the DotsIndicator library (com.mazenrashed.dotsindicator.DotsIndicator), which no registry serves.
// A row of dot views (its children); the selected position's dot is marked selected.
package com.mazenrashed.dotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DotsIndicator extends LinearLayout {
    private int selection;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotSelection(int position) {
        selection = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
