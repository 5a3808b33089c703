package cz.obvano.subscription.ui.upsellFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class UpsellFragment : Fragment() {
    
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
                .collect(CreatedFlowCollector())
        }
    }

    /**
     * Collection is cancelled on stop and restarted on each start, so a flow that replays its
     * latest value delivers it again after every restart.
     */
    private suspend fun startedScopeLauncherA() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.subscriptionState
                .collect(SubscriptionStateCollector())
        }
    }

    private suspend fun startedScopeLauncherB() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.progressVisibility
                .collect(ProgressVisibilityCollector())
        }
    }

    private suspend fun startedScopeLauncherC() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.paymentSuccess
                .collect(PaymentSuccessCollector())
        }
    }

    private suspend fun startedScopeLauncherD() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.planState.selectedPlan
                .collect(PlanSelectionCollector())
        }
    }

    private suspend fun startedScopeCollectorE() {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.planState.events
                .collect(StartedFlowCollectorE())
        }
    }
}
