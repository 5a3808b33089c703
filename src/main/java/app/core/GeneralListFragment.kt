/*
 * Base fragment for a profile list screen that shows paged strips and offers a delete-all menu
 * action. setupList builds a StripPagingAdapter whose three click callbacks all forward to
 * onStripClicked, then attaches spacing and the adapter. The delete_all menu item opens a
 * confirmation dialog that calls deleteAll. Subclasses supply the grid-or-list choice, menu setup,
 * click handling and deletion.
 */
package app.core

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import cz.obvano.domain.model.StripItem
import org.koin.core.component.KoinComponent

abstract class GeneralListFragment : BaseProfileFragment(R.layout.fragment_general_list), KoinComponent {
    val binding by viewBinding(GeneralListBinder::invoke)
    private val toolbarBinding by viewBinding(ToolbarBinder::invoke)
    /**
     * Resolves NavigationEvents through KoinLazyProvider, from this fragment's scope or the root
     * Koin scope, at most once under synchronization.
     */
    private val lazyKoinService = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this))

    override fun isKoinAware(): Boolean {
        return true
    }

    protected abstract fun isGridLayout(): Boolean

    /** The list screen's binding, under the name the continue-watching list reads it by. */
    fun getBinding23(): GeneralListBinding = binding

    var adapter: StripPagingAdapter? = null
    /**
     * Kept as a single instance with 8 dp top spacing, so setupList can remove and re-add the same
     * object.
     */
    private val itemDecoration = TopSpacingDecoration(dpToPx(8))

    override fun onReset() {
    }

    abstract fun setupMenu()

    abstract fun onStripClicked(strip: StripItem)
    abstract fun deleteAll()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterSlideFromEnd()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        setupMenu()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete_all) {
            PrimaDualActionDialog.Factory.newInstance(getString(R_string.delete_dialog_title),
                getString(R_string.delete_dialog_message),
                getString(R_string.btn_cancel),
                getString(R_string.delete_dialog_delete),
                OverlayInfo.DELETE_OFFLINE_CONTENT,
                Callable0(::deleteAll)).show(childFragmentManager,
                "delete_all_dialog")
            // True marks the delete item as handled; all other items fall through to the
            // superclass.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupList() {
        adapter = StripPagingAdapter(
            isGridLayout(),
            lifecycle,
            onStripClicked = { strip: StripItem ->
                onStripClicked(strip)
            },
            onExpandActionClicked = { strip ->
                onStripClicked(strip)
            },
            onItemActionClicked = { strip ->
                onStripClicked(strip)
            }
        )
        // the decoration is removed first so that repeated setup does not stack it
        binding.list.removeItemDecoration(itemDecoration)
        binding.list.addItemDecoration(itemDecoration)
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter
    }
}
