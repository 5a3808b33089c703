package app.core

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import cz.obvano.core.ui.common.PinView
import cz.obvano.core.ui.pinPassword.Reason
import cz.obvano.domain.model.ParentalScenario
import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** BindingRefreshCollector plays the PIN dialog's animation. */
typealias BindingOwner = PinDialog

/**
 * The PIN a PIN-locked profile asks before it is picked: four digits checked with the backend
 * (PinViewModel.sendPin). A wrong one plays the animation and shows the PIN view's error; the right
 * one answers as the PIN / password check does ("pin_password_result") and closes.
 */
class PinDialog : DialogFragment(R.layout.dialog_pin) {

    val binding by viewBinding(DialogPinBinding::bind)
    val viewModel: PinViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val profile = requireArguments().getParcelable<UserProfile>(ARG_PROFILE)
        viewModel.parentalScenario = ParentalScenario.PIN_ACCESS
        viewModel.state.update { it.copy(userProfile = profile) }
        binding.pinview.setOnInputChanged { pin ->
            viewModel.state.update { it.copy(currentPin = pin) }
            if (pin.length == 4) viewModel.sendPin()
        }
        viewLifecycleOwner.lifecycleScope.launch { PinDialogStartCollector(this@PinDialog, this@PinDialog).collect() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.map { it.resource }.distinctUntilChanged().collect { resource ->
                    if (resource.result !is ApiResult.Success) return@collect
                    if (resource.data == true) {
                        setFragmentResult(
                            "pin_password_result",
                            bundleOf("pin_password_result" to true, "pin_password_reason" to Reason.PICK_PROFILE)
                        )
                        dismiss()
                    } else {
                        binding.pinview.showError(0, PinView.TYPE_ERROR_PIN)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_PROFILE = "profile"

        /** Asks the profile's PIN over [fragment]; the answer goes to the fragment's result listeners. */
        fun show(fragment: Fragment, profile: UserProfile) =
            PinDialog().apply { arguments = bundleOf(ARG_PROFILE to profile) }.show(fragment.parentFragmentManager, "PinDialog")
    }
}

/** The animation's frame range, as BindingRefreshCollector names it. */
fun LottieAnimationView.setFrameRange(minFrame: Int, maxFrame: Int) = setMinAndMaxFrame(minFrame, maxFrame)

/** Plays the animation, as BindingRefreshCollector names it. */
fun LottieAnimationView.play() = playAnimation()
