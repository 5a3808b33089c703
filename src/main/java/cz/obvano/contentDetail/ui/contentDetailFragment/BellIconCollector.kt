/*
 * Turns each Boolean into the bell icon drawn above the contentNotification label.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.ValueEmitter
import cz.obvano.contentDetail.R

internal class BellIconCollector(
    private val fragment: AbstractDetailFragment
) : ValueEmitter<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value)
            // True shows the filled bell and false the empty one; each 0 leaves that side without
            // a drawable, so only the top slot is set and any earlier icon there is replaced.
            fragment.binding.contentNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_content_filled_bell_white_24,
                0,
                0
            )
        else
            fragment.binding.contentNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_content_empty_bell_white_24,
                0,
                0
            )
    }

}
