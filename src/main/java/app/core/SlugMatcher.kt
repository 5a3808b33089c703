package app.core

/**
 * Matches only items whose content slug equals slug exactly, case included.
 */
class SlugMatcher(val slug: String) : Function1<ItemWrapper, Boolean> {
    override fun invoke(item: ItemWrapper): Boolean {
        return item.content.slug == slug
    }
}
