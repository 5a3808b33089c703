package cz.obvano.core.adapters

/** Where a small strip's items come from: the strip's own pages, or placeholders standing in for them. */
enum class ItemSource { NORMAL, PLACEHOLDER }
