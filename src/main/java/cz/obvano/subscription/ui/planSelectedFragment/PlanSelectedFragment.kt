/*
 * Confirms a completed purchase by styling the screen for the tier of the plan passed in the
 * navigation arguments. It then keeps the continue button above the bottom window inset and
 * reports the payment. All work runs in setUpViews, which reads the scenario, price, item id, item
 * name and transaction id from the arguments. It passes them to the dispatcher and the resource
 * provider on ViewModelDependencies. The continue button navigates on to the continue-watching
 * destination.
 */
package cz.obvano.subscription.ui.planSelectedFragment

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.PlanSelectedFragmentArgs
import app.core.SubscriptionTier
import app.core.ViewModelDependencies
import app.core.applyWindowInsets
import app.core.viewBinding as fragmentViewBinding
import cz.obvano.subscription.R
import cz.obvano.subscription.databinding.FragmentPlanSelectedBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class PlanSelectedFragment : BaseProfileFragment(R.layout.fragment_plan_selected) {

    private val viewModel: ViewModelDependencies by viewModel()
    /**
     * Reads the fragment's navigation arguments lazily; accessing it throws if the fragment was
     * opened without arguments.
     */
    private val planViewModel: PlanSelectedFragmentArgs by navArgs()

    private val binding by fragmentViewBinding(FragmentPlanSelectedBinding::bind)

    override fun setUpViews() {
        binding.selectedPlanActiveContinue.setOnClickListener {
            findNavController().navigate(PremiumSelectionFragmentDirections.actionToContinueWatching())
        }

        // The stripes image and the button text color are the same for every tier; the when below
        // only changes texts and tints.
        binding.selectedPlanStripes.setImageResource(R.drawable.background_three_stripes_orange)
        binding.selectedPlanActiveContinue.setTextColor(ContextCompat.getColor(requireContext(), R.color.ink_900))
        // Each tier uses one color for both the stripes tint and the button background: FREE uses
        // level 1, LIGHT uses level 2 and PREMIUM uses level 3.
        when (planViewModel.selectedPlan.tier) {
            SubscriptionTier.FREE -> {
                binding.selectedPlanActiveTitle.text = getString(R.string.selected_plan_active_basic_title)
                binding.premiumPlanActiveSubtitle.text = getString(R.string.selected_plan_active_basic_subtitle)
                binding.selectedPlanStripes.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(),
                        R.color.subscription_level_1)
                )
                binding.selectedPlanActiveContinue.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(),
                        R.color.subscription_level_1)
                )
            }
            SubscriptionTier.LIGHT -> {
                binding.selectedPlanActiveTitle.text = getString(R.string.selected_plan_active_premium_title)
                binding.premiumPlanActiveSubtitle.text = getString(R.string.selected_plan_active_premium_subtitle)
                binding.selectedPlanStripes.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(),
                        R.color.subscription_level_2)
                )
                binding.selectedPlanActiveContinue.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(),
                        R.color.subscription_level_2)
                )
            }
            SubscriptionTier.PREMIUM -> {
                binding.selectedPlanActiveTitle.text = getString(R.string.selected_plan_active_extra_title)
                binding.premiumPlanActiveSubtitle.text = getString(R.string.selected_plan_active_extra_subtitle)
                binding.selectedPlanStripes.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(),
                        R.color.subscription_level_3)
                )
                binding.selectedPlanActiveContinue.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(),
                        R.color.subscription_level_3)
                )
            }
        }
        viewModel.launchDeferred()
        binding.selectedPlanActiveContinue.also { button ->
            val buttonMarginBottom = (button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0

            applyWindowInsets(binding.container) { paddingBottom ->
                binding.selectedPlanActiveContinue.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = paddingBottom + buttonMarginBottom
                }
            }
        }
        // Records the payment-success screen with fixed name, title and type values plus the
        // scenario from the arguments.
        viewModel.dispatcher.trackPlayback(
            lifecycleScope,
            AppScreen.PAYMENT_SUCCESS,
            name = "/Platba/Proběhla",
            title = "Platba proběhla úspěšně",
            type = "payment_success",
            scenario = planViewModel.scenario
        )
        // trackQuality and trackProgress below receive the same five argument values in the same
        // order.
        viewModel.dispatcher.trackQuality(
            planViewModel.scenario,
            planViewModel.price,
            planViewModel.itemId,
            planViewModel.itemName,
            planViewModel.transactionId
        )
        // Lowercasing with Locale.ROOT keeps the item id key the same whatever the device language
        // is, for example under Turkish dotless-i rules.
        viewModel.resourceProvider.setPlanPrice(planViewModel.itemId.lowercase(Locale.ROOT),
            planViewModel.price)
        viewModel.dispatcher.trackProgress(planViewModel.scenario,
            planViewModel.price,
            planViewModel.itemId,
            planViewModel.itemName,
            planViewModel.transactionId)
        // Called last, after all the payment tracking calls.
        viewModel.dispatcher.trackInit()
    }

    override fun onViewDestroyed() {

    }
}
