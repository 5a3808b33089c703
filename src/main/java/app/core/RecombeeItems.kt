package app.core

import cz.obvano.domain.model.StripItem

/**
 * One page of recommendations: the recommendation id the next page continues from, the items, and
 * how many further calls the server allows.
 */
data class RecombeeItems(
    val recommId: String?,
    val items: List<StripItem>,
    val numberNextRecombeeCalls: Int,
)
