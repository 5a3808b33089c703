/*
 * Builds the upsell screen's view binding from its inflated root by looking up each required child
 * view in a fixed order: app bar, progress bar, subscription button, dots indicator, subscription
 * list, toolbar, toolbar title. The first lookup that yields null ends the chain, and the resource
 * name of that view's id is reported in a NullPointerException. The root must be a
 * CoordinatorLayout, and a view found under an id but of another type throws ClassCastException
 * instead of reaching the message.
 */
package cz.obvano.subscription.ui.upsellFragment

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.mazenrashed.dotsindicator.DotsIndicator
import cz.obvano.core.ui.LoadingButton
import cz.obvano.core.ui.PrimaProgressBar
import android.widget.TextView
import app.core.ChildViews
import app.core.FragmentUpsellBinding
import app.core.ViewIds9

object BindingFactory : (View) -> FragmentUpsellBinding {

    override fun invoke(p1: View): FragmentUpsellBinding {
        // Holds the id of the view currently looked up, reported when it is missing
        var id = ViewIds9.appBarLayout
        // The app bar is only checked for presence and is not handed to the binding.
        if ((ChildViews.find(id, p1) as AppBarLayout?) != null) {
            val root = p1 as CoordinatorLayout
            id = ViewIds9.progress
            val progress = ChildViews.find(id, p1) as PrimaProgressBar?
            if (progress != null) {
                id = ViewIds9.subscription_btn
                val subscriptionBtn = ChildViews.find(id, p1) as LoadingButton?
                if (subscriptionBtn != null) {
                    id = ViewIds9.subscription_list_dots_indicator
                    val dotsIndicator = ChildViews.find(id, p1) as DotsIndicator?
                    if (dotsIndicator != null) {
                        id = ViewIds9.subscription_list_rv
                        val subscriptionList = ChildViews.find(id, p1) as RecyclerView?
                        if (subscriptionList != null) {
                            id = ViewIds9.toolbar
                            val toolbar = ChildViews.find(id, p1) as MaterialToolbar?
                            if (toolbar != null) {
                                id = ViewIds9.toolbar_tv
                                val toolbarTitle = ChildViews.find(id, p1) as TextView?
                                if (toolbarTitle != null) {
                                    // The root fills the first two arguments of the binding.
                                    return FragmentUpsellBinding(
                                        root,
                                        root,
                                        progress,
                                        subscriptionBtn,
                                        dotsIndicator,
                                        subscriptionList,
                                        toolbar,
                                        toolbarTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, so a missing toolbar title reports the name of
        // ViewIds9.toolbar_tv.
        val resourceName = p1.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
