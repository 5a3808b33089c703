/*
 * Lists the items of the strip given in the navigation arguments, using the hooks of
 * GeneralListFragment. The MyListViewModel is built with that strip. setupList fills the adapter
 * and records the strip id in the ViewModel. While the view is STARTED, each refreshEvents
 * emission reloads the items. A click removes one item on the ViewModel's IO dispatcher, and
 * deleting all items is left to the ViewModel.
 */
package cz.obvano.mine.ui.myListFragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.core.GeneralListFragment
import app.MyListFragmentArgs
import app.MyListViewModel
import app.core.setupToolbar
import app.core.viewBinding as viewBindingDelegate
import app.core.IncludeToolbarBinding
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MyListFragment : GeneralListFragment() {

    private val args by navArgs<MyListFragmentArgs>()
    private val viewModel by viewModel<MyListViewModel> { parametersOf(args.strip) }
    /**
     * Getter alias for the same lazily created ViewModel instance.
     */
    private val listViewModel: MyListViewModel
        get() = viewModel
    private val toolbarBinding: IncludeToolbarBinding by viewBindingDelegate(
        IncludeToolbarBinding::bind)

    override fun setupMenu() {
        // no-op
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each refresh event reloads all items, so updates replace the list instead of
                // patching it.
                listViewModel.refreshEvents.collect {
                    adapter?.loadStrips(listViewModel.loadStripItems())
                }
            }
        }
    }

    override fun setupList() {
        super.setupList()

        setupToolbar(toolbarBinding.toolbar, null, true)

        toolbarBinding.toolbar.setTitle(args.strip.title)
        binding.titleText.text = args.strip.infoMessage
        adapter?.loadStrips(listViewModel.loadStripItems())
        // The id is stored only after the first load call has been made.
        listViewModel.currentStripId.set(args.strip.id)
    }

    override fun deleteAll() {
        // Unlike the click path, this takes no adapter snapshot. The ViewModel decides which items
        // to delete and on which thread.
        listViewModel.deleteAllItems()
    }

    override fun onStripClicked(stripItem: StripItem) {
        // The local copy lets the coroutine capture the resolved instance once.
        val listViewModel = listViewModel
        listViewModel.viewModelScope.launch(listViewModel.dispatcher.io()) {
            listViewModel.remove(stripItem)
        }
    }

    override fun isGridLayout(): Boolean = false
}
