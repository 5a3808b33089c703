/*
 * Shows the user's downloaded media in a list and lets them play or delete items. The view model's
 * downloadedMedia flow feeds the adapter, whose click callbacks come back into this fragment.
 * Playing opens the offline video screen only for premium subscribers. Both deletion paths, one
 * item or all through the menu, pass through a confirmation dialog before the view model is asked
 * to delete. Each resume checks the login state and leaves the screen when it is Empty.
 */
package cz.obvano.app.ui.offlineMediaFragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import cz.obvano.app.R
import cz.obvano.app.databinding.FragmentOfflineMediaBinding
import app.core.IncludeToolbarBinding
import app.core.BaseProfileFragment
import app.core.DownloadedMediaAdapter
import app.core.LoginState
import app.core.DownloadedViewModel as OfflineMediaViewModel
import app.core.OverlayInfo
import app.core.PrimaDualActionDialog
import app.core.ProceedToOfflineVideo
import app.core.SubscriptionTier
import app.core.TopSpacingDecoration
import app.core.dpToPx
import app.core.createViewModel
import app.core.getScope
import app.core.navigateWithOptions
import app.core.viewBinding as viewBindingDelegate
import kotlinx.coroutines.launch

class OfflineMediaFragment : BaseProfileFragment(R.layout.fragment_offline_media) {

    private val binding by viewBindingDelegate(FragmentOfflineMediaBinding::bind)
    private val toolbarBinding by viewBindingDelegate(IncludeToolbarBinding::bind)
    /**
     * The view model is built on first access with no lock, so that first access must come from
     * one thread only.
     */
    private val viewModel: OfflineMediaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel(
            OfflineMediaViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            getScope(),
            null
        )
    }
    /**
     * One shared instance, so setupUi can remove it before adding it again and never stack
     * duplicate spacing.
     */
    private val spacingDecoration = TopSpacingDecoration(dpToPx(8))

    private val adapter: DownloadedMediaAdapter by lazy {
        DownloadedMediaAdapter(
            onMediaClick = { media, _ ->
                if (viewModel.userRepository.getSubscriptionCode() == SubscriptionTier.PREMIUM.code) {
                    findNavController().navigateWithOptions(ProceedToOfflineVideo(media.playId), null)
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.downloaded_media_not_premium),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            onDeleteClick = { playId ->
                showDeleteDialog { viewModel.deleteMedia(playId) }
            }
        )
    }

    override val isToolbarEnabled: Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_general_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete_all) {
            showDeleteDialog { viewModel.deleteAll() }
            // Returning true marks the click as handled; every other item falls through to the
            // superclass.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reads the current login value on every resume, so logging out elsewhere also pops this
        // screen, and offlineFragment itself, off the back stack.
        if (viewModel.preferences.isLoggedInFlow.value is LoginState.Empty) {
            findNavController().popBackStack(R.id.offlineFragment, true)
        }
    }

    override fun bindObservers() {
        // Collect the downloaded media only while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadedMedia.collect {
                    // Each emission replaces the adapter's whole list.
                    adapter.updateData(it)
                }
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun setupUi() {
        setupToolbar(toolbarBinding.toolbar, R.string.downloaded_media_title, true)

        // Locks the activity to portrait, either way up, using the sensor.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        binding.offlineMediaRv.apply {
            removeItemDecoration(spacingDecoration)
            addItemDecoration(spacingDecoration)
            setHasFixedSize(true)
            adapter = this@OfflineMediaFragment.adapter
        }
    }

    /**
     * Cancel does nothing; the block runs only from the right-hand delete button.
     */
    private fun showDeleteDialog(block: () -> Unit) {
        PrimaDualActionDialog.newInstance(
            getString(R.string.delete_dialog_title),
            getString(R.string.delete_dialog_message),
            getString(R.string.btn_cancel),
            getString(R.string.delete_dialog_delete),
            OverlayInfo.DELETE_OFFLINE_CONTENT,
            onRightClick = { block() }
        ).show(childFragmentManager, "delete_dialog")
    }
}
