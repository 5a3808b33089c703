package app.core

import androidx.recyclerview.widget.DiffUtil
import cz.obvano.domain.model.DownloadedMedia

/** Downloaded media are the same item when their play ids match, and unchanged when their records are equal. */
class DownloadedMediaDiffCallback : DiffUtil.ItemCallback<DownloadedMedia>() {
    override fun areItemsTheSame(oldItem: DownloadedMedia, newItem: DownloadedMedia): Boolean = oldItem.playId == newItem.playId

    override fun areContentsTheSame(oldItem: DownloadedMedia, newItem: DownloadedMedia): Boolean = oldItem == newItem
}
