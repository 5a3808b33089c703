/*
 * Shows the offline screen and leaves it when the network is back. After setup, a view-model flow
 * decides whether the offline button is visible. Each resume registers a back handler that
 * finishes the activity and refreshes the download states. It then pops this screen if the network
 * status is already online. The back handler is removed again in onStop.
 */
package cz.obvano.app.ui.offlineFragment

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import cz.obvano.app.R
import cz.obvano.app.databinding.FragmentOfflineBinding
import app.core.BaseProfileFragment
import app.core.NetworkState
import app.core.OfflineViewModel
import app.core.ViewClickListener
import app.core.applyWindowInsetsListener
import app.core.viewBinding as binding
import app.core.dpToPx
import app.core.setEnterAndReturnFade
import common.setFormattedText
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfflineFragment: BaseProfileFragment(R.layout.fragment_offline) {
    override val isBackPressEnabled: Boolean = true

    private val binding by binding(FragmentOfflineBinding::bind)
    private val viewModel: OfflineViewModel by viewModel()

    override fun setupViews() {
        // Keep the content above the bottom system inset
        applyWindowInsetsListener(binding.container) { insets ->
            val container = binding.container
            // Only the bottom padding changes, to the inset plus 16 dp; with a 48 px inset and 16
            // dp at 32 px, it is 80 px.
            container.setPadding(container.paddingLeft, container.paddingTop,
                container.paddingRight, insets.bottom + 16.dpToPx)
        }

        binding.offlineBtn.setOnClickListener(ViewClickListener(this, 1))

        binding.exampleText.setFormattedText(getString(R.string.offline_screen_info_text))
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view goes below STARTED and restarts on return, so the
            // button is not updated while the screen is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.offlineButtonVisibility.collect(OfflineButtonVisibilityCollector(this@OfflineFragment))
            }
        }
    }

    private class OfflineButtonVisibilityCollector(private val fragment: OfflineFragment): FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            // An empty list hides the button; any element shows it.
            fragment.binding.offlineBtn.isVisible = value.isNotEmpty()
        }
    }

    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back closes the whole activity instead of returning to an earlier screen.
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterAndReturnFade()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)

        viewModel.fulfillDownloadStates()

        // The status is read once per resume, so going online while this screen is open is not
        // seen here.
        if (viewModel.networkStatus.state.value is NetworkState.Online) {
            findNavController().popBackStack(R.id.offlineFragment, true)
        }
    }

    override fun onStop() {
        // This undoes the registration made in onResume.
        backPressedCallback.remove()
        super.onStop()
    }
}
