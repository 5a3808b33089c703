/*
 * Runs the change-password screen: listeners on the two password fields feed the view model, and
 * the save button sends the new password on the IO dispatcher. Three collectors, each running only
 * while the view is at least STARTED, push view-model state back into the views. The user-info
 * collector fills the email and attaches the field watchers. The button-state collector enables
 * save and ends loading, and the field-error collector shows errors on the matching inputs.
 */
package cz.obvano.profile.ui.changePassword

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core.IncludeToolbarBinding
import cz.obvano.profile.R
import cz.obvano.profile.databinding.FragmentChangePasswordBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.ApiResult
import app.core.BaseProfileFragment
import app.core.ChangePasswordViewModel
import app.core.CurrentPasswordFocusListener
import app.core.CurrentPasswordTextWatcher
import app.core.NewPasswordFocusListener
import app.core.NewPasswordTextWatcher
import app.core.applyWindowInsets
import app.core.hasText
import app.core.setupInputLayout
import app.core.viewBinding

class ChangePasswordFragment : BaseProfileFragment(R.layout.fragment_change_password) {

    val binding: FragmentChangePasswordBinding by viewBinding(FragmentChangePasswordBinding::bind)

    private val toolbarBinding: IncludeToolbarBinding by viewBinding(IncludeToolbarBinding::bind)

    val viewModel: ChangePasswordViewModel by viewModel()

    /**
     * Watchers are made once per fragment instance, not per view, so the same objects are removed
     * and re-added each time user info is collected.
     */
    private val currentPasswordTextWatcher = CurrentPasswordTextWatcher(this)

    private val newPasswordTextWatcher = NewPasswordTextWatcher(this)

    override val isToolbarEnabled = true

    override fun setupViews() {
        with(toolbarBinding) {
            setupToolbar(toolbar, R.string.change_password_title, showBackButton = true)
        }
        with(binding) {
            changePasswordSave.addOnClickListener {
                // Clearing focus calls the focused field's focus listener with focus lost before
                // the request starts.
                binding.root.clearFocus()
                // Loading is switched off only by the button-state collector, and only when the
                // result is not Unauthorized.
                viewModel.loadingState.set(true)
                // The state is read before switching to the IO dispatcher
                val state = viewModel.buttonState.value
                // Launched in the view model's scope, so the request is not cancelled when this
                // fragment's view is destroyed.
                viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io) {
                    viewModel.sendNewPassword(state)
                }
            }
            changePasswordNewPassword.editText?.onFocusChangeListener =
                NewPasswordFocusListener(this@ChangePasswordFragment, 1)
            changePasswordCurrentPassword.editText?.onFocusChangeListener =
                CurrentPasswordFocusListener(this@ChangePasswordFragment, 1)

            // The layout margin is read once, before any insets are applied, so each inset
            // callback adds to the original value: margin 16 and inset 48 give 64 every time, not
            // 112 on a second call. Without margin params it falls back to 0.
            val changePasswordSaveInitBottomMargin =
                (changePasswordSave.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0
            applyWindowInsets(this@ChangePasswordFragment, container) { bottomInset ->
                binding.changePasswordSave.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = bottomInset + changePasswordSaveInitBottomMargin
                }
            }
        }
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // this block can run several times for one view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userInfo.collect { userInfo ->
                    with(binding) {
                        email.text = userInfo?.email ?: ""
                        changePasswordCurrentPassword.setupInputLayout()
                        // Each field keeps one watcher: it is taken off before it is added again.
                        changePasswordCurrentPassword.editText?.removeTextChangedListener(currentPasswordTextWatcher)
                        changePasswordCurrentPassword.editText?.addTextChangedListener(
                            currentPasswordTextWatcher
                        )
                        changePasswordNewPassword.setupInputLayout()
                        changePasswordNewPassword.editText?.removeTextChangedListener(newPasswordTextWatcher)
                        changePasswordNewPassword.editText?.addTextChangedListener(
                            newPasswordTextWatcher
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.buttonState.collect {
                    with(binding) {
                        // Save is enabled only when both the old and the new password pass
                        // hasText.
                        changePasswordSave.isEnabled =
                            it.oldPassword.hasText() && it.newPassword.hasText()
                        // For an Unauthorized result the loading state stays as the click handler
                        // set it.
                        if (it.request.result !is ApiResult.Unauthorized) {
                            viewModel.loadingState.set(false)
                        }
                        if (it.request.result is ApiResult.Success) {
                            // On success the screen closes by popping the back stack.
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fieldErrors.collect {
                    with(binding) {
                        // Only keys present in the map are applied. A missing key leaves that
                        // field's current error as it was.
                        it["newPassword"]?.let {
                            changePasswordNewPassword.error = it
                        }
                        it["oldPassword"]?.let {
                            changePasswordCurrentPassword.error = it
                        }
                    }
                }
            }
        }
    }
}
