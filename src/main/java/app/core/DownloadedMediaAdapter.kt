/*
 * List adapter for downloaded media cards; submitList hands it new lists and
 * DownloadedMediaDiffCallback diffs them. Each bound card shows the title, subtitle and image. The
 * delete icon passes the item's playId to onDeleteClick, and a tap on the card passes the item and
 * the card view to onMediaClick. The card's transitionName is built from playId, so items get
 * distinct shared-element names as long as their playIds differ.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import cz.obvano.app.R
import cz.obvano.domain.model.DownloadedMedia

open class DownloadedMediaAdapter(
        private val onMediaClick: (DownloadedMedia, MaterialCardView) -> Unit,
        private val onDeleteClick: (String) -> Unit
) : ListAdapter<DownloadedMedia, RecyclerView.ViewHolder>(DownloadedMediaDiffCallback()) {

    class ViewHolder(val binding: ItemOfflineMediaBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val ITEM_TYPE = 0x00
        }
    }

    /**
     * Non-null items report the layout id as their view type, but onCreateViewHolder ignores
     * viewType and always inflates the same binding.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null) {
            R.layout.item_offline_media
        } else {
            ViewHolder.ITEM_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.run {
            if (this is ViewHolder) {
                val data = getItem(position)
                binding.run {
                    root.transitionName = "downloadMedia${data.playId}"
                    episodeName.text = data.downloadTitle
                    episodeNumber.text = data.downloadSubtitle
                    episodeImage.setImageBitmap(data.image)
                    iconDelete.setOnClickListener { onDeleteClick(data.playId) }
                    root.setOnClickListener { onMediaClick(data, root) }
                }
            }
        }
    }

    /** Shows [list]; null (not loaded yet) shows nothing. */
    fun updateData(list: List<DownloadedMedia>?) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemOfflineMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
