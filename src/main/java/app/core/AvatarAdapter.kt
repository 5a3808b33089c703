/*
 * Shows a list of avatars, loading each image and marking the selected one with a stroke overlay.
 * onCreateViewHolder inflates the item layout and looks up its two child views by hand, throwing
 * if either is missing. onBindViewHolder sets each tile's height from the screen width, loads the
 * image with a placeholder and sends clicks to the handler passed in. AvatarDiffCallback decides
 * which rows change when a new list is submitted.
 */
package app.core

import android.view.LayoutInflater
import app.core.ImageLoader as ImageLoading
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import cz.obvano.domain.model.Avatar
import cz.obvano.profile.ui.pickAvatarFragment.AvatarSelectionHandler

class AvatarAdapter(handler: AvatarSelectionHandler) :
    ListAdapter<Avatar, AvatarAdapter.AvatarViewHolder>(AvatarDiffCallback()) {

    /**
     * The handler is assigned directly to a function type, so AvatarSelectionHandler must be an
     * (Avatar) -> Unit.
     */
    private val onAvatarClick: (Avatar) -> Unit = handler

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val avatar = getItem(position)
        with(holder.binding) {
            root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Example: on a screen 1080px wide where dpToPx(16) gives 48, the height is (1080
                // - 48) / 3 = 344px.
                height = ((root.context.resources.displayMetrics.widthPixels) - dpToPx(16)) / 3
            }
            ImageLoading.load(
                this@with.avatar,
                avatar.imageUrl ?: "",
                R.drawable.ic_image_placeholder)
            avatarStroke.visibility = when {
                avatar.selected -> View.VISIBLE
                else -> View.GONE
            }
            this@with.avatar.setOnClickListener {
               onAvatarClick(avatar)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar, parent, false)
        // missingId tracks which lookup ran last, so the exception names the view that was absent.
        var missingId = R.id.avatar
        val avatar = FlowUtils.findChildViewById(missingId, view) as ShapeableImageView?
        if (avatar != null) {
            missingId = R.id.avatar_stroke
            val avatarStroke = FlowUtils.findChildViewById(missingId, view) as ImageView?
            if (avatarStroke != null) {
                return AvatarViewHolder(AvatarItemBinding(view as FrameLayout, avatar, avatarStroke))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class AvatarViewHolder(val binding: AvatarItemBinding) : RecyclerView.ViewHolder(binding.root)
}
