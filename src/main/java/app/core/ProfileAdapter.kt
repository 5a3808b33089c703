/*
 * Renders a profile list with two row kinds: UserProfile rows and an add-profile row for any other
 * item. Layout resource ids double as view types, so getItemViewType picks one per item,
 * onCreateViewHolder inflates that layout, and onBindViewHolder fills only the profile rows.
 * Tapping an avatar reports that profile through onProfileSelected, and list changes are diffed by
 * ProfileDiffCallback.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.domain.model.UserProfile
import org.koin.core.component.KoinComponent
import app.core.ItemDiffCallback2 as ProfileDiffCallback
import app.core.ProfileItem as ProfileListItem

class ProfileAdapter(
    private val onProfileSelected: (UserProfile) -> Unit,
) : ListAdapter<ProfileListItem, RecyclerView.ViewHolder>(ProfileDiffCallback()), KoinComponent {
    /**
     * The returned layout id is what onCreateViewHolder later receives as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UserProfile -> R.layout.item_profile_detail

            else -> R.layout.item_profile_add
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to UserProfile holds because ProfileViewHolder is only created for
        // item_profile_detail, which getItemViewType returns only for UserProfile items; add rows
        // fall to the empty branch and need no binding.
        when (holder) {
            is ProfileViewHolder -> {
                (getItem(position) as UserProfile).let { item ->
                    holder.binding.avatarStroke.visibility =
                        if (item.selected) View.VISIBLE else View.INVISIBLE
                    // A selected profile shows its stroke at full opacity; an unselected one keeps
                    // the stroke's space (INVISIBLE) and dims to half opacity.
                    holder.binding.avatar.alpha = if (item.selected) 1f else .5f
                    // The listener is set on every bind so that a recycled holder reports its
                    // current item.
                    holder.binding.avatar.setOnClickListener { onProfileSelected(item) }
                    // hasPin is nullable, so only an explicit true shows the lock; null and false
                    // hide it and free its space.
                    holder.binding.lock.visibility =
                        if (item.hasPin == true) View.VISIBLE else View.GONE
                    // The name's width is set to the avatar_profile_stroke dimension.
                    holder.binding.name.updateLayoutParams<LinearLayout.LayoutParams> {
                        width = holder.binding.root.resources.getDimensionPixelSize(R.dimen.avatar_profile_stroke)
                    }
                    holder.binding.name.text = item.name
                    // A null avatar url is passed as an empty string.
                    holder.binding.avatar.loadRemoteImage(item.avatar.url ?: "", null)
                }
            }

            else -> {}
        }
    }

    /**
     * Any view type other than the profile-detail or add-profile layout throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_profile_detail -> ProfileViewHolder(
                ItemProfileDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // The add row has no binding class, so a bare anonymous holder wrapping the inflated
            // layout is enough.
            R.layout.item_profile_add -> object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            ) {}

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    /**
     * Exposes the binding so onBindViewHolder can reach the row's views.
     */
    inner class ProfileViewHolder(val binding: ItemProfileDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
