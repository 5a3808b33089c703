/*
 * Shows a strip's items as a non-grid list, with the toolbar title and description taken from the
 * strip in the navigation arguments. setupList fills the adapter from the view model's strip
 * state, then submits the strip title to its dispatchers. Bulk and per-item actions launch
 * coroutine blocks in the view model's scope on its io dispatcher. bindObservers collects
 * eventFlow, and ProgressCollector reloads the adapter from a fresh strip state on each event.
 */
package cz.obvano.mine.ui.continueWatchingFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.core.ContinueWatchingFragmentArgs
import app.core.DeleteAllWatchingCoroutine
import app.core.DeleteItemContinuation
import app.core.GeneralListFragment
import app.core.IncludeToolbarBinding
import app.core.StripDetailViewModel3
import app.core.setupToolbar
import app.core.viewBinding

class ContinueWatchingFragment : GeneralListFragment() {

    /**
     * The strip here is read in setupList and is also the Koin parameter for the view model, so it
     * must be present before the first access.
     */
    private val stateViewModel by navArgs<ContinueWatchingFragmentArgs>()
    val pageViewModel: StripDetailViewModel3 by viewModel {
        parametersOf(stateViewModel.strip)
    }

    private val toolbarBinding: IncludeToolbarBinding by viewBinding(ToolbarBinder)

    override val toolbarVisible: Boolean
        get() = true

    override fun setupList() {
        super.setupList()
        setupToolbar(toolbarBinding.toolbar, null, true)

        // Title
        toolbarBinding.toolbar.title = stateViewModel.strip.title
        // Description
        getBinding23().description.text = stateViewModel.strip.perex

        // Load data
        adapter?.loadStrips(pageViewModel.createStripState())

        pageViewModel.dispatchers.submit(stateViewModel.strip.title)
    }

    /**
     * viewModelScope is used rather than the view's scope, so the block keeps running after the
     * view is destroyed, until the view model is cleared.
     */
    override fun deleteAll() {
        pageViewModel.viewModelScope.launch(
            pageViewModel.dispatcherProvider.io(),
            block = DeleteAllWatchingCoroutine(pageViewModel, null)
        )
    }

    override fun onStripClicked(item: StripItem) {
        // The clicked item and the view model are handed to the block, which runs on the io
        // dispatcher.
        pageViewModel.viewModelScope.launch(
            pageViewModel.dispatcherProvider.io(),
            block = DeleteItemContinuation(
                pageViewModel,
                item,
                null
            )
        )
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts with a new
            // collector when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pageViewModel.eventFlow.collect(ProgressCollector(fragment = this@ContinueWatchingFragment))
            }
        }
    }

    override fun onReset() {
    }

    override fun isGridLayout(): Boolean = false

    override fun setupMenu() {
    }

}
