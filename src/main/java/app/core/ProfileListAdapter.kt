/*
 * Shows user profiles as tiles in a RecyclerView, and any item that is not a UserProfile is drawn
 * as an add tile. getItemViewType uses a layout id as the view type. onCreateViewHolder inflates a
 * bound holder for profiles or a bare holder for the add tile, and onBindViewHolder sizes and
 * fills only the profile holders. Tile size is a fraction of the screen width that depends on
 * whether the injected sizes report a tablet, and editMode dims avatars and shows an edit layer.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.app.R
import cz.obvano.domain.model.UserProfile
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileListAdapter(private val onProfileClick: (UserProfile) -> Unit):
    ListAdapter<ProfileItem, RecyclerView.ViewHolder>(ItemDiffCallback2()), KoinComponent {

    /**
     * Only onBindViewHolder reads this, so a change appears on rows when they are rebound.
     */
    var editMode = false
    private val isTablet by inject<ResponsiveSizes>()

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)){
            is UserProfile -> R.layout.item_profile
            else -> R.layout.item_profile_add
        }
    }

    /**
     * The item_profile and item_profile_add view types are supported, and any other type throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = when(viewType){
            R.layout.item_profile -> {
                ItemProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            // The add tile gets a bare holder with no binding, so onBindViewHolder leaves it
            // untouched.
            R.layout.item_profile_add -> return object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}
            else -> throw IllegalArgumentException("Invalid viewType")
        }
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ProfileViewHolder -> {
                val item = getItem(position)
                // The cast holds because only item_profile rows, which getItemViewType gives to
                // UserProfile items, get a ProfileViewHolder.
                item as UserProfile
                val isTab = isTablet.isTablet
                holder.binding.root.updateLayoutParams<RecyclerView.LayoutParams> {
                    // For example, on a 1080 px wide screen a tile is 270 px on a phone and 180 px
                    // on a tablet. The avatar height below uses the same divisor, so it equals the
                    // tile width.
                    width = holder.binding.root.context.resources.displayMetrics.widthPixels /
                            if(isTab) 6 else 4
                }
                holder.binding.avatar.updateLayoutParams<FrameLayout.LayoutParams> {
                    height = holder.binding.root.context.resources.displayMetrics.widthPixels / if(!isTab) 4 else 6
                }

                holder.binding.editLayer.visibility = if(editMode) View.VISIBLE else View.GONE
                holder.binding.avatar.alpha = if (editMode) 0.3f else 1f
                holder.binding.lock.visibility = if(item.hasPin != true) View.GONE else View.VISIBLE
                holder.binding.avatar.setOnClickListener { onProfileClick(item) }
                ImageLoader.load(holder.binding.avatar, item.avatar.url ?: "", null)
                holder.binding.name.text = item.name
            }
        }
    }

    class ProfileViewHolder(val binding: ItemProfileBinding): RecyclerView.ViewHolder(binding.root){
        companion object{
            const val DEFAULT_VALUE = 0
        }
    }

}
