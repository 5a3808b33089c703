/*
 * A screen for entering a four-digit PIN, in either a create mode or an edit mode chosen by the
 * saveScreen navigation argument. Key presses write the PIN into the view model's mutablePinState,
 * and bindObservers reacts to each emitted state. When the fourth digit arrives, the screen pops
 * itself and returns the PIN under "create_pin_result". The deactivate button returns an empty
 * value under that same key. savePinState decides whether the pin view accepts input, so it must
 * be set before the first collection for a new PIN to be typeable.
 */
package cz.obvano.core.ui.createPin

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.obvano.core.R
import cz.obvano.core.databinding.FragmentCreatePinBinding
import cz.obvano.domain.model.ParentalScenario
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.CreatePinArgs
import app.core.CreatePinViewModel
import app.core.applyWindowInsets
import app.core.runSetupUi
import app.core.viewBinding

class CreatePinFragment : BaseProfileFragment(R.layout.fragment_create_pin) {

    private val binding: FragmentCreatePinBinding by viewBinding(FragmentCreatePinBinding::bind)
    val viewModel: CreatePinViewModel by viewModel()
    private val args by navArgs<CreatePinArgs>()

    override val isRetainInstance: Boolean = true

    override fun initView() {
        setupListeners()

        // In create mode, input is allowed at once. In edit mode it waits for the setNewPin click,
        // which does the same update and resize.
        if (!args.saveScreen) {
            viewModel.mutablePinState.update { it.copy(savePinState = true) }
            binding.pinview.recalculateSize()
        }

        binding.deactivatePin.isVisible = args.saveScreen
        binding.setNewPin.isVisible = args.saveScreen

        // Masked placeholder for the existing PIN until editing is enabled
        if (args.saveScreen && !viewModel.pinState.value.savePinState) {
            // This is skipped when the view model already holds savePinState = true, so an editing
            // session kept in the view model isn't masked again.
            binding.pinview.handleClose("****")
        }
        setupInsets()

        if (args.saveScreen) {
            viewModel.analytics.trackPinScreen(
                navController = findNavController(),
                screen = AppScreen.EDIT_PIN,
                screenName = "/Správa profilu/Upravit profil/Změnit PIN",
                title = "Změnit PIN",
                ume = "profile_pin_edit",
            )
        } else {
            viewModel.analytics.trackPinScreen(
                navController = findNavController(),
                screen = AppScreen.CREATE_PIN,
                screenName = "/Správa profilu/Upravit profil/Tvorba PIN",
                title = "Tvorba PIN",
                ume = "profile_pin_create",
            )
        }
    }

    // Keeps the bottom button above the window insets, on top of its original margin
    private fun setupInsets() {
        // Both margins are read once, before the insets callback. Each later callback then adds
        // the inset to the original margin instead of stacking. For example, a margin of 16 with
        // an inset of 24 gives 40 on every call, never 64.
        val normalPadding = binding.deactivatePin.marginBottom
        val savePadding = binding.cancelBtn.marginBottom

        // Only the bottom button visible in the current mode is moved: deactivatePin when editing,
        // cancelBtn when creating.
        applyWindowInsets(binding.container) { statusBarHeight ->
            if (args.saveScreen) {
                binding.deactivatePin.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = statusBarHeight + normalPadding
                }
            } else {
                binding.cancelBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = statusBarHeight + savePadding
                }
            }
        }
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pinState.collect {
                    // newCodeResult is true only while the PIN has exactly four characters, as set
                    // by the input listener.
                    if (it.newCodeResult) {
                        // This runs on the fragment's scope, not the view lifecycle scope, so it
                        // is not tied to this collection.
                        lifecycleScope.launch {
                            createPinSetup()
                        }
                        findNavController().popBackStack()
                        // The result is sent after popBackStack, under the same key and bundle
                        // field that the deactivate button uses.
                        setFragmentResult("create_pin_result", bundleOf("create_pin_result" to it.pin))
                    }
                    binding.pinview.setInteractable(it.savePinState)
                    // setNewPin is enabled only while editing is off, so it acts once to unlock
                    // the pin view.
                    binding.setNewPin.isEnabled = !it.savePinState
                }
            }
        }
    }

    private fun setupListeners() {
        // For example, typing "123" gives newCodeResult false. Typing "1234" gives true, which
        // makes the observer finish the screen. Deleting back to three digits clears the flag
        // again.
        binding.pinview.setOnInputChanged { newValue ->
            viewModel.mutablePinState.update { it.copy(pin = newValue, newCodeResult = newValue.length == 4) }
        }

        binding.setNewPin.setOnClickListener {
            viewModel.mutablePinState.update { it.copy(savePinState = true) }
            binding.pinview.recalculateSize()
        }

        binding.cancelBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.deactivatePin.setOnClickListener {
            // The view event is tracked first and the PIN_DELETE action 100 ms later. Navigation
            // and the result don't wait for either call.
            lifecycleScope.launch {
                viewModel.analytics.trackParentalView(ParentalScenario.PIN_DELETE)
                delay(100)
                viewModel.analytics.trackParental(ParentalScenario.PIN_DELETE)
            }
            findNavController().popBackStack()
            setFragmentResult("create_pin_result", bundleOf("create_pin_result" to ""))
        }
    }

    /** The navigation arguments, as CreatePinSetupContinuation names them. */
    val safeArgs: CreatePinArgs get() = args

    // PIN_CREATE for a new PIN, PIN_CHANGE for a changed one (CreatePinSetupContinuation, the fuller copy).
    private suspend fun createPinSetup() = runSetupUi()

    /** The PIN removal's tracking, as the deactivate click (ViewClickListener kind 3) launches it: the view event, then the action 100 ms later. */
    class DeletePinJob(private val fragment: CreatePinFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        // This runs the same two tracking calls, with the same 100 ms gap, as the deactivate
        // click. It does no navigation and sets no result.
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.viewModel.analytics.trackParentalView(ParentalScenario.PIN_DELETE)
            delay(100)
            fragment.viewModel.analytics.trackParental(ParentalScenario.PIN_DELETE)
        }
    }
}
