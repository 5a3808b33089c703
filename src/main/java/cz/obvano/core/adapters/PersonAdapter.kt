package cz.obvano.core.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.ItemSmallStripBinding
import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.StripItem

/** The content detail's People tab: one card a person (name), a tap opens the person's page. */
class PersonAdapter(
    val lifecycle: Lifecycle,
    private val onItemClick: (StripItem, MaterialCardView) -> Unit,
) : ListAdapter<StripItem, PersonAdapter.PersonViewHolder>(PersonDiff) {

    class PersonViewHolder(val binding: ItemSmallStripBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder =
        PersonViewHolder(ItemSmallStripBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // A small strip card's width: the card's own match_parent would fill the horizontal list with one person.
            root.layoutParams.width = parent.resources.getDimensionPixelSize(cz.obvano.core.R.dimen.strip_small_width)
        })

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title
        // The card is the shared element of the navigation to the person's page, which takes only named views.
        holder.binding.root.transitionName = "person${item.itemId}${holder.absoluteAdapterPosition}"
        holder.binding.root.setOnClickListener { onItemClick(item, holder.binding.root) }
    }

    private object PersonDiff : DiffUtil.ItemCallback<StripItem>() {
        override fun areItemsTheSame(oldItem: StripItem, newItem: StripItem) = oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: StripItem, newItem: StripItem) = oldItem == newItem
    }
}
