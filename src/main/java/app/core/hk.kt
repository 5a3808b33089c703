package app.core

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookup for the hand-written bindings. */
object hk {
    /** The descendant of [rootView] with this id, or null; [rootView] itself is not matched. */
    @JvmStatic
    fun <T : View> v(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
