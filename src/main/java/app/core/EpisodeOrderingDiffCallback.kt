package app.core

import cz.obvano.domain.model.EpisodeOrdering

class EpisodeOrderingDiffCallback : androidx.recyclerview.widget.p.e<EpisodeOrdering>() {

    override fun a(oldItem: EpisodeOrdering, newItem: EpisodeOrdering): Boolean = oldItem == newItem

    /**
     * Matches on type alone, ignoring every other field.
     */
    override fun b(oldItem: EpisodeOrdering, newItem: EpisodeOrdering): Boolean = (oldItem.type == newItem.type)
}
