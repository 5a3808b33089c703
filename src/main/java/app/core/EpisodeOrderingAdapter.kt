/*
 * Lists episode orderings in a RecyclerView and marks the ordering given at construction with a
 * visible check and the primary text style, while the others get the secondary style. Tapping any
 * row passes that row's ordering to the selection handler. The adapter never changes
 * selectedOrdering, so the highlighted row stays the same for the adapter's whole life.
 */
package app.core

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.domain.model.EpisodeOrdering
import org.koin.core.component.KoinComponent

class EpisodeOrderingAdapter(
    currentlySelected: EpisodeOrdering,
    onItemSelected: SortByTimeSelectionHandler
) : ListAdapter<EpisodeOrdering, RecyclerView.ViewHolder>(
    EpisodeOrderingDiffCallback()
), KoinComponent {

    private val selectedOrdering: EpisodeOrdering = currentlySelected
    /**
     * SortByTimeSelectionHandler must be usable as (EpisodeOrdering) -> Unit for this assignment
     * to compile, which lets onBindViewHolder call it directly.
     */
    private val onItemSelected: (EpisodeOrdering) -> Unit = onItemSelected

    inner class ViewHolder(val binding: EpisodeOrderingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * A holder that is not this adapter's ViewHolder is left unbound.
         */
        val binding = (holder as? ViewHolder)?.binding ?: return
        val item = getItem(position)

        binding.run {
            title.text = item.label

            check.isVisible = item == selectedOrdering
            // Only the last row hides its divider; for example, with 3 items, positions 0 and 1
            // show a divider and position 2 does not.
            divider.isVisible = position != itemCount - 1

            if (item == selectedOrdering) {
                title.setTextAppearance(R.style.TextAppearance_Prima_Medium_Body_Primary)
            } else {
                title.setTextAppearance(R.style.TextAppearance_Prima_Medium_Body_Secondary)
            }

            root.setOnClickListener {
                onItemSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EpisodeOrderingItemBinding.inflate(parent.layoutInflater, parent)

        return ViewHolder(binding)
    }
}
