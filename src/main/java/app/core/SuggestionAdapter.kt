/*
 * Shows search autocomplete suggestions. In each one, the first case-insensitive occurrence of the
 * current query is styled with a medium text appearance. Clicks go to a listener built with the
 * item. The view holder wraps a binding that is assembled by hand from the inflated layout.
 */
package app.core

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SuggestionAdapter(val onItemClick: (SearchAutocomplete) -> Unit) : ListAdapter<SearchAutocomplete, RecyclerView.ViewHolder>(PlaylistDiffCallback()) {
    // Highlighted inside each suggestion
    var query: String = ""

    inner class SuggestionViewHolder(val binding: SuggestionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * This cast holds because onCreateViewHolder always returns a SuggestionViewHolder.
         */
        val viewHolder = holder as SuggestionAdapter.SuggestionViewHolder
        val item = getItem(position) as SearchAutocomplete
        val binding = viewHolder.binding
        val text = SpannableStringBuilder(item.text)
        /**
         * For example, the query "ab" in "Tab Abc" matches at index 1, so characters 1 to 2 are
         * styled.
         */
        val matchIndex = item.text.indexOf(query, 0, true)
        /**
         * A blank query is skipped, even though an empty query would match at index 0.
         */
        if (query.isNotBlank() && matchIndex != -1) {
            text.setSpan(
                TextAppearanceSpan(binding.root.context, R.style.TextAppearance_Prima_Medium_Body_Primary, 0),
                matchIndex,
                matchIndex + query.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.text.setText(text)
        binding.root.setOnClickListener(SuggestionClickListener(5, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = parent.layoutInflater().inflate(R.layout.item_suggestion, parent, false)
        // If the layout lacks the text view, this fails straight away with the resource name.
        val viewById = findChildView(R.id.suggestion_text, inflate) as TextView?
        if (viewById == null) {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.suggestion_text)))
        } else {
            return SuggestionViewHolder(SuggestionItemBinding(inflate as FrameLayout, viewById, 1))
        }
    }

}
