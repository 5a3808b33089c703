/*
 * Singleton function reference to IncludeToolbarBinding.bind. It serves as GeneralListFragment's
 * view-binding factory, binding an already inflated View to the toolbar layout.
 */
package app.core

import android.view.View
import app.core.FunctionReferenceData as FunctionReferenceImpl

object ToolbarBinder : FunctionReferenceImpl(
    1,
    IncludeToolbarBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcz/obvano/core/databinding/IncludeToolbarBinding;",
    0
), Function1<View, IncludeToolbarBinding> {

    override fun invoke(view: View): IncludeToolbarBinding {
        return IncludeToolbarBinding.bind(view)
    }
}
