package app.core

import android.view.View

/** What AnimationUpdater's scale case (type 0) animates: the owner of a view scaled evenly on both axes. */
interface ViewScaler {
    val view: View
}
