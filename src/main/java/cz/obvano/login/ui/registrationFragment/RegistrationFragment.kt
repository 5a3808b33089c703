package cz.obvano.login.ui.registrationFragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.core.ActionToEmailValidation
import app.core.BaseProfileFragment
import app.core.DelegatedProperty
import app.core.IncludeToolbarBinding
import app.core.RegistrationTextWatcher
import app.core.RegistrationTextWatcher2
import app.core.RegistrationViewModel
import app.core.ResponsiveSizes
import app.core.applyWindowInsets
import app.core.setEnterSlideFromEnd
import app.core.viewBinding
import cz.obvano.login.R
import cz.obvano.login.databinding.FragmentRegistrationBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A new account: e-mail, password and name, the terms and the newsletter. The button is enabled once
 * the three fields pass the form's checks; a created account goes on to e-mail validation, a refusal
 * shows its message under the e-mail.
 */
class RegistrationFragment : BaseProfileFragment(R.layout.fragment_registration) {

    val binding by viewBinding(FragmentRegistrationBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)
    internal val viewModel: RegistrationViewModel by viewModel()

    override val hasToolbar: Boolean = true

    /** The form's view model, as the name field's watcher asks for it. */
    @JvmName("registrationViewModel")
    internal fun getViewModel(): RegistrationViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterSlideFromEnd()
    }

    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, R.string.registration_title, true)
        binding.registrationContinueBtn.setText(R.string.btn_continue)
        binding.registrationContinueBtn.isEnabled = false

        binding.registrationEmailEd.addTextChangedListener(EmailWatcher(this))
        binding.registrationPasswordEd.addTextChangedListener(RegistrationTextWatcher2(this))
        binding.registrationNameEd.addTextChangedListener(RegistrationTextWatcher(this))
        binding.registrationRules.setOnCheckedChangeListener { _, checked -> viewModel.termsAcceptedState.value = checked }
        binding.registrationNewsAgreement.setOnCheckedChangeListener { _, checked -> viewModel.newsletterState.value = checked }

        binding.registrationContinueBtn.addOnClickListener {
            binding.root.clearFocus()
            viewModel.registerEvents.trySend(Unit)
        }

        ResponsiveSizes.applyTabletWidth(binding.registrationContinueBtn, 1)

        // Keeps the button above the keyboard: its own margin plus the inset.
        val initialBottomMargin = (binding.registrationContinueBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        applyWindowInsets(binding.container) { bottomInset ->
            binding.registrationContinueBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = bottomInset + initialBottomMargin
            }
        }
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inputCombined.collect { binding.registrationContinueBtn.isEnabled = it }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorFlow.collect { (_, message) -> binding.registrationEmail.error = message }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The account exists now: its address is validated next.
                viewModel.navigationFlow.collect {
                    val action = ActionToEmailValidation(viewModel.emailState.value, true)
                    findNavController().navigate(action.actionId, action.toBundle())
                }
            }
        }
    }

    companion object {
        /** The fragment's delegated properties, as the consent callback reads them. */
        @JvmField
        val PROPERTIES: Array<DelegatedProperty<Any?>> = arrayOf(
            DelegatedProperty(RegistrationFragment::binding),
            DelegatedProperty(RegistrationFragment::toolbarBinding),
            DelegatedProperty(RegistrationFragment::viewModel)
        )
    }

    private class EmailWatcher(private val fragment: RegistrationFragment) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            fragment.binding.registrationEmail.error = null
            fragment.viewModel.emailState.value = s.toString()
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
