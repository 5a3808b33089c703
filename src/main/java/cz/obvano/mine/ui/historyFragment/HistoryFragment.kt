/*
 * Shows the pages of one strip, taken from the navigation arguments, as a non-grid list by filling
 * the hooks of GeneralListFragment. The HistoryViewModel is created with that strip, and setupList
 * loads the first pages into the adapter. bindObservers then reloads them on every refreshEvents
 * emission. Deleting one item or all items runs on the ViewModel's scope with its IO dispatcher.
 */
package cz.obvano.mine.ui.historyFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.core.GeneralListFragment
import app.core.HistoryFragmentArgs
import app.core.HistoryViewModel
import app.core.setupToolbar
import app.core.viewBinding as viewBindingDelegate
import app.core.IncludeToolbarBinding
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HistoryFragment : GeneralListFragment() {

    private val args by navArgs<HistoryFragmentArgs>()
    /**
     * The strip from navArgs is passed to Koin as a parameter, so the arguments must be present
     * when the ViewModel is first accessed.
     */
    private val viewModel by viewModel<HistoryViewModel> { parametersOf(args.strip) }
    private val toolbarBinding: IncludeToolbarBinding by viewBindingDelegate(
        IncludeToolbarBinding::bind)

    override fun setupMenu() {
        // no-op
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // every emission while visible replaces the adapter's pages.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshEvents.collect {
                    adapter?.loadStrips(viewModel.loadPages())
                }
            }
        }
    }

    override fun setupList() {
        super.setupList()

        setupToolbar(toolbarBinding.toolbar, null, true)

        toolbarBinding.toolbar.setTitle(args.strip.title)
        binding.titleText.text = args.strip.infoMessage
        adapter?.loadStrips(viewModel.loadPages())
    }

    override fun deleteAll() {
        // Only the items the adapter has loaded so far are removed; a null adapter gives an empty
        // list.
        val strips = adapter?.snapshot()?.items ?: emptyList()
        // viewModelScope ties the removal to the ViewModel rather than the view, so leaving the
        // screen does not cancel it.
        viewModel.viewModelScope.launch(viewModel.dispatcher.io()) {
            viewModel.removeAll(strips)
        }
    }

    override fun onStripClicked(stripItem: StripItem) {
        // A click removes the clicked item instead of opening it.
        viewModel.viewModelScope.launch(viewModel.dispatcher.io()) {
            viewModel.remove(stripItem)
        }
    }

    override fun isGridLayout(): Boolean = false
}
