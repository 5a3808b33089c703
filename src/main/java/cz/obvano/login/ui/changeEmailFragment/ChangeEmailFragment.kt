/*
 * Shows a screen where the user types an email and continues to the password step. setupViews
 * wires the toolbar, the continue button's navigation, a text watcher that enables the button only
 * while the field holds text, and a bottom margin that follows the window's bottom inset.
 */
package cz.obvano.login.ui.changeEmailFragment

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import app.core.IncludeToolbarBinding
import cz.obvano.login.databinding.FragmentChangeEmailBinding
import app.core.BaseProfileFragment
import app.core.R
import app.core.ResponsiveSizes
import app.core.applyWindowInsets
import app.core.viewBinding

class ChangeEmailFragment : BaseProfileFragment(R.layout.fragment_change_email) {

    val binding by viewBinding(FragmentChangeEmailBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    override val isToolbarVisible = true

    override fun setupViews() {
        setupToolbar(
            toolbarBinding.toolbar,
            title = null,
            updateStatusBarIcons = true,
        )
        // The navigation action takes no arguments, so this call does not pass the typed email to
        // the next screen.
        binding.changeEmailContinueBtn.setOnClickListener {
            findNavController().navigate(ChangeEmailFragmentDirections.toLoginEnterPassword())
        }

        binding.changeEmailEmail.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so clearing the field back to empty disables the button
                // again.
                binding.changeEmailContinueBtn.isEnabled = s.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        ResponsiveSizes.applyTabletWidth(binding.changeEmailContinueBtn, 1)
        // The margin is read once, before the insets callback is registered, so each callback adds
        // the inset to the layout's original margin instead of the last adjusted one. For example,
        // 16 px with a 48 px inset gives 64, and a later 0 inset restores 16.
        val initialBottom = (binding.changeEmailContinueBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // Lift the continue button above the bottom window inset
        applyWindowInsets(binding.container) { bottomInset ->
            binding.changeEmailContinueBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = bottomInset + initialBottom
            }
        }
    }

    override fun onSetupDone() {}
}
