/*
 * Runs a password-reset request screen: the user types an email address, the continue button is
 * enabled only while the text passes isValidEmail, and tapping it sets the loading flag and hands
 * the address to the view model. setupViews wires input, validation, keyboard-inset handling and
 * screen analytics, and bindObservers collects the view model's reset-result and user-not-found
 * flows while the view is at least STARTED. A result clears the loading flag, and a true result
 * also tracks the sent email and shows a confirmation dialog.
 */
package cz.obvano.core.ui.forgottenPasswordFragment

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs

import cz.obvano.core.R
import cz.obvano.core.databinding.FragmentForgottenPasswordBinding
import app.core.IncludeToolbarBinding
import cz.obvano.domain.model.Scenario

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.core.AppScreen
import app.core.BaseProfileFragment
import app.ForgottenPasswordFragmentArgs
import app.ForgottenPasswordViewModel
import app.core.OverlayInfo
import app.core.PrimaryActionDialog
import app.core.ResponsiveSizes
import app.actionHandler
import app.core.applyWindowInsets
import app.isValidEmail
import app.core.showKeyboard
import app.core.viewBinding

class ForgottenPasswordFragment :
    BaseProfileFragment(R.layout.fragment_forgotten_password) {

    override fun getToolbarState(): Boolean = true

    private val binding by viewBinding(FragmentForgottenPasswordBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    private val viewModel: ForgottenPasswordViewModel by viewModel()
    private val args by navArgs<ForgottenPasswordFragmentArgs>()
    /**
     * Assigned each time a true reset result arrives, so it refers to the most recently created
     * dialog.
     */
    private var emailSentDialog: PrimaryActionDialog? = null

    override fun setupViews() {
        setupToolbar(
            toolbarBinding.toolbar,
            R.string.forgotten_password_title,
            true
        )
        ResponsiveSizes.LayoutUtils.applyTabletPadding(binding.root)
        // Focus and the keyboard are requested only when the field holds no non-blank text.
        if (binding.forgottenPasswordEmailEd.text.isNullOrBlank()) {
            binding.forgottenPasswordEmailEd.requestFocus()
            binding.forgottenPasswordEmailEd.showKeyboard()
        }

        binding.forgottenPasswordContinueBtn.addOnClickListener {
            viewModel.loading.set(true)
            // Clearing focus lets the focus-change listener below re-check the address before the
            // request is made.
            binding.forgottenPasswordEmail.clearFocus()
            viewModel.resetPassword(binding.forgottenPasswordEmail.editText?.text.toString())
        }

        binding.forgottenPasswordEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Runs after every edit, so the button tracks the current text rather than the
                // text at setup.
                binding.forgottenPasswordContinueBtn.isEnabled = p0.toString().isValidEmail()
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        ResponsiveSizes.LayoutUtils.applyTabletWidth(binding.forgottenPasswordContinueBtn)

        binding.forgottenPasswordEmailEd.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val email = binding.forgottenPasswordEmail.editText?.text?.toString()
                // Blank text shows no error; only non-blank text that fails isValidEmail gets the
                // message, and any other case clears the error with an empty string.
                if (!email.isNullOrBlank() && !email.isValidEmail()) {
                    binding.forgottenPasswordEmail.error = getString(R.string.wrong_email)
                } else {
                    binding.forgottenPasswordEmail.error = ""
                }
            }
        }

        // Keep the continue button above the keyboard
        val initialBottomMargin =
            (binding.forgottenPasswordContinueBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // The original margin is read once, before any callback, so each inset is added to that
        // fixed base. For example, a base of 16 with an inset of 300 gives 316, and a later inset
        // of 0 restores 16 instead of stacking margins.
        applyWindowInsets(binding.container) { imeBottomInset ->
            binding.forgottenPasswordContinueBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = imeBottomInset + initialBottomMargin
            }
        }

        // The scenario is sent only when it is not NONE; otherwise null is passed.
        viewModel.analytics.trackScreen(
            actionHandler = actionHandler(),
            screenName = AppScreen.FORGOTTEN_PASSWORD,
            screenPath = "/Zapomenut\u00e9 heslo",
            screenTitle = "Zapomenut\u00e9 heslo",
            contentLabel = "form_renew",
            scenario = args.scenario.takeIf { it != Scenario.NONE }?.analyticsId,
            miscValue = "zadejte e-mail"
        )
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.resetResult.collect {
                    val resultEvent = it
                    viewModel.loading.set(false)
                    // A false result only clears the loading flag and shows nothing.
                    if (resultEvent) {
                        viewModel.analytics.trackEmailSent()
                        emailSentDialog = PrimaryActionDialog.DialogFactory.createWithDefaults(
                            title = getString(R.string.forgotten_password_alert_title),
                            message = getString(R.string.forgotten_password_alert_message),
                            actionLabel = getString(R.string.btn_ok),
                            navigationModel = ForgottenPasswordNavigation(this@ForgottenPasswordFragment),
                            overlayInfo = OverlayInfo.FORGOTTEN_PASSWORD_RESEND
                        )
                        // The dialog is shown through the child fragment manager under a fixed
                        // tag.
                        emailSentDialog?.show(this@ForgottenPasswordFragment.childFragmentManager, TAG_EMAIL_SENT)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userNotFound.collect {
                    // The emitted value is ignored; each emission sets the same error text on the
                    // email field.
                    binding.forgottenPasswordEmail.error = getString(R.string.error_user_does_not_exist)
                }
            }
        }
    }

    companion object {
        /**
         * The tag under which the confirmation dialog is shown.
         */
        private const val TAG_EMAIL_SENT = "email_sent"
    }
}
