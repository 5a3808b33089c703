package cz.obvano.core.adapters

/** The content detail's strips (similar titles, episodes, bonuses): the small strip adapter. */
typealias StripAdapter = SmallStripAdapter
