/*
 * Reports no two autocomplete items as the same or equal, so DiffUtil treats every old item as
 * removed and every new one as inserted on each update.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil

class PlaylistDiffCallback : DiffUtil.ItemCallback<SearchAutocomplete>() {
    override fun areItemsTheSame(oldItem: SearchAutocomplete, newItem: SearchAutocomplete) = false
    override fun areContentsTheSame(oldItem: SearchAutocomplete, newItem: SearchAutocomplete) = false
}
