package app.core

/** A title in the detail's strips (similar, episodes, bonuses) opens its own detail: the first commit's StripClickAction2. */
typealias SimilarItemClickListener = StripClickAction2
