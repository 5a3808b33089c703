/*
 * A non-cancelable progress dialog that inflates a progress layout and hands its container to the
 * base class as dialogContainer. onSaveInstanceState always stores a flag, and onCreate dismisses
 * any instance rebuilt from such a bundle, so the dialog never reappears after recreation.
 */
package cz.obvano.subscription.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core.Analytics
import app.core.BaseDialogFragment
import cz.obvano.subscription.databinding.DialogProgressBinding
import org.koin.core.component.inject

class BillingWaitDialog : BaseDialogFragment() {

    lateinit var binding: DialogProgressBinding

    val appAnalytics by inject<Analytics>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is present only when a previous instance saved state, so a freshly shown dialog
        // skips this.
        if (savedInstanceState != null && savedInstanceState.getBoolean("already_existed", false)) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogProgressBinding.inflate(inflater, container, false).also {
            dialogContainer = it.container
        }
        // Back presses and outside taps cannot close the dialog; only code can dismiss it.
        isCancelable = false
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("already_existed", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope
    }
}
