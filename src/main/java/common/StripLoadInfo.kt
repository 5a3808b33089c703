package common

/** What a strip reports once its items loaded: the item count and the affiliation of an item. */
data class StripLoadInfo(val itemPosition: Int, val itemTitle: String?)
