package app.core

import android.view.View
import cz.obvano.core.adapters.LastSearchedFlowCollector
import cz.obvano.core.adapters.PageLayoutAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A last-searched row: searches its query again through the page's content click ([PageLayoutAdapter.onContentClick]): the first commit's DispatchingClickListener, case 0. */
typealias SearchItemClickListener = DispatchingClickListener

/** A last-searched row's delete button: removes that query through the page's long-click callback. */
class SearchItemDeleteClickListener(private val type: Int, private val adapter: PageLayoutAdapter, private val item: SearchEvent) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onContentLongClick?.invoke(item)
    }
}

/** The last-searched strip's "delete all": clears the search history ([LastSearchedFlowCollector]). */
class DeleteAllSearchesClickListener(private val adapter: PageLayoutAdapter, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        CoroutineScope(Dispatchers.IO).launch { LastSearchedFlowCollector(adapter).invoke() }
    }
}
