package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.core.adapters.ChannelsAdapter
import cz.obvano.domain.model.StripItem

/**
 * A tap on a strip card: a channel card picks its channel as the page's filter. [holder] and
 * [type] are given by the adapters that share this listener for other cards.
 */
class StripClickListener(
    private val adapter: Any,
    private val item: StripItem,
    private val position: Int,
    private val holder: RecyclerView.ViewHolder? = null,
    private val type: Int = 0,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (adapter) {
            is ChannelsAdapter -> adapter.onFilterChange?.invoke(item.itemId, item.itemTitle, item.slug)
        }
    }
}
