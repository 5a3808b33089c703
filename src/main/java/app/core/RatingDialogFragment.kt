/*
 * Shows a rating dialog that cannot be cancelled and whose phase comes from the view model. The
 * phase flow is collected into setPhase, which sends one SHOW overlay event per phase change.
 * setPhase also hands the overlay data and a random per-dialog id to the view model. A separate
 * observer draws the phases from the view model's state, another coroutine dismisses the dialog
 * once that state is COMPLETE, and a dialog restored from saved state dismisses itself.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.ByteEscaper.screenInfo as screenOf
import kotlin.random.Random
import cz.obvano.domain.model.Scenario
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RatingDialogFragment : BaseDialogFragment() {

    /**
     * Created on first access without locking, so it must only be read from the main thread; it is
     * scoped to this fragment's own view model store.
     */
    val viewModel: RatingDialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val ownerProducer: () -> Fragment = { this }
        resolveViewModel(
            RatingDialogViewModel::class,
            ownerProducer().viewModelStore,
            defaultViewModelCreationExtras,
            scopeOf(this),
            null
        )
    }

    /** The view model under the name the phase drawing uses (RatingPhaseObserver). */
    val vm: RatingDialogViewModel get() = viewModel

    lateinit var binding: DialogRatingBinding
    private lateinit var analyticsOverlayData: AnalyticsOverlayData

    /**
     * Both are fixed when the fragment is constructed. creationTime goes into every overlay
     * record, and sessionId, drawn from 0 up to but excluding Long.MAX_VALUE, serves as both event
     * count and feedback id.
     */
    private val creationTime = System.currentTimeMillis()
    private val sessionId = Random.Default.nextLong(0L, Long.MAX_VALUE)

    private var startTime = 0L
    internal var scenario: Scenario? = null

    /** When the rating prompt was created; the dialog's timing starts there. */
    internal var createdAtMillis: Long
        get() = startTime
        set(value) { startTime = value }
    /**
     * Starts at INITIAL_PHASE, 0, which matches no phase constant, so the first setPhase(1) always
     * counts as a change.
     */
    private var phase = INITIAL_PHASE

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)

        // The flag exists only after onSaveInstanceState, so a restored fragment closes itself;
        // setRatingPhase below still runs.
        if (bundle?.getBoolean(KEY_ALREADY_EXISTED, false) == true) {
            dismiss()
        }
        viewModel.setRatingPhase(PHASE_ONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View = DialogRatingBinding.inflate(inflater, viewGroup, false).also {

        binding = it
        dialogContainer = it.root
        // Back presses and outside taps do not dismiss the dialog.
        setCancelable(false)
    }.root

    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)

        outState.putBoolean(KEY_ALREADY_EXISTED, true)
    }

    /**
     * Does nothing when value equals the current phase, so repeated emissions send no duplicate
     * SHOW event; values outside 1 to 4 match no branch but still become the phase.
     */
    fun setPhase(value: Int) {

        if (phase != value) {
            when (value) {
                PHASE_ONE -> {
                    analyticsOverlayData = AnalyticsOverlayData(
                        screenOf(this),
                        PresentationStyle.MODAL,
                        getString(R.string.rating_phase_one_title),
                        creationTime
                    )
                    // Only phase one sends secondsInPrevious, the whole seconds since
                    // createdAtMillis: a start of 10000 ms and a current time of 25500 ms give
                    // 15500 / 1000 = "15".
                    viewModel.analytics.trackOverlayEvent(
                        analyticsOverlayData,
                        action = AnalyticsAction.SHOW,
                        eventCount = sessionId,
                        secondsInPrevious = ((System.currentTimeMillis() - startTime) / 1000).toString()
                    )
                }

                PHASE_TWO -> {
                    analyticsOverlayData = AnalyticsOverlayData(
                        screenOf(this),
                        PresentationStyle.MODAL,
                        getString(R.string.rating_phase_two_title),
                        creationTime
                    )
                    viewModel.analytics.trackOverlayEvent(
                        analyticsOverlayData,
                        action = AnalyticsAction.SHOW,
                        eventCount = sessionId
                    )
                }

                PHASE_THREE -> {
                    analyticsOverlayData = AnalyticsOverlayData(
                        screenOf(this),
                        PresentationStyle.MODAL,
                        getString(R.string.rating_phase_three_title),
                        creationTime
                    )
                    viewModel.analytics.trackOverlayEvent(
                        analyticsOverlayData,
                        action = AnalyticsAction.SHOW,
                        eventCount = sessionId
                    )
                }

                PHASE_FOUR -> {
                    analyticsOverlayData = AnalyticsOverlayData(
                        screenOf(this),
                        PresentationStyle.MODAL,
                        getString(R.string.rating_phase_two_title),
                        creationTime
                    )
                    viewModel.analytics.trackOverlayEvent(
                        analyticsOverlayData,
                        action = AnalyticsAction.SHOW,
                        eventCount = sessionId
                    )
                }
            }
            phase = value
            // The ratings the phases send go with this overlay and this dialog's id.
            if (::analyticsOverlayData.isInitialized) viewModel.overlayData = analyticsOverlayData
            viewModel.feedbackId = sessionId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // A zero rating is preset to five stars; a nonzero one is left as it is.
        if (binding.rating.rating == 0f) {
            binding.rating.rating = 5f
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.phase.collect { setPhase(it) }
        }
        // The phases drawn from the view model's state (RatingPhaseObserver); a completed prompt closes.
        viewLifecycleOwner.lifecycleScope.launch { RatingDialogObserver(this@RatingDialogFragment, this@RatingDialogFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch {
            // first suspends until a state whose ratingState is COMPLETE arrives, then the dialog
            // is dismissed; the coroutine ends with the view lifecycle.
            viewModel.stateHolder.first { it.ratingState == RatingDialogPhase.COMPLETE }
            dismiss()
        }
    }

    companion object {

        private const val KEY_ALREADY_EXISTED = "already_existed"
        const val INITIAL_PHASE = 0
        private const val PHASE_ONE = 1
        private const val PHASE_TWO = 2
        private const val PHASE_THREE = 3
        private const val PHASE_FOUR = 4
    }
}
