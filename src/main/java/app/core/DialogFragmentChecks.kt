package app.core

import androidx.fragment.app.Fragment

/** Whether a dialog may be shown from this fragment now: it is attached and its child manager has not saved its state. */
fun Fragment.canShowDialog(): Boolean =
    isAdded && !childFragmentManager.isStateSaved && !childFragmentManager.isDestroyed
