package app.core

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Child view lookup for the hand-written view binders (id first, then the root), handing on to
 * [ViewBindings.findChildViewById].
 */
object ViewFinder {
    /** The view with [id] among [rootView]'s descendants, or null. */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
