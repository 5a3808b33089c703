/*
 * Shows live channels in a RecyclerView. ListAdapter diffs each submitted list against the old one
 * by channel id and equality, so only changed rows rebind. Rows are built in code, not inflated,
 * and each bind also sets the row's click action.
 */
package app.core

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.domain.model.LiveChannel

/**
 * The row of live channels: each channel's logo (the white one while selected), with its name
 * under it when [isFullInfo]; a tap hands the channel to [onChannelSelected].
 */
class ProgramListAdapter(
    val onChannelSelected: (LiveChannel) -> Unit,
    private val isFullInfo: Boolean,
) : ListAdapter<LiveChannel, ProgramListAdapter.ViewHolder>(ChannelDiff) {

    /** The tap callback under the name the shared click handler reads. */
    val onChannelClick: (LiveChannel) -> Unit
        get() = onChannelSelected

    /**
     * Holds the whole row. Binding reaches the logo and title through the view's container and
     * titleView fields.
     */
    class ViewHolder(val view: ChannelItemView) : RecyclerView.ViewHolder(view) {
        companion object {
            const val ITEM_TYPE = 0
        }
    }

    /**
     * Every row uses one layout, so all holders can be recycled for any position.
     */
    override fun getItemViewType(position: Int): Int = ViewHolder.ITEM_TYPE

    /**
     * Builds a vertical row: a frame with a 64×36 dp logo, then the name below it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = ChannelItemView(context)
        view.orientation = LinearLayout.VERTICAL
        view.container = FrameLayout(context).also { frame ->
            frame.addView(ImageView(context), FrameLayout.LayoutParams(dpToPx(64), dpToPx(36)))
            view.addView(frame)
        }
        view.titleView = TextView(context).also { view.addView(it) }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = getItem(position)
        // The logo is the frame's only child, added in onCreateViewHolder, so index 0 always finds
        // it.
        val logo = holder.view.container.getChildAt(0) as ImageView
        // A selected channel shows logoWhite and falls back to the regular logo when that is null.
        // Unselected channels always show the regular logo.
        ImageLoader.load(logo, if (channel.selected) channel.logoWhite ?: channel.logo else channel.logo, null)
        holder.view.titleView.text = channel.name
        // The name view stays in the row but is hidden unless the adapter was built with
        // isFullInfo.
        holder.view.titleView.isVisible = isFullInfo
        holder.view.isSelected = channel.selected
        // The lambda captures this position's channel. Each rebind replaces it, so a recycled row
        // never reports its old channel.
        holder.view.onClick = { onChannelSelected(channel) }
    }

    private object ChannelDiff : DiffUtil.ItemCallback<LiveChannel>() {
        /**
         * Rows count as the same item when their ids match, so a changed channel animates in
         * place. Any other field difference, including selected, triggers a rebind through
         * equality.
         */
        override fun areItemsTheSame(oldItem: LiveChannel, newItem: LiveChannel) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: LiveChannel, newItem: LiveChannel) = oldItem == newItem
    }
}
