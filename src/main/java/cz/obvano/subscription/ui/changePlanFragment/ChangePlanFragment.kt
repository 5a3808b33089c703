/*
 * Shows the change-plan screen with the bottom navigation visible and a close button that
 * navigates up. A window-insets listener on the container pushes the close button below the top
 * inset and keeps the goToLight button 16 dp above the bottom inset.
 */
package cz.obvano.subscription.ui.changePlanFragment

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.core.BaseProfileFragment
import app.core.ChangePlanViewModel
import app.core.applyWindowInsetsListener
import app.core.dpToPx
import app.core.viewBinding as fragmentViewBinding
import cz.obvano.subscription.R
import cz.obvano.subscription.databinding.FragmentChangePlanBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePlanFragment : BaseProfileFragment(R.layout.fragment_change_plan) {

    private val binding by fragmentViewBinding(FragmentChangePlanBinding::bind)

    override val isBottomNavVisible: Boolean = true

    private val viewModel: ChangePlanViewModel by viewModel()

    override fun setUpViews() {
        binding.close.setOnClickListener {
            findNavController().navigateUp()
        }
        // The margins are recomputed from the insets on each callback, so repeated inset changes
        // do not stack.
        applyWindowInsetsListener(binding.container) { insets ->
            binding.goToLight.run {
                // The cast assumes the parent layout supplies MarginLayoutParams; any other type
                // throws ClassCastException.
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                // For example, if 16.dpToPx gives 32 and the bottom inset is 48, the margin
                // becomes 80.
                lp.bottomMargin = 16.dpToPx + insets.bottom
                // Reassigning layoutParams requests a new layout; changing the fields on lp alone
                // would not.
                layoutParams = lp
            }
            binding.close.run {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = insets.top
                layoutParams = lp
            }
        }
    }

    override fun onViewDestroyed() {

    }
}
