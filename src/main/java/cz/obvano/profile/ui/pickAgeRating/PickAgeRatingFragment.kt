/*
 * Shows the age ratings as a list, lets the user pick one and sends the confirmed choice back
 * before leaving the screen. bindObservers rebuilds every row from the view model's state while
 * the view is STARTED. A row tap goes through AgeRatingSelectionHandler, which updates that same
 * state and so triggers a redraw. The continue button calls submitProfile, and each value from
 * submitted becomes a fragment result followed by a pop.
 */
package cz.obvano.profile.ui.pickAgeRating

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.plusAssign
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import cz.obvano.core.databinding.FragmentAgeRatingBinding
import app.core.IncludeToolbarBinding
import cz.obvano.profile.R
import app.AgeRatingState
import app.core.AgeRatingViewModel
import app.core.AnalyticsTracker2
import app.core.AppScreen
import app.core.AwaitHelper
import app.core.BaseProfileFragment
import app.core.PickAgeRatingFragmentArgs
import app.core.applyWindowInsets
import app.currentOriginScreen
import app.dependencyScope
import app.core.resolveViewModel
import app.core.viewBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PickAgeRatingFragment : BaseProfileFragment(R.layout.fragment_age_rating) {

    /**
     * Created on first access without locking, so it must only be read from the main thread; the
     * store comes from this fragment, tying the instance to it rather than to the activity.
     */
    internal val viewModel: AgeRatingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val parameters = { AwaitHelper.fromAgeRestriction(activityViewModel.ageRestriction) }
        resolveViewModel(
            AgeRatingViewModel::class,
            ownerProducer().viewModelStore,
            defaultViewModelCreationExtras,
            dependencyScope(),
            parameters
        )
    }
    
    override val hasToolbar = true
    /**
     * Parsed from the fragment's arguments on first read; navArgs throws if the fragment has no
     * arguments bundle.
     */
    private val activityViewModel by navArgs<PickAgeRatingFragmentArgs>()
    private val binding by viewBinding(FragmentAgeRatingBinding::bind)
    private val toolbarBinding by viewBinding(IncludeToolbarBinding::bind)

    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, R.string.edit_profile_age_rating_title, showBackButton = true)

        binding.createProfileContinueBtn.setOnClickListener {
            viewModel.submitProfile()
        }

        // Captured once, so each inset callback adds to the original margin instead of a
        // previously inset one: a 16 px margin with a 48 px inset gives 64, and a later 24 px
        // inset gives 40, not 88.
        val defaultBottomMargin = binding.createProfileContinueBtn.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 }
        applyWindowInsets(binding.container) { insetBottom ->
            binding.createProfileContinueBtn.layoutParams = (binding.createProfileContinueBtn.layoutParams as ViewGroup.MarginLayoutParams)
                .apply { bottomMargin = insetBottom + defaultBottomMargin }
        }

        AnalyticsTracker2.trackContentRating(
            navigator = viewModel.navigator,
            screen = currentOriginScreen(),
            destination = AppScreen.CONTENT_RATING,
            screenName = "/Správa profilu/Upravit profil/Obsahová omezení",
            screenFlow = "Upravit obsahová omezení",
            secondLevel = "profile_content_rating"
        )
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts with a fresh
            // collector, so states are never drawn onto a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect(AgeRatingListBindState())
            }
        }
        // The confirmed rating goes back to the profile form, which reads it under this key.
        viewLifecycleOwner.lifecycleScope.launch {
            // Not tied to STARTED, so a submission is handled for as long as the view lifecycle
            // lasts.
            viewModel.submitted.collect {
                setFragmentResult(PICK_AGE_RATING_RESULT, bundleOf(PICK_AGE_RATING_RESULT to it))
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Rows carry no state of their own; selection, text style and check icon are derived anew from
     * each emitted state.
     */
    private inner class AgeRatingListBindState : FlowCollector<AgeRatingState> {
        override suspend fun emit(value: AgeRatingState) {
            binding.createProfileContinueBtn.isEnabled = value.isContinueEnabled
            val handleClick = AgeRatingSelectionHandler(this@PickAgeRatingFragment)

            val selectedSlug = value.selectedSlug
            // Clearing first keeps one row per rating; otherwise each emission would append
            // another full set.
            binding.ageRatings.removeAllViews()
            for (ageRating in value.ratings) {
                // A null parent means layout attributes on the item root are ignored and the
                // container's defaults apply when it is added.
                val ratingView = layoutInflater.inflate(R.layout.item_age_rating, null, false)
                val desc = ratingView.findViewById<TextView>(R.id.category_desc)
                    ?: throw missingView(ratingView, R.id.category_desc)
                val name = ratingView.findViewById<TextView>(R.id.category_name)
                    ?: throw missingView(ratingView, R.id.category_name)
                val icon = ratingView.findViewById<ImageView>(R.id.check_icon)
                    ?: throw missingView(ratingView, R.id.check_icon)
                ratingView.findViewById<View>(R.id.divider)
                    ?: throw missingView(ratingView, R.id.divider)

                // Example: ratings with slugs a, b and c and selectedSlug b give row b primary
                // styles and a visible check, while a and c get secondary styles and an INVISIBLE
                // icon that still keeps its space.
                val isSelected = selectedSlug == ageRating.slug
                name.text = ageRating.label
                desc.text = ageRating.description
                name.setTextAppearance(if (isSelected) R.style.TextAppearance_Prima_Bold_Body_Primary else R.style.TextAppearance_Prima_Bold_Body_Secondary)
                desc.setTextAppearance(if (isSelected) R.style.TextAppearance_Prima_Regular_Body_Primary else R.style.TextAppearance_Prima_Regular_Body_Secondary)
                icon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                ratingView.setOnClickListener { handleClick(ageRating) }
                binding.ageRatings += ratingView
            }
        }

        // Error raised when a required child of the inflated item layout is absent
        private fun missingView(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        /**
         * Serves as both the fragment result request key and the bundle key of the submitted
         * value.
         */
        const val PICK_AGE_RATING_RESULT = "pick_age_rating_result"
    }
}
