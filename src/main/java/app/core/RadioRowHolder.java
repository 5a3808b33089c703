/*
 * Groups one list row's TextView and RadioButton, which are set once in the constructor and never
 * reassigned.
 */
package app.core;

import android.widget.RadioButton;
import android.widget.TextView;

public final class RadioRowHolder {
    public final RadioButton radioButton;

    public final TextView textView;

    public RadioRowHolder(TextView textView, RadioButton radioButton) {
        this.textView = textView;
        this.radioButton = radioButton;
    }
}
