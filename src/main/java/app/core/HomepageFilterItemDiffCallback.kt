/*
 * Lets DiffUtil match homepage filter items by id, then compare matched items with equals to
 * decide whether the row needs rebinding.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil
import cz.obvano.domain.model.HomepageFilterItem

class HomepageFilterItemDiffCallback : DiffUtil.ItemCallback<HomepageFilterItem>() {
    override fun areItemsTheSame(oldItem: HomepageFilterItem, newItem: HomepageFilterItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HomepageFilterItem, newItem: HomepageFilterItem): Boolean = oldItem == newItem
}
