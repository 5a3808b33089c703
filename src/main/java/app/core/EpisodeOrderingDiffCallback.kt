/*
 * Tells DiffUtil that two EpisodeOrdering entries are the same item when their type matches. Their
 * contents count as unchanged only when the whole objects are equal.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil
import cz.obvano.domain.model.EpisodeOrdering

class EpisodeOrderingDiffCallback : DiffUtil.ItemCallback<EpisodeOrdering>() {

    override fun areContentsTheSame(oldItem: EpisodeOrdering, newItem: EpisodeOrdering): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: EpisodeOrdering, newItem: EpisodeOrdering): Boolean = (oldItem.type == newItem.type)
}
