/*
 * Singleton function reference to GeneralListBinding.bind. It serves as GeneralListFragment's
 * view-binding factory, binding an already inflated View to the list layout.
 */
package app.core

import android.view.View
import app.core.FunctionReferenceData as FunctionReferenceImpl

object GeneralListBinder : FunctionReferenceImpl(
    1,
    GeneralListBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcz/obvano/core/databinding/FragmentGeneralListBinding;",
    0
), Function1<View, GeneralListBinding> {

    override fun invoke(view: View): GeneralListBinding {
        return GeneralListBinding.bind(view)
    }
}
