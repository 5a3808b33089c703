/*
 * Wraps a chosen genre's id, name and slug in a GENRE-typed Category and hands it to the adapter's
 * onCategoryClick callback.
 */
package cz.obvano.core.adapters

import cz.obvano.domain.model.HomepageFilterItem

internal class GenreFilterForwarder(private val adapter: PageLayoutAdapter) : (String, String, String) -> Unit {
    override fun invoke(id: String, name: String, slug: String) {
        adapter.onCategoryClick?.invoke(HomepageFilterItem.Category(id, name, HomepageFilterItem.Category.CategoryType.GENRE, slug))
    }
}
