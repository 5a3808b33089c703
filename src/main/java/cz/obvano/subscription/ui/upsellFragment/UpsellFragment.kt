package cz.obvano.subscription.ui.upsellFragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.FragmentUpsellBinding
import app.core.SubscriptionAdapter
import app.core.UpsellFragmentArgs
import app.core.UpsellViewModel
import app.core.UpsellPlanLambda
import app.core.AnalyticsWebViewData
import androidx.navigation.NavArgsLazy
import cz.obvano.domain.model.Scenario
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpsellFragment : Fragment(R.layout.fragment_upsell) {

    val viewModel: UpsellViewModel by viewModel()

    lateinit var binding: FragmentUpsellBinding

    /** The plan cards; a card's "more about tariffs" opens the subscriptions' help page. */
    val adapter = SubscriptionAdapter { UpsellSetupAction(this).invoke() }

    /** Set once the help page was opened from a card. */
    var listenerAttached = false

    /** The help page last opened from a card, as tracked. */
    var subscriptionListener: AnalyticsWebViewData? = null

    /** The page of the plan list shown (the plan chosen); -1 before one is. */
    var selectedPosition = -1

    /** The plan chosen, under the name the plan tap reads it by. */
    val selectedPlanIndex: Int get() = selectedPosition

    /** Set when the scenario changed while a payment was pending; the position is then read again. */
    var scenarioChanged = false

    /** The screen's arguments (the level to show first), read when first asked for. */
    val args = NavArgsLazy(UpsellFragmentArgs::class, ArgumentsProvider(this))

    /** The analytics id of the scenario (upgrade, downgrade) of the plan change the user started. */
    var scenario: String = Scenario.UPGRADE.analyticsId

    /** The scenario under the name the click dispatcher sets it by. */
    var scenarioAnalyticsId: String
        get() = scenario
        set(value) { scenario = value }

    /** The list's page, by position. */
    val pager = Pager()

    inner class Pager {
        var currentItem: Int
            get() = selectedPosition
            set(value) {
                selectedPosition = value
                binding.subscriptionListRv.scrollToPosition(value)
                binding.subscriptionListDotsIndicator.setDotSelection(value)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentUpsellBinding.bind(view)
        binding.subscriptionListRv.layoutManager = HorizontalLayoutManager(requireContext())
        binding.subscriptionListRv.adapter = adapter
        // The button chooses the plan shown.
        binding.subscriptionBtn.addOnClickListener(UpsellPlanLambda(this))
        // Each card takes the list's width less its margins, so one plan shows at a time.
        binding.subscriptionListRv.post { adapter.cardWidth = binding.subscriptionListRv.width - (36 * resources.displayMetrics.density).toInt() }
        // Each launcher suspends until the view is destroyed, so each gets its own coroutine.
        viewLifecycleOwner.lifecycleScope.launch { createdScopeLauncherA() }
        viewLifecycleOwner.lifecycleScope.launch { createdScopeLauncherB() }
        viewLifecycleOwner.lifecycleScope.launch { startedScopeLauncherA() }
        viewLifecycleOwner.lifecycleScope.launch { startedScopeLauncherB() }
        viewLifecycleOwner.lifecycleScope.launch { startedScopeLauncherC() }
        viewLifecycleOwner.lifecycleScope.launch { startedScopeLauncherD() }
        viewLifecycleOwner.lifecycleScope.launch { startedScopeCollectorE() }
        // The purchase: the picked product's details start Play's billing flow, the purchase's
        // token goes to the backend, and the backend's errors show.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productsForSaleFlows.collect(PurchaseResultCollector(this@UpsellFragment))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.billingManager.pendingPurchaseFlow.collect(PaymentTokenCollector(this@UpsellFragment))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { startedScopeLauncher7(this@UpsellFragment, this@UpsellFragment) }
    }

    /** Clears what a started payment left: the button's loading state. */
    fun resetPendingState() {
        binding.subscriptionBtn.isEnabled = true
    }

    companion object {
        /**
         * The user chose the plan at the selected position: its Play product is the one the
         * billing flow offers.
         */
        fun subscribeSelected(fragment: UpsellFragment) {
            fragment.viewModel.selectedProduct.value = fragment.viewModel.productIdAt(fragment.selectedPosition)
        }

        /** The upgrade the plan tap opens: the chosen plan's purchase. */
        fun openUpgrade(fragment: UpsellFragment) = subscribeSelected(fragment)
    }
    
    /**
     * Each launcher suspends until the view lifecycle is destroyed, so each one needs its own
     * coroutine or the launchers after it never run.
     */
    private suspend fun createdScopeLauncherA() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            BillingErrorCollector()
        }
    }

    /**
     * This collection stays active while the fragment is stopped and ends only when the view is
     * destroyed.
     */
    private suspend fun createdScopeLauncherB() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.createdEvents
                .collect(CreatedFlowCollector(this@UpsellFragment))
        }
    }

    /**
     * Collection is cancelled on stop and restarted on each start, so a flow that replays its
     * latest value delivers it again after every restart.
     */
    private suspend fun startedScopeLauncherA() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.subscriptionState
                .collect(SubscriptionStateCollector(this@UpsellFragment))
        }
    }

    private suspend fun startedScopeLauncherB() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.progressVisibility
                .collect(ProgressVisibilityCollector(this@UpsellFragment))
        }
    }

    private suspend fun startedScopeLauncherC() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.paymentSuccess
                .collect(PaymentSuccessCollector(this@UpsellFragment))
        }
    }

    private suspend fun startedScopeLauncherD() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.planState.selectedPlan
                .collect(PlanSelectionCollector(this@UpsellFragment))
        }
    }

    private suspend fun startedScopeCollectorE() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.planState.events
                .collect(StartedFlowCollectorE(this@UpsellFragment))
        }
    }
}
