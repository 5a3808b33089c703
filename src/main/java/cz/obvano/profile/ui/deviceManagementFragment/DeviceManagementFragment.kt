package cz.obvano.profile.ui.deviceManagementFragment

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.BaseProfileFragment
import app.core.DeviceManagementArgs
import app.core.DeviceManagementViewModel
import app.core.DeviceSlotAdapter
import app.core.IncludeToolbarBinding
import app.core.viewBinding
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentDeviceManagementBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account's device slots, this device first; the delete of another device's row frees its
 * slot (DeviceSlotSelectedHandler). Opened from login when every slot is taken (isFromLogin), a
 * freed slot registers this device and the app goes on.
 */
class DeviceManagementFragment : BaseProfileFragment(R.layout.fragment_device_management) {

    override val showToolbar = true

    val binding by viewBinding(FragmentDeviceManagementBinding::bind)

    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)

    val viewModel: DeviceManagementViewModel by viewModel()

    val navArgs = navArgs<DeviceManagementArgs>()

    val args: DeviceManagementArgs get() = navArgs.value

    private val adapter by lazy { DeviceSlotAdapter(DeviceSlotSelectedHandler(this)) }

    override fun setupViews() {
        // From login there is no way back: a slot has to be freed first.
        setupToolbar(toolbarBinding.toolbar, R.string.device_management_title, !args.isFromLogin)
        binding.deviceManagementDeviceRegistration.isVisible = args.isFromLogin
        binding.devicesRv.adapter = adapter
        binding.deviceManagementSupportedDevices.setOnClickListener {
            findNavController().navigate(R.id.proceed_to_webview, bundleOf("url" to SUPPORTED_DEVICES_URL))
        }
    }

    override fun bindObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.progress.isVisible = it == true }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.eventFlow.collect { adapter.submitList(it) } }
                launch { viewModel.isLoading.collect { binding.progress.isVisible = it } }
                launch {
                    viewModel.messages.events.collect {
                        // 3: no connection, 4: the server refused the removal.
                        val text = if (it == 3) R.string.device_management_no_connection else R.string.device_management_remove_failed
                        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    companion object {
        const val SUPPORTED_DEVICES_URL = "https://support.example/articles/supported-devices"
    }
}
