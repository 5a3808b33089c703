package app.core

import androidx.fragment.app.Fragment

/** Whether a dialog may be shown from this fragment now: it is attached and its child manager has not saved its state. */
fun Fragment.canShowDialog(): Boolean =
    isAdded && !childFragmentManager.isStateSaved && !childFragmentManager.isDestroyed

/** Shows [dialog] in [fragmentManager] unless the manager has saved its state or is destroyed (the show would throw). */
fun safelyShowDialog(dialog: androidx.fragment.app.DialogFragment, fragmentManager: androidx.fragment.app.FragmentManager) {
    if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }
}
