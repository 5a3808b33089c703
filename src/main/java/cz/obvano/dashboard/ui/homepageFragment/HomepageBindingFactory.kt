/*
 * Builds the homepage binding by looking up each child view by ID in a fixed order, storing the ID
 * about to be looked up before each lookup. The first lookup that returns null leaves the run
 * block early, so the stored ID names the failing view in the thrown exception. Only when every
 * lookup succeeds is the binding returned.
 */
package cz.obvano.dashboard.ui.homepageFragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ViewFinder
import app.core.ViewIds3
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import cz.obvano.core.ui.NotificationBell
import cz.obvano.core.ui.PrimaProgressBar
import cz.obvano.dashboard.databinding.FragmentHomepageBinding
import cz.obvano.dashboard.ui.widgets.DashboardFilterHeader

/**
 * Binds the homepage screen's views into a [FragmentHomepageBinding].
 * Throws if a required view is missing.
 */
object HomepageBindingFactory : (View) -> FragmentHomepageBinding {
    override fun invoke(p0: View): FragmentHomepageBinding {
        // The ID must be stored before each lookup; otherwise the error would name the previous
        // view.
        var missingId = ViewIds3.appBarLayout
        run {
            // The nullable casts catch only a missing view; a view of another type throws a cast
            // exception instead.
            val appBarLayout = ViewFinder.findView(missingId, p0) as AppBarLayout? ?: return@run
            missingId = ViewIds3.avatar_iv
            val avatarIv = ViewFinder.findView(missingId, p0) as ShapeableImageView? ?: return@run
            missingId = ViewIds3.channel_rv
            val channelRv = ViewFinder.findView(missingId, p0) as RecyclerView? ?: return@run
            // The root cast is unchecked and leaves the stored ID untouched, so a root of another
            // type throws a cast exception, not the missing-view error.
            val root = p0 as CoordinatorLayout
            missingId = ViewIds3.dashboard_filter_header
            val filterHeader = ViewFinder.findView(missingId, p0) as DashboardFilterHeader? ?: return@run
            missingId = ViewIds3.gradientIv
            val gradientIv = ViewFinder.findView(missingId, p0) as ImageView? ?: return@run
            missingId = ViewIds3.main_rv
            val mainRv = ViewFinder.findView(missingId, p0) as RecyclerView? ?: return@run
            missingId = ViewIds3.notifications
            val notifications = ViewFinder.findView(missingId, p0) as NotificationBell? ?: return@run
            missingId = ViewIds3.prima_logo
            val primaLogo = ViewFinder.findView(missingId, p0) as ImageView? ?: return@run
            missingId = ViewIds3.progressbar
            val progressBar = ViewFinder.findView(missingId, p0) as PrimaProgressBar? ?: return@run
            missingId = ViewIds3.swipe_parent
            val swipeParent = ViewFinder.findView(missingId, p0) as SwipeRefreshLayout? ?: return@run
            missingId = ViewIds3.toolbar_parent
            val toolbarParent = ViewFinder.findView(missingId, p0) as LinearLayout? ?: return@run
            // The root is passed twice, once as the binding's root and once as its layout field.
            return FragmentHomepageBinding(
                root, appBarLayout, avatarIv, channelRv, root, filterHeader,
                gradientIv, mainRv, notifications, primaLogo, progressBar, swipeParent, toolbarParent
            )
        }
        // Reached only after an early exit, naming the stored ID by its resource name.
        throw NullPointerException(
            "Missing required view with ID: ${p0.resources.getResourceName(missingId)}"
        )
    }
}
