/*
 * Shows the downloaded media as a list. The toolbar title and subtitle come from navigation
 * arguments. setupViews wires the toolbar, list and adapter, and bindObservers feeds the view
 * model's downloadedMedia flow through DownloadsCollector into that adapter. Card taps and
 * single-item deletes go to small handler classes that keep a reference back to this fragment. The
 * delete-all menu item asks for confirmation before the view model clears every download on its io
 * dispatcher. deleteDialogShown is shared state between SingleDeleteDialogLauncher and
 * DeleteDialogDismissHandler.
 */
package cz.obvano.mine.ui.downloadedFragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.BaseProfileFragment
import app.core.DownloadedAdapter
import app.core.DownloadedFragmentArgs
import app.core.DownloadedViewModel
import app.core.FragmentGeneralListBinding
import app.core.IncludeToolbarBinding
import app.core.OverlayInfo
import app.core.PrimaDualActionDialog
import app.core.R
import app.core.TopSpacingDecoration
import app.core.dpToPx
import app.core.viewBinding

class DownloadedFragment : BaseProfileFragment(R.layout.fragment_general_list) {

    val viewModel by viewModel<DownloadedViewModel>()
    val binding by viewBinding(FragmentGeneralListBinding::bind)
    val toolbarBinding: IncludeToolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    val navArgs by navArgs<DownloadedFragmentArgs>()
    val itemDecoration = TopSpacingDecoration(dpToPx(8))
    override val toolbarEnabled = true

    /**
     * Set by SingleDeleteDialogLauncher and cleared by DeleteDialogDismissHandler, so a repeated
     * tap does not open a second dialog while one is showing.
     */
    var deleteDialogShown = false

    /**
     * Lazy and held by the fragment rather than its view, so it is built on first access and the
     * same instance is reused when the view is recreated.
     */
    val adapter by lazy {
        DownloadedAdapter(
            onPlayClick = CardActionHandler(this),
            onDeleteClick = SingleDeleteDialogLauncher(this)
        )
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so list updates only reach a started view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadedMedia.collect(DownloadsCollector(this@DownloadedFragment))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_general_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete_all) {
            PrimaDualActionDialog.Factory.newInstance(
                title = getString(R.string.delete_dialog_title),
                message = getString(R.string.delete_dialog_message),
                negative = getString(R.string.btn_cancel),
                positive = getString(R.string.delete_dialog_delete),
                buttonF = OverlayInfo.DELETE_OFFLINE_CONTENT,
                onPositive = {
                    val model = viewModel
                    model.viewModelScope.launch(model.dispatchers.io) {
                        model.removeAllDownloads()
                    }
                }
            ).show(childFragmentManager, "delete_all_dialog")
            // Returning true marks the event as consumed, and every other item falls through to
            // the base class.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupViews() {
        // Inicializácia Toolbaru
        setToolbar(toolbarBinding.toolbar, null, showTimer = true)
        toolbarBinding.toolbar.title = navArgs.title

        binding.offlineMediaRv.apply {
            // The decoration belongs to the fragment and outlives the view, so it is removed
            // before being added to keep the spacing from stacking if setupViews runs again.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            setHasFixedSize(true)
            adapter = this@DownloadedFragment.adapter
        }
        binding.subtitle.text = navArgs.subtitle
        viewModel.screenTitle.value = navArgs.title
    }
}
