/*
 * SpinnerAdapter that can also supply the theme for its drop-down views and be reset.
 */
package app.core;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface DropDownThemeAdapter extends SpinnerAdapter {
    void reset();

    Resources.Theme getDropDownViewTheme();
}
