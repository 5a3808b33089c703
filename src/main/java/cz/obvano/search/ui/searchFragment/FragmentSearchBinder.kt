/*
 * Builds the search fragment's binding from an inflated layout root by looking up each required
 * child view by ID and passing them, in constructor order, to FragmentSearchBinding. The root
 * itself must be a CoordinatorLayout, and the lookups stop at the first ID that cannot be found,
 * throwing a NullPointerException that names that resource.
 */
package cz.obvano.search.ui.searchFragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import cz.obvano.core.ui.PrimaProgressBar
import cz.obvano.search.R
import cz.obvano.search.databinding.FragmentSearchBinding

/**
 * Binds the views of the search fragment layout, failing on the first missing one.
 */
object FragmentSearchBinder : (View) -> FragmentSearchBinding {
    override fun invoke(view: View): FragmentSearchBinding {
        // Looks up a required view and reports its resource name when it is missing
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(id)))

        // The cast throws ClassCastException if the root is not a CoordinatorLayout; the same root
        // object fills both the first and the third binding argument.
        val backingField0 = view as CoordinatorLayout
        // Lookups search the root's descendants in this order, so when several views are absent
        // only the first one in this sequence is reported.
        val viewId1 = requireView<AppBarLayout>(R.id.appBarLayout)
        val viewId2 = requireView<View>(R.id.dummy_view)
        val viewId3 = requireView<TextView>(R.id.episode_subtitle)
        val viewId4 = requireView<TextView>(R.id.episode_title)
        val viewId5 = requireView<RecyclerView>(R.id.group_episode)
        val viewId6 = requireView<RecyclerView>(R.id.group_movies)
        val viewId7 = requireView<RecyclerView>(R.id.group_series)
        val viewId8 = requireView<TextView>(R.id.movies_subtitle)
        val viewId9 = requireView<TextView>(R.id.movies_title)
        val viewId10 = requireView<PrimaProgressBar>(R.id.progressbar)
        val viewId11 = requireView<TextView>(R.id.search_cancel)
        val viewId12 = requireView<LinearLayout>(R.id.search_group_ll)
        val viewId13 = requireView<NestedScrollView>(R.id.search_groups)
        val viewId14 = requireView<TextInputLayout>(R.id.search_input)
        val viewId15 = requireView<RecyclerView>(R.id.search_rv)
        val viewId16 = requireView<RecyclerView>(R.id.search_suggestions_rv)
        val viewId17 = requireView<TextView>(R.id.series_subtitle)
        val viewId18 = requireView<TextView>(R.id.series_title)
        val viewId19 = requireView<SwipeRefreshLayout>(R.id.swipe_parent)
        val viewId20 = requireView<LinearLayout>(R.id.toolbar_ll_parent)
        val viewId21 = requireView<LinearLayout>(R.id.toolbar_parent)
        // Arguments are positional, so their order must match FragmentSearchBinding's constructor;
        // reordering lookups without matching it could bind views of the same type, such as the
        // TextViews or RecyclerViews, to the wrong fields.
        return FragmentSearchBinding(
            backingField0,
            viewId1,
            backingField0,
            viewId2,
            viewId3,
            viewId4,
            viewId5,
            viewId6,
            viewId7,
            viewId8,
            viewId9,
            viewId10,
            viewId11,
            viewId12,
            viewId13,
            viewId14,
            viewId15,
            viewId16,
            viewId17,
            viewId18,
            viewId19,
            viewId21,
        )
    }
}
