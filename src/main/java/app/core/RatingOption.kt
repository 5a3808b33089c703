package app.core

import androidx.annotation.StringRes

/** One problem the user can tick in the bad-rating form; [labelRes] is the text sent when ticked. */
data class RatingOption(val id: Int, @StringRes val labelRes: Int, val selected: Boolean = false) {
    /** The label as the dialog's form names it. */
    val nameRes: Int get() = labelRes
}
