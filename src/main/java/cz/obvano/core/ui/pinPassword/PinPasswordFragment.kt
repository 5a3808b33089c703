/*
 * Wires the password screen to PinPasswordViewModel. setupViews keeps the continue button disabled
 * until text is entered, then sends the typed password and the scenario argument to checkPassword.
 * bindObservers collects the verdict while the view is at least started. A true verdict is posted
 * as a fragment result before the back stack is popped. A false verdict puts an error on the
 * input, and the next edit clears it. The arguments reason, scenario and isKidsProfile are read
 * from the bundle on each access, not cached.
 */
package cz.obvano.core.ui.pinPassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.core.ActionGlobalToForgottenPassword
import app.core.BaseProfileFragment
import app.core.IncludeToolbarBinding
import app.core.setEnterSlideFromEnd
import app.core.viewBinding
import cz.obvano.core.R
import cz.obvano.core.databinding.FragmentPinPasswordBinding
import cz.obvano.domain.model.ParentalScenario
import cz.obvano.domain.model.Scenario
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The parental check before a profile is picked, managed or created: the account password is
 * asked and verified. A right password answers the screen that asked ("pin_password_result" with
 * the reason and whether a kids profile is meant) and closes; a wrong one shows an error.
 */
class PinPasswordFragment : BaseProfileFragment(R.layout.fragment_pin_password) {

    val binding by viewBinding(FragmentPinPasswordBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    private val viewModel: PinPasswordViewModel by viewModel()

    override val hasToolbar: Boolean = true

    /**
     * A missing key or a value of another type gives null, and that null is then put into the
     * result bundle as the reason.
     */
    @Suppress("DEPRECATION")
    private val reason: Reason?
        get() = arguments?.get("reason") as? Reason

    @Suppress("DEPRECATION")
    private val scenario: ParentalScenario
        get() = arguments?.get("scenario") as? ParentalScenario ?: ParentalScenario.NONE

    /**
     * getBoolean yields false for a missing key, and the elvis covers a fragment that has no
     * arguments.
     */
    private val isKidsProfile: Boolean
        get() = arguments?.getBoolean("isKidsProfile") ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterSlideFromEnd()
    }

    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, null, true)
        binding.pinPasswordContinueBtn.setText(R.string.btn_continue)
        binding.pinPasswordContinueBtn.isEnabled = false
        binding.pinPasswordInputEd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit removes an earlier wrong-password error. An empty field disables the
                // button again, so deleting the last character turns it off.
                binding.pinPasswordInput.error = null
                binding.pinPasswordContinueBtn.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.pinPasswordContinueBtn.addOnClickListener {
            viewModel.checkPassword(binding.pinPasswordInputEd.text?.toString().orEmpty(), scenario)
        }
        binding.pinPasswordForgotten.setOnClickListener {
            // The forgotten-password route is always opened with Scenario.NONE, whatever scenario
            // this screen received.
            findNavController().navigate(ActionGlobalToForgottenPassword(Scenario.NONE))
        }
        viewModel.analytics.trackParentalView(scenario)
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is started. The view model's channel has no
            // buffer, so a verdict sent while the view is stopped waits until collection resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.passwordResult.collect { valid ->
                    if (valid) {
                        // The result is set before popBackStack, so the screen below already has
                        // it when it comes back. The same constant serves as the request key and
                        // as the boolean entry inside the bundle.
                        setFragmentResult(
                            PIN_PASSWORD_RESULT,
                            bundleOf(
                                PIN_PASSWORD_RESULT to true,
                                "pin_password_reason" to reason,
                                "pin_password_is_kid" to isKidsProfile,
                            )
                        )
                        findNavController().popBackStack()
                    } else {
                        binding.pinPasswordInput.error = getString(R.string.pin_password_wrong)
                    }
                }
            }
        }
    }

    companion object {
        const val PIN_PASSWORD_RESULT = "pin_password_result"
    }
}
