/*
 * Builds the live-broadcast screen's binding from an inflated root view by looking up each
 * required child by ID and passing the found views to the binding's constructor. The single public
 * entry, invoke, calls the private requireChild helper for every ID in turn. Any absent ID stops
 * binding with an exception that names that ID's resource, and a view of the wrong type fails the
 * cast. The loading placeholder is searched separately, so its children are resolved inside it,
 * and it becomes a nested placeholder binding.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.core.FragmentLiveBroadcastBinding
import app.core.FunctionReferenceBase2
import app.core.LiveBroadcastPlaceholderBinding
import app.core.ViewFinder
import app.core.ViewIds4
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

/**
 * Exposes the bind step as a one-argument function from View to binding, so it can be passed
 * wherever such a function is expected.
 */
object LiveBroadcastBinder : FunctionReferenceBase2(
    1, FragmentLiveBroadcastBinding::class.java, "bind" ,"bind(Landroid/view/View;)Lcz/obvano/liveBroadcast/databinding/FragmentLiveBroadcastBinding;", 0
), Function1<View, FragmentLiveBroadcastBinding> {
    override fun invoke(p0: View): FragmentLiveBroadcastBinding {
        val channelRv = requireChild<RecyclerView>(p0, ViewIds4.channel_rv)
        // The result is not kept; the lookup only makes binding fail when the actions layout is
        // missing.
        requireChild<ConstraintLayout>(p0, ViewIds4.content_actions)
        val contentDescription = requireChild<TextView>(p0, ViewIds4.content_description)
        val contentInfo = requireChild<TextView>(p0, ViewIds4.content_info)
        // Kept so that the placeholder's own children below are searched within it rather than
        // across the whole root.
        val placeholderView = requireChild<View>(p0, ViewIds4.content_placeholder)

        // The loading placeholder must contain all of its own children as well
        requireChild<ConstraintLayout>(placeholderView, ViewIds4.content_actions2)
        requireChild<TextView>(placeholderView, ViewIds4.content_description2)
        requireChild<TextView>(placeholderView, ViewIds4.content_info2)
        requireChild<TextView>(placeholderView, ViewIds4.content_notification2)
        requireChild<MaterialCardView>(placeholderView, ViewIds4.content_program_card2)
        requireChild<TextView>(placeholderView, ViewIds4.content_show_more2)
        requireChild<TextView>(placeholderView, ViewIds4.content_title2)
        requireChild<ConstraintLayout>(placeholderView, ViewIds4.header_layout2)
        val placeholderDivider = requireChild<View>(placeholderView, ViewIds4.live_first_divider2)
        requireChild<TextView>(placeholderView, ViewIds4.live_from_beginning2)
        requireChild<TextView>(placeholderView, ViewIds4.live_next_info2)
        requireChild<TextView>(placeholderView, ViewIds4.live_next_name2)
        requireChild<TextView>(placeholderView, ViewIds4.live_next_title2)
        // The cast fails with ClassCastException unless the placeholder view is a
        // ShimmerFrameLayout.
        val shimmerLayout = placeholderView as ShimmerFrameLayout
        requireChild<ImageView>(placeholderView, ViewIds4.show_image2)
        // The shimmer layout fills both the first and third constructor slots, with the
        // placeholder divider between them.
        val placeholder = LiveBroadcastPlaceholderBinding(shimmerLayout, placeholderDivider, shimmerLayout)

        val contentProgramCard = requireChild<MaterialCardView>(p0, ViewIds4.content_program_card)
        val contentShowMore = requireChild<TextView>(p0, ViewIds4.content_show_more)
        val contentTitle = requireChild<TextView>(p0, ViewIds4.content_title)
        val contentTvProgram = requireChild<TextView>(p0, ViewIds4.content_tv_program)
        // Checked only for presence, like the other lookups whose results are dropped.
        requireChild<ConstraintLayout>(p0, ViewIds4.header_layout)
        val liveFirstDivider = requireChild<View>(p0, ViewIds4.live_first_divider)
        val liveFromBeginning = requireChild<TextView>(p0, ViewIds4.live_from_beginning)
        val liveNextEpisodeName = requireChild<TextView>(p0, ViewIds4.live_next_episode_name)
        val liveNextInfo = requireChild<TextView>(p0, ViewIds4.live_next_info)
        val liveNextName = requireChild<TextView>(p0, ViewIds4.live_next_name)
        requireChild<TextView>(p0, ViewIds4.live_next_title)
        val liveRv = requireChild<RecyclerView>(p0, ViewIds4.live_rv)
        val liveSecondDivider = requireChild<View>(p0, ViewIds4.live_second_divider)
        val mainContentParent = requireChild<ConstraintLayout>(p0, ViewIds4.main_content_parent)
        // The root must itself be a FrameLayout; it is passed twice to the binding below.
        val root = p0 as FrameLayout
        val nestedScrollView = requireChild<NestedScrollView>(p0, ViewIds4.nestedScrollView)
        val playContent = requireChild<TextView>(p0, ViewIds4.play_content)
        requireChild<Space>(p0, ViewIds4.player_spacer)
        val showImage = requireChild<ImageView>(p0, ViewIds4.show_image)
        val showName = requireChild<TextView>(p0, ViewIds4.show_name)

        // Arguments are positional, so their order must match the binding constructor exactly;
        // swapping views of the same type, such as two TextViews, would still compile but wire the
        // wrong views.
        return FragmentLiveBroadcastBinding(
            root, channelRv, contentDescription, contentInfo, placeholder,
            contentProgramCard, contentShowMore, contentTitle, contentTvProgram, liveFirstDivider,
            liveFromBeginning, liveNextEpisodeName, liveNextInfo, liveNextName, liveRv,
            liveSecondDivider, mainContentParent, root, nestedScrollView,
            playContent, showImage, showName
        )
    }

    // Looks up a child view of the given type, failing with the resource name when it is absent
    private inline fun <reified T : View> requireChild(root: View, id: Int): T =
        ViewFinder.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
