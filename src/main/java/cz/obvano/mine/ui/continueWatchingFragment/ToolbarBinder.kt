/*
 * Acts as the view factory given to viewBinding, binding a view as the toolbar include.
 */
package cz.obvano.mine.ui.continueWatchingFragment

import android.view.View
import app.core.IncludeToolbarBinding

object ToolbarBinder : (View) -> IncludeToolbarBinding {
    override fun invoke(p1: View): IncludeToolbarBinding {
        return IncludeToolbarBinding.bind(p1)
    }
}
