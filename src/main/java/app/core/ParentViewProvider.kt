/*
 * Returns a view's parent only when that parent is itself a View, else null.
 */
package app.core

import android.view.View

object ParentViewProvider : Function1<View, View?> {
    override fun invoke(view: View) = view.parent as? View
}
