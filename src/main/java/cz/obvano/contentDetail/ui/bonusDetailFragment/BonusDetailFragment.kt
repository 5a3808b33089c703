/*
 * Detail screen for a bonus, built on AbstractDetailFragment. bindObservers collects bonusDetail
 * through BonusDetailEmitter while the view is at least STARTED. onSetupBonusDetailUI fills the
 * title, image, promo, pre-premiere and program card, resets flags and hides episode-only views.
 * It then starts collecting seasons through StripItemsEmitter. onContentReady opens the sort
 * screen with the current orderings and the selected one.
 */
package cz.obvano.contentDetail.ui.bonusDetailFragment

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.ByteEscaper
import app.core.NavigationHelper
import app.core.ProceedToSortByTime
import app.core.ProgramCardClickListener
import app.core.getFirstValue
import app.core.loadImage
import app.core.loadImageWithFallback
import cz.obvano.R
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.EpisodeOrdering
import cz.obvano.domain.model.EpisodeOrderingWrapper
import cz.obvano.domain.model.IContentDetail.IContentDetailUtils
import kotlinx.coroutines.launch

class BonusDetailFragment : AbstractDetailFragment(R.layout.fragment_content_detail) {
    override
    fun onContentReady() {
        val navController = ByteEscaper.findNavController(this)
        // Requires episodeOrderings to hold a List; any other value fails the cast.
        val orderingWrapper = EpisodeOrderingWrapper(viewModel.episodeOrderings.value as List<EpisodeOrdering>)
        // Requires a non-null EpisodeOrdering as the first value; null fails at the `!!`.
        val episodeSortingKey = getFirstValue(viewModel.episodeOrderingState)!! as EpisodeOrdering
        NavigationHelper.navigate(navController, ProceedToSortByTime(orderingWrapper, episodeSortingKey), null)
    }
    @SuppressLint(value = ["RestrictedApi"])
    override
    fun onSetupBonusDetailUI(bonus: BonusDetail) {
        binding.contentTitle.text = bonus.title
        // The presentation image is loaded only for logged-out users.
        if (!viewModel.userSession.isLoggedIn()) {
            val contentPresentationImage = binding.contentPresentationImage
            val imageUrl = imageUrlBuilder.value.buildImageUrl(bonus.image.url, 4, 4, null)
            val contentPresentationPlaceholder = binding.contentPresentationPlaceholder
            loadImageWithFallback(contentPresentationImage, imageUrl, contentPresentationPlaceholder, true)
        }
        // Clears the geo and payment-failure flags each time a bonus is set up, so an earlier
        // detail's state does not carry over.
        viewModel.updateFlags(geoDisabled2 = false)
        viewModel.updateFlags(payedFailed2 = false)
        val contentPlayEpisode = binding.contentPlayEpisode
        contentPlayEpisode.visibility = View.GONE
        val playContent = binding.playContent
        // BonusDetailEmitter sets this visibility again after its bindContent call, so this
        // VISIBLE can be replaced.
        playContent.visibility = View.VISIBLE
        val contentShowMore = binding.contentShowMore
        contentShowMore.visibility = View.GONE
        val contentDescription = binding.contentDescription
        contentDescription.visibility = View.GONE
        val contentActions = binding.contentActions
        contentActions.visibility = View.GONE
        val contentInfo = binding.contentInfo
        contentInfo.visibility = View.GONE
        val promoContent = binding.promoContent
        promoContent.visibility = if (IContentDetailUtils.hasPromoLabel(bonus)) View.VISIBLE else View.GONE
        // The label text is set even when the view is hidden.
        binding.promoContent.text = IContentDetailUtils.getPromoLabelValue(bonus)
        val contentNotification = binding.contentNotification
        contentNotification.visibility = View.GONE
        // The "info" label carries the pre-premiere text
        val prepremiereText = bonus.additionals?.labels?.firstOrNull { it.type == "info" }?.value
        if (prepremiereText != null) {
            val contentPrepremiere = binding.contentPrepremiere
            contentPrepremiere.visibility = View.VISIBLE
            binding.contentPrepremiere.text = prepremiereText
            // The upcoming flag is set only when the label exists; nothing here clears it.
            viewModel.updateFlags(upcoming2 = true)
        }
        // The program card appears only when the bonus has a show.
        bonus.show?.let { program ->
            val contentProgramCard = binding.contentProgramCard
            contentProgramCard.visibility = View.VISIBLE
            viewModel.updateFlags(showCard2 = true)
            val showImage = binding.showImage
            val showImageUrl = program.image.url
            // A null image URL is passed as an empty string, with the placeholder drawable as
            // fallback.
            loadImage(showImage, showImageUrl ?: "", R.drawable.ic_image_placeholder, lowQuality2 = false)
            binding.showName.text = program.title
            binding.contentProgramCard.setOnClickListener(ProgramCardClickListener(this, bonus, program))
        }
        // Each call launches its own collector. repeatOnLifecycle cancels it on STOP and restarts
        // it on each return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.seasons.collect(StripItemsEmitter(this@BonusDetailFragment, bonus))
            }
        }
    }
    override
    fun bindObservers() {
        // The parent's observers are kept, and the bonus-detail collector is added on top.
        super.bindObservers()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bonusDetail.collect(BonusDetailEmitter(this@BonusDetailFragment))
            }
        }
    }
    companion object {
        val DEFAULT_POSITION: Int = 0
    }
}
