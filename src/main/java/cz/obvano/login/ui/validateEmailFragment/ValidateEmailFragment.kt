/*
 * Shows the screen that asks the user to confirm the e-mail address passed in the navigation
 * arguments, and lets them check, resend or open their mail app. Tapping the check button starts a
 * background check in the view model, and the shouldRefresh flag blocks overlapping checks. Three
 * flows from the view model are collected while the view is started. eventFlow reports the resend
 * result, stateFlow signals an already-verified address, and effectFlow delivers the check result,
 * which ends loading, re-enables checking and navigates on success.
 */
package cz.obvano.login.ui.validateEmailFragment

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.ValidateEmailViewModel as ContentViewModel
import app.core.FragmentValidateEmailBinding
import app.core.IncludeToolbarBinding
import app.core.NavigationEvents
import app.core.R
import app.core.ResponsiveSizes
import app.core.ScreenAnalytics
import app.core.ValidateEmailFragmentArgs
import app.core.analyticsContext
import app.core.applyWindowInsets
import app.core.makeSnackbar
import app.core.setEnterSlideFromEnd
import common.setFormattedText
import app.core.viewBinding

class ValidateEmailFragment: BaseProfileFragment(R.layout.fragment_validate_email) {

    private val binding: FragmentValidateEmailBinding by viewBinding(FragmentValidateEmailBinding::bind)
    private val toolbarBinding: IncludeToolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    private val args: ValidateEmailFragmentArgs by navArgs()
    private val viewModel: ContentViewModel by viewModel()
    /**
     * Starts true, so the first tap runs a check.
     */
    private var shouldRefresh: Boolean = true

    override val hasToolbar: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterSlideFromEnd()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables checking on every return to the screen, so a check that never delivered a
        // result cannot keep the button locked.
        shouldRefresh = true
    }

    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, null, args.textCenter)

        binding.validateEmailSubtitle.setFormattedText(
            getString(
                R.string.validate_email_subtitle,
                args.email
            )
        )

        binding.validateEmailCheck.addOnClickListener {
            // The check starts only while shouldRefresh is true; its result and onResume set it back.
            if (shouldRefresh) {
                shouldRefresh = false
                viewModel.loading.set(true)
                // The address is read here, before the coroutine starts, so the background work
                // does not touch the fragment's arguments.
                val email = args.email
                // Runs in the view model's scope, so the check is not cancelled with the view. Its
                // outcome arrives only through effectFlow.
                viewModel.viewModelScope.launch(viewModel.dispatchers.background()) {
                    viewModel.checkEmailValidated(email)
                }
            }
        }

        binding.validateEmailOpenMail.setOnClickListener {
            openMail()
        }

        ResponsiveSizes.setTabletPadding(binding.validateEmailCheck, 1)
        ResponsiveSizes.setTabletPadding(binding.validateEmailOpenMail, 1)

        binding.validateEmailSendAgain.setOnClickListener {
            resend()
        }

        // original margin
        val margin = (binding.validateEmailCheck.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        // keeps the check button above the bottom inset
        applyWindowInsets(binding.container) { size ->
            val params = binding.validateEmailCheck.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = size + margin
            binding.validateEmailCheck.layoutParams = params
        }

        // Registers this screen with fixed path, title and event name strings for analytics.
        ScreenAnalytics.setupAnalytics(
            viewModel.analytics,
            analyticsContext(),
            AppScreen.VALIDATE_EMAIL,
            "/Registrace/Aktivate",
            "Aktivujte si účet",
            "register_activate"
        )
    }

    override fun bindObservers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts when it starts again, so no
            // snackbar or dialog is shown while the screen is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { isSuccess ->
                    if (isSuccess) {
                        viewModel.analytics.trackResendSuccess()
                        binding.container.makeSnackbar(getString(R.string.validate_email_request_success))
                    } else {
                        binding.container.makeSnackbar(getString(R.string.validate_email_request_fail))
                        viewModel.errorDialogs.showAlert(getString(R.string.validate_email_request_fail))
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any emission, whatever its value, shows the already-verified message.
                viewModel.stateFlow.collect {
                    binding.container.makeSnackbar(getString(R.string.error_email_confirm_already_verified_subtitle))
                    viewModel.errorDialogs.showAlert(getString(R.string.error_email_confirm_already_verified_subtitle))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectFlow.collect { isValidated ->
                    viewModel.loading.set(false)
                    // Loading is cleared and checking re-enabled before branching, so the user can
                    // check again after either outcome.
                    shouldRefresh = true
                    if (isValidated) {
                        viewModel.analytics.trackEmailValidated()
                        // Only a confirmed address leaves this screen.
                        viewModel.navigator.navigate(NavigationEvents.Destination.EmailValidated.route, null)
                    } else {
                        binding.container.makeSnackbar(getString(R.string.validate_email_not_validated))
                        viewModel.errorDialogs.showAlert(getString(R.string.validate_email_not_validated))
                    }
                }
            }
        }
    }

    /** Sends the confirmation e-mail to the address again; the result comes back through eventFlow. */
    private fun resend() {
        // Unlike the check, this has no guard, so each tap sends a new request.
        viewModel.requestNewEmail(args.email)
    }

    /** Opens the user's e-mail app. */
    private fun openMail() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app handles the e-mail category, the tap does nothing instead of failing to start
        // an activity.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }
}
