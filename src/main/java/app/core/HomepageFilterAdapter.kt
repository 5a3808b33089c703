package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.domain.model.HomepageFilterItem

/**
 * Rows of the homepage filter sheet: one label per section or category, a dot on sections that
 * carry one, the selected item's label marked. A tap hands the item to [onItemClick].
 */
class HomepageFilterAdapter(
    val onItemClick: Function1<HomepageFilterItem, Unit>,
    private val selectedId: String? = null,
) : ListAdapter<HomepageFilterItem, HomepageFilterAdapter.ViewHolder>(HomepageFilterItemDiffCallback()) {

    class ViewHolder(val binding: ItemHomepageLabelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_homepage_label, parent, false)
        return ViewHolder(ItemHomepageLabelBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            itemHomepageLabelTextView.text = item.name
            itemHomepageLabelTextView.isSelected = item.id == selectedId
            dot.isVisible = (item as? HomepageFilterItem.Section)?.hasDot == true
            // Hands the item to onItemClick (as ClickHandler6 type 2 does; it is out of the build: point this back at it then).
            root.setOnClickListener { onItemClick(item) }
        }
    }

    companion object {
        /** Rows keep no stable ids. */
        @JvmField
        val stable: Int = 0
    }
}
