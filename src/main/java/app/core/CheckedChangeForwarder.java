/*
 * Relays a compound button's checked-state changes to the listener held in the chip's k field, and
 * does nothing when that field is null.
 */
package app.core;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeForwarder
implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public CheckedChangeForwarder(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Dereferences chip so that a null chip fails here with NullPointerException before the
        // field read.
        this.chip.getClass();
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.k;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
