/*
 * Builds a content-detail screen with an embedded player and a header of action buttons. Below the
 * header it shows tabs for episodes, bonuses, similar items and people, plus an upsell panel.
 * Loading starts in onCreate through loadContent. setupObservers collects many view-model flows on
 * the view lifecycle and redraws the views from each value, mainly through setContentDetail,
 * setupSeasonsAndTabs and onOrientationChanged. Click and result listener objects call back into
 * the fragment. Flags such as contentBound, resumeAfterShare, pendingPlayAnimation and
 * playerFragmentLoaded carry state between collectors, animation callbacks and onResume.
 * Subclasses hook in through the open per-type methods at the end.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.evnorix.ottplayer.MediaProvider
import cz.obvano.contentDetail.R
import cz.obvano.contentDetail.databinding.FragmentContentDetailBinding
import cz.obvano.core.adapters.PersonAdapter
import cz.obvano.core.adapters.StripAdapter
import cz.obvano.core.player.PlayerBasedFragment
import cz.obvano.core.player.ThePrimaAnalyticsCollector
import cz.obvano.core.ui.CustomTabBar
import cz.obvano.domain.model.BonusDetail
import cz.obvano.domain.model.Flag
import cz.obvano.domain.model.IContentDetail
import cz.obvano.domain.model.Label
import cz.obvano.domain.model.PersonDetail
import cz.obvano.domain.model.Season
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import cz.obvano.domain.model.VideoDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.AppBarOffsetListener
import app.core.BonusesTabLoader
import app.core.CancelDialogDismissAction
import app.core.CancelDownloadAction
import app.core.CollectionClickListener
import app.core.ConfirmationDialog
import app.core.ContentDetailArgs
import app.core.ContentJob
import app.core.DeleteDownloadAction
import app.core.DetailHistory
import app.core.DialogType
import app.core.EpisodesTabLoader
import app.core.FeatureToggles
import app.core.HeaderLayoutRunnable
import app.core.IncludeEpisodeAdapterBinding
import android.os.Parcelable
import app.core.NavigationClickListener
import app.core.PermissionsResultCallback
import app.core.PersonClickListener
import app.core.PlayClickListener
import app.core.RatingClickListener
import app.core.RatingState
import app.core.ReminderClickListener
import app.core.SeasonItemClickListener
import app.core.SimilarItemClickListener
import app.core.SortClickListener
import app.core.SortOrder
import app.core.SortResultListener
import app.core.SubscriptionTier
import app.core.TimeFormatter
import app.core.UpsellClickListener
import app.core.UpsellMarginUpdateListener
import app.core.UpsellRunnable
import app.core.ViewUtils
import app.core.doOnApplyInsets
import app.core.dpToPx
import app.core.formatSubtitle
import app.core.hideController
import app.core.isViewAvailable
import app.core.latestValue
import app.core.setupToolbar
import app.core.showSnackbar
import app.core.viewBinding
import kotlin.math.min

/**
 * Open base class whose layout resource id is handed straight to PlayerBasedFragment; every
 * lifecycle override here is final, so subclasses customise only through the open hooks.
 */
open class AbstractDetailFragment(fragmentLayout: Int) : PlayerBasedFragment(fragmentLayout) {

    /**
     * Almost every method reads views through this binding. Code that runs later from posted
     * runnables or animation callbacks first checks isViewAvailable or the lifecycle state before
     * touching it.
     */
    val binding: FragmentContentDetailBinding by viewBinding(FragmentContentDetailBinding::bind)
    /**
     * Assigned only when setupSeasonsAndTabs receives at least one season; until then it stays
     * null, and every use goes through safe calls, so sort labels and season controls are simply
     * skipped.
     */
    var episodeBinding: IncludeEpisodeAdapterBinding? = null
    val timeFormatter: TimeFormatter by inject()
    private val featureToggles: FeatureToggles by inject()
    val imageUrlBuilder: app.core.ImageUrlBuilder by inject()
    /**
     * Receives one entry per bound video, show or bonus in setContentDetail and is emptied when
     * the close menu item is chosen.
     */
    private val detailHistory: DetailHistory by inject()
    val args: ContentDetailArgs by navArgs()
    final override val viewModel: AbstractDetailViewModel by viewModel()
    final override val isPlayerFlagSet: Boolean = true

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment reaches CREATED; registering later throws.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionsResultCallback(this, 17))

    /**
     * Set to true just before the cancel-download dialog is requested, so further taps while it is
     * true do not open a second dialog.
     */
    var cancelDialogShown: Boolean = false
    /**
     * Last bottom system inset seen by the insets callback in setupUi; it stays 0 until insets are
     * first dispatched.
     */
    var insetBottom = 0
    var resumeAfterShare: Boolean = false
    var personAdapter: PersonAdapter? = null
    var listState: Parcelable? = null
    var detailAdapter: StripAdapter? = null
    var similarAdapter: StripAdapter? = null
    var upsellAnimator: ValueAnimator? = null
    /**
     * Makes viewModel.setupData run once per fragment instance, although setContentDetail runs
     * again on every contentDetail emission; nothing here resets it.
     */
    var contentBound: Boolean = false
    var setupDone: Boolean = false
    var upsellVisible: Boolean = false
    /**
     * Set by the playbackStarted collector and consumed in onResume, which runs the crossfade only
     * for online playback.
     */
    var pendingPlayAnimation: Boolean = false
    /**
     * Checked in onResume, where a true value is cleared and the player is set playing unless
     * playback is offline.
     */
    var pendingPlayerResume: Boolean = false
    /**
     * Becomes true only when the player's fade-in animation ends, so the early return in
     * crossfadeToPlayer takes effect from that point on.
     */
    var playerFragmentLoaded: Boolean = false
    var playerOverlayVisible: Boolean = false
    // Its JVM setter is named apart from setContentDetail(detail), the binding method below.
    @set:JvmName("storeContentDetail")
    var contentDetail: IContentDetail? = null
    var coroutineJob: ContentJob? = null
    /**
     * Handle to the celebrities collection started by the people tab; it is cancelled before a new
     * one is launched, so repeated switches to that tab keep a single collector.
     */
    private var personJob: Job? = null

    /**
     * Every flag defaults to false. onOrientationChanged reads upsellButton, prepremiere and
     * programCard, and shows each view only in portrait when its flag is true.
     */
    data class UiViewsVisibility(
        val playButton: Boolean = false,
        val upsellButton: Boolean = false,
        val prepremiere: Boolean = false,
        val programCard: Boolean = false,
        val showMore: Boolean = false,
        val actionButtons: Boolean = false
    )

    /**
     * Posts the work to upsellParent so it runs on the main thread after the current layout pass;
     * the availability check keeps it from touching the binding when no view exists.
     */
    fun showUpsell(show: Boolean) {
        if (isViewAvailable()) {
            FeatureToggles.applyLayerType(binding.upsellBtn, 1)
            binding.upsellParent.post(UpsellRunnable(2, this, show))
        }
    }

    /**
     * Tab loader for the similar tab. The RecyclerView is inflated without a parent and then added
     * to bottomContent, so its layout params are generated by the FrameLayout. That is why the
     * FrameLayout.LayoutParams cast must follow addView. The adapter is created once and reused on
     * later tab switches. The progress bar stays visible until the similarItems or loading
     * collector hides it.
     */
    fun setupSimilarAdapter() {
        binding.bottomContent.removeAllViews()
        val recyclerView = layoutInflater.inflate(R.layout.include_similar_adapter, null, false) as RecyclerView
        binding.bottomContent.addView(recyclerView)
        val params = recyclerView.layoutParams as FrameLayout.LayoutParams
        params.height = viewModel.stripDimensions.similarHeight()
        recyclerView.layoutParams = params
        if (similarAdapter == null) {
            similarAdapter = StripAdapter(lifecycle, SimilarItemClickListener(this), 1, 0, null)
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = similarAdapter
        binding.bottomPartProgress.visibility = View.VISIBLE
        viewModel.loadSimilar(args.stripType, similarAdapter)
    }

    /**
     * Tab loader for the people tab, built like the similar tab but with a fixed height from
     * dimens. Its list comes from viewModel.celebrities, collected on the view lifecycle scope, so
     * the collection ends when the view is destroyed.
     */
    private fun setupPersonAdapter() {
        binding.bottomContent.removeAllViews()
        val recyclerView = layoutInflater.inflate(R.layout.include_person_adapter, null, false) as RecyclerView
        binding.bottomContent.addView(recyclerView)
        val params = recyclerView.layoutParams as FrameLayout.LayoutParams
        params.height = resources.getDimensionPixelSize(R.dimen.strip_small_height)
        recyclerView.layoutParams = params
        if (personAdapter == null) {
            personAdapter = PersonAdapter(lifecycle, PersonClickListener(this))
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = personAdapter
        personJob?.cancel()
        personJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.celebrities.collect { personAdapter?.submitList(it) }
        }
    }

    /**
     * Opens the cancel dialog through the view model's dialog manager. The confirm action gets the
     * download id, which may be null, and the dismiss action gets this fragment.
     */
    fun showCancelDownloadDialog(id: String?) {
        if (!cancelDialogShown) {
            cancelDialogShown = true
            viewModel.dialogManager.showDialog(
                26,
                confirmAction = CancelDownloadAction(this, id),
                dismissAction = CancelDialogDismissAction(this)
            )
        }
    }

    /**
     * Shown when the download is already complete; the confirm action receives the id of the
     * download to delete, and the dialog is added to the child fragment manager under the tag
     * delete_dialog.
     */
    fun showDeleteDialog(id: String) {
        ConfirmationDialog.newInstance(
            getString(R.string.delete_dialog_downloaded_title),
            getString(R.string.delete_dialog_message),
            getString(R.string.btn_cancel),
            getString(R.string.delete_dialog_delete),
            DialogType.DELETE_OFFLINE_CONTENT,
            DeleteDownloadAction(this, id)
        ).show(childFragmentManager, "delete_dialog")
    }

    /**
     * Swaps the still image for the player with two 1000 ms alpha animations started together. The
     * image jumps to half opacity and fades to 0, while the player fades from 0 to 1. fillAfter
     * keeps both at their end values after the animations finish.
     */
    fun crossfadeToPlayer() {
        if (playerFragmentLoaded) return
        playerFragment()?.view?.visibility = View.VISIBLE
        val animation = AlphaAnimation(0.5f, 0.0f)
        animation.duration = 1000
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The image is hidden only while the fragment is at least STARTED, so an animation
                // that ends after the fragment has stopped leaves the views alone.
                if (this@AbstractDetailFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    binding.contentPresentationImage.visibility = View.GONE
                }
            }
        })
        val animationPlayer = AlphaAnimation(0f, 1f)
        animationPlayer.duration = 1000
        animationPlayer.fillAfter = true
        animationPlayer.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Runs for autoPlay true and also for null; only an explicit false skips handing
                // over the media provider and hiding the controller.
                if (viewModel.autoPlay != false) {
                    (viewModel.mediaProvider.value as? MediaProvider)?.let { playerFragment()?.setMediaProvider(it) }
                    playerFragment()?.hideController()
                }
                // Both flags are set regardless of autoPlay, so a second crossfade request returns
                // early from now on.
                playerOverlayVisible = true
                playerFragmentLoaded = true
            }
        })

        binding.contentPresentationImage.startAnimation(animation)
        playerFragment()?.view?.startAnimation(animationPlayer)
    }

    /**
     * Appends a label and its loader in the same step, which keeps texts and loaders the same
     * length. Tab index i therefore always runs loaders[i]. The episodes tab needs a non-empty
     * season list and the bonuses tab needs the flag.
     */
    fun addTabs(
        seasonsToShow: List<Season>,
        texts: ArrayList<CustomTabBar.TabBarItem>,
        loaders: ArrayList<() -> Unit>,
        hasBonuses: Boolean
    ) {
        if (seasonsToShow.isNotEmpty()) {
            texts.add(CustomTabBar.TabBarItem(getString(R.string.content_detail_episodes)))
            loaders.add(EpisodesTabLoader(this))
        }
        if (hasBonuses) {
            texts.add(CustomTabBar.TabBarItem(getString(R.string.content_detail_bonuses)))
            loaders.add(BonusesTabLoader(this))
        }
    }

    /**
     * Chooses the first non-null URL in this order: the argument, then the view model's stored
     * URL, then the current content-stack entry, then the bonus, show and video navigation
     * arguments. onCreate passes null, so the chain starts from the view model. If everything is
     * null, null is passed on.
     */
    fun loadContent(contentUrl: String?) {
        viewModel.loadContent(
            contentUrl
                ?: viewModel.contentUrl
                ?: viewModel.contentStack.current.value?.content?.url
                ?: args.bonusUrl
                ?: args.showUrl
                ?: args.videoUrl,
            false
        )
    }

    /**
     * ASC and DESC pick their labels; any other SortOrder empties the text. Nothing happens while
     * episodeBinding is null.
     */
    fun setSortLabel(sort: SortOrder) {
        episodeBinding?.filterOnlyText?.text = when (sort) {
            SortOrder.ASC -> getString(R.string.content_detail_sorted_from_oldest)
            SortOrder.DESC -> getString(R.string.content_detail_sorted_from_newest)
            else -> ""
        }
    }

    fun postHeaderLayout() {
        binding.headerLayout.post(HeaderLayoutRunnable(this, 17))
    }

    /**
     * Updates the collection button's icon and text and mirrors the value into
     * viewModel.collected; called both while binding a detail and from the isFavourite collector.
     */
    fun setCollectionState(collected: Boolean) {
        if (collected) {
            binding.contentCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_content_in_list_white_24,
                0,
                0
            )
            binding.contentCollection.text =
                getString(R.string.content_detail_action_collection_added)
            viewModel.collected.value = true
        } else {
            binding.contentCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_content_add_to_list_white_24,
                0,
                0
            )
            binding.contentCollection.text = getString(R.string.content_detail_action_collection)
            viewModel.collected.value = false
        }
    }

    /**
     * Builds the episode controls only for a non-empty season list, then always builds the tab
     * bar. With exactly one season the plain filterOnly control shows and the season dropdown is
     * hidden. With two or more seasons it is the other way round. For example, 3 seasons show the
     * dropdown and hide filterOnly.
     */
    fun setupSeasonsAndTabs(
        seasons: List<Season>,
        celebrities: List<StripItem>,
        type: StripType,
        hasMovies: Boolean,
        seo: Boolean
    ) {
        if (seasons.isNotEmpty()) {
            val episodes = IncludeEpisodeAdapterBinding.inflate(layoutInflater)
            episodeBinding = episodes
            episodes.filterOnly.visibility = if (seasons.size == 1) View.VISIBLE else View.GONE
            episodeBinding?.episodeSeasonTil?.visibility = if (seasons.size != 1) View.VISIBLE else View.GONE
            episodeBinding?.let {
                // In the landscape-header layout the three episode controls end at guideMiddle, so
                // they take only the start half of the row.
                if (featureToggles.isLandscapeHeaderEnabled())
                    ConstraintSet().apply {
                        clone(it.root)
                        connect(it.filterOnly.id, ConstraintSet.END, it.guideMiddle.id, ConstraintSet.START)
                        connect(it.episodeSort.id, ConstraintSet.END, it.guideMiddle.id, ConstraintSet.START)
                        connect(it.episodeSeasonTil.id, ConstraintSet.END, it.guideMiddle.id, ConstraintSet.START)
                    }.let { set -> it.root.setConstraintSet(set) }
            }

            // Each season becomes one dropdown label in the same order. Season number 99 uses the
            // special-season string; every other number is formatted with show_number. For
            // example, seasons 1, 2 and 99 give two numbered labels and the special label.
            val dropdownItems =
                seasons.map { season -> if (season.number == 99) getString(R.string.content_detail_special_season) else getString(R.string.show_number, season.number) }
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                dropdownItems,
            ).also { adapter ->
                episodeBinding?.episodeSeasonActv?.setAdapter(adapter)
            }
            episodeBinding?.episodeSeasonActv?.setOnItemClickListener(SeasonItemClickListener(this))

            // The episode list is given the full physical display height from the system
            // resources, independent of its parent's size.
            episodeBinding?.episodeRv?.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = Resources.getSystem().displayMetrics.heightPixels
                }
            }

            // One listener instance serves both the sort button and filterOnly, so both controls
            // behave the same.
            val sortClickListener = SortClickListener(this, 3)
            episodeBinding?.episodeSort?.setOnClickListener(sortClickListener)
            episodeBinding?.filterOnly?.setOnClickListener(sortClickListener)

            // Sets the label from the latest known ordering right away, so it is correct before
            // the episodeOrdering collector emits again.
            viewModel.episodeOrdering.latestValue()?.order?.let { setSortLabel(it) }

            // No replayed index falls back to the first season. An index past the end also falls
            // back to the first season.
            val selectedIndex = viewModel.selectedSeasonIndex.replayCache.firstOrNull()
            val seasonText = dropdownItems.getOrNull(selectedIndex ?: 0) ?: dropdownItems.first()
            episodeBinding?.episodeSeasonActv?.setText(
                seasonText, false
            )

            // Each call registers the listener for this result key again; the fragment manager
            // keeps one listener per key, so the new one replaces the old.
            setFragmentResultListener("result_selected_sort_item", SortResultListener(this))
        }
        setupTabs(seasons, celebrities, type, hasMovies, seo)
    }

    /**
     * Tab order depends on seo, which setupObservers fills from similarFirst. With seo true the
     * order is Similar, Episodes, Bonuses, People. With seo false it is Episodes, Bonuses,
     * Similar, People. Optional tabs drop out when their data is empty. For example, seo false,
     * two seasons, bonuses and celebrities give [Episodes, Bonuses, Similar, People].
     */
    private fun setupTabs(
        seasons: List<Season>,
        celebrities: List<StripItem>,
        type: StripType,
        hasMovies: Boolean,
        seo: Boolean
    ) {
        val loaders = arrayListOf<() -> Unit>()
        val texts = arrayListOf<CustomTabBar.TabBarItem>()

        if (seo) {
            texts.add(CustomTabBar.TabBarItem(getString(R.string.content_detail_similar)))
            loaders.add(::setupSimilarAdapter)

            addTabs(seasons, texts, loaders, hasMovies)
        } else {
            addTabs(seasons, texts, loaders, hasMovies)

            texts.add(CustomTabBar.TabBarItem(getString(R.string.content_detail_similar)))
            loaders.add(::setupSimilarAdapter)
        }

        if (celebrities.isNotEmpty()) {
            texts.add(CustomTabBar.TabBarItem(getString(R.string.content_detail_people)))
            loaders.add(::setupPersonAdapter)
        }

        // Selecting a tab runs the loader at the same index, which depends on texts and loaders
        // having been built in step.
        binding.contentTabBar.setChangeListener { index -> loaders[index].invoke() }

        val stringsList = texts.map { t -> t.text }

        // The initial tab is looked up by its label text. In the four-tab example, an EPISODE
        // opens on Similar at index 2. If the label is missing, for instance BONUS with no bonuses
        // tab, indexOf gives -1. Any other type opens on index 0.
        val selectedIndex = when (type) {
            StripType.EPISODE -> stringsList.indexOf(getString(R.string.content_detail_similar))
            StripType.BONUS -> stringsList.indexOf(getString(R.string.content_detail_bonuses))
            else -> 0
        }

        binding.contentTabBar.setupItems(texts, selectedIndex)
    }

    /**
     * The parent row shows when there is at least one flag or hasVision is true. Each child shows
     * only when a flag with its id is present. So hasVision alone shows the row with all three
     * children hidden.
     */
    fun setDisabilityFlags(flags: List<Flag>, hasVision: Boolean) {
        binding.contentDisabilityParent.visibility = if (flags.isNotEmpty() || hasVision) View.VISIBLE else View.GONE
        binding.contentDisabilityAd.visibility = if (flags.any { it.id == 1 }) View.VISIBLE else View.GONE
        binding.contentDisabilitySt.visibility = if (flags.any { it.id == 2 }) View.VISIBLE else View.GONE
        binding.contentDisabilityPp.visibility = if (flags.any { it.id == 3 }) View.VISIBLE else View.GONE
    }

    /**
     * Matches the integer against each RatingState's value. A value matching none of the three
     * leaves the button's icon and text as they were.
     */
    fun setRatingState(state: Int) {
        if (state == RatingState.UNRATED.state) {
            binding.contentRate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_like_empty_white_24,
                0,
                0
            )
            binding.contentRate.text = getString(R.string.content_detail_action_rate)
        } else if (state == RatingState.POSITIVE.state) {
            binding.contentRate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_like_filled_white_24,
                0,
                0
            )
            binding.contentRate.text = getString(R.string.rating_like)
        } else if (state == RatingState.NEGATIVE.state) {
            binding.contentRate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_dislike_white_24,
                0,
                0
            )
            binding.contentRate.text = getString(R.string.rating_dislike)
        }
    }

    /**
     * Share clicks are debounced by 1500 ms. Each click disables user actions behind a progress
     * indicator and shows a snackbar. It then requests the link on the fragment's lifecycle scope,
     * which, unlike the view lifecycle scope, outlives the view. The result arrives through the
     * shareLink flow.
     */
    fun setupShare(iContentDetail: IContentDetail, url: String?, title: String, webUrl: String) {
        binding.contentShare.setOnClickListener(
            ViewUtils.DebouncedClickListener(1500L) {
                viewModel.disableUserActionsWithProgress.set(true)
                binding.root.showSnackbar(getString(R.string.content_detail_share_preparing))
                // Records whether isBuffering() returned true, so the player is resumed with setPlaying(true) once
                // the share link arrives or the screen resumes.
                resumeAfterShare = playerFragment()?.isBuffering() == true
                lifecycleScope.launch { viewModel.createShareLink(webUrl, title, iContentDetail) }
            },
        )
    }

    /**
     * Runs on every contentDetail emission, so all listeners below are replaced each time. Steps:
     * store the detail, run the per-type hook, wire rating and record history, adjust landscape
     * constraints, set collection, reminder, upsell, play, badge and download state. setupData is
     * forwarded only the first time.
     */
    @SuppressLint("SetTextI18n")
    fun setContentDetail(contentDetail: IContentDetail) {
        this.contentDetail = contentDetail

        // The three type checks are independent ifs; only video and show details get a rating
        // click listener, and a PersonDetail matches none of them.
        if (contentDetail is VideoDetail) {
            onVideoDetail(contentDetail)
            val ratingState = contentDetail.rating
            binding.contentRate.setOnClickListener(RatingClickListener(this, ratingState, contentDetail))
            detailHistory.add(DetailHistory.Entry(1, contentDetail.url))
        }
        if (contentDetail is ShowDetail) {
            onShowDetail(contentDetail)
            val ratingState = contentDetail.rating
            binding.contentRate.setOnClickListener(RatingClickListener(this, ratingState, contentDetail))
            detailHistory.add(DetailHistory.Entry(2, contentDetail.url))
        }
        if (contentDetail is BonusDetail) {
            onBonusDetail(contentDetail)
            detailHistory.add(DetailHistory.Entry(1, contentDetail.url))
        }
        // Only the two typed branches call applyTo. The prepremiere and info connections therefore
        // take effect only through those branches, and the header runnable is posted again after
        // the constraints change.
        if (viewModel.featureToggles.isLandscapeHeaderEnabled()) {
            binding.contentDescription.maxLines = 2

            ConstraintSet().apply {
                clone(binding.headerLayout)
                connect(binding.contentPrepremiere.id, ConstraintSet.END, binding.guideMiddle.id, ConstraintSet.START)
                connect(binding.contentInfo.id, ConstraintSet.END, binding.guideMiddle.id, ConstraintSet.START)
                // Bonus, person and video details keep the header and program card in the start
                // half, with a 28 dp gap before guideMiddle.
                if (contentDetail is BonusDetail || contentDetail is PersonDetail || contentDetail is VideoDetail) {
                    connect(
                        binding.headerLayout.id,
                        ConstraintSet.END,
                        binding.guideMiddle.id,
                        ConstraintSet.START,
                        dpToPx(28)
                    )
                    connect(
                        binding.contentProgramCard.id,
                        ConstraintSet.END,
                        binding.guideMiddle.id,
                        ConstraintSet.START,
                        dpToPx(28)
                    )
                    applyTo(binding.headerLayout)
                    postHeaderLayout()
                } else if (contentDetail is ShowDetail) {
                    connect(binding.contentTabBar.id, ConstraintSet.END, binding.guideMiddle.id, ConstraintSet.START)
                    connect(
                        binding.headerLayout.id,
                        ConstraintSet.START,
                        binding.contentTabBar.id,
                        ConstraintSet.END,
                        dpToPx(28)
                    )
                    connect(
                        binding.headerLayout.id,
                        ConstraintSet.TOP,
                        binding.contentTabBar.id,
                        ConstraintSet.TOP,
                        dpToPx(0)
                    )
                    applyTo(binding.headerLayout)
                    postHeaderLayout()
                }
            }
        }

        // Also writes viewModel.collected, so the view model matches the value the detail arrived
        // with.
        setCollectionState(contentDetail.isInCollection)

        if (contentDetail.hasReminder) {
            binding.contentNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_content_filled_bell_white_24,
                0,
                0
            )
        } else {
            binding.contentNotification.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_content_empty_bell_white_24,
                0,
                0
            )
        }

        postHeaderLayout()

        binding.upsellContent.setOnClickListener(UpsellClickListener(this, 2))
        // The upsell button text depends on the type: episode and movie get their own play labels,
        // and any other type gets empty text.
        binding.upsellContent.text = when (contentDetail.type) {
            StripType.EPISODE -> getString(R.string.content_detail_play_episode)
            StripType.MOVIE -> getString(R.string.content_detail_play_movie)
            else -> ""
        }

        binding.playContent.setOnClickListener(PlayClickListener(0, this, contentDetail))

        // Progress is looked up in the download manager's map by the current download id; it is
        // null when the map has no entry.
        val progress = viewModel.downloadManager.progress.value[viewModel.downloadId ?: ""]
        // The badge shows only when some label's id equals the id of the predefined label from the
        // Label companion; null additionals or labels count as no match.
        if (contentDetail.additionals?.labels?.any { it.id == Label.primaOriginals().id } == true) binding.toolbarPrimaOriginals.visibility =
            View.VISIBLE else binding.toolbarPrimaOriginals.visibility =
            View.GONE
        // A null distribution or isLocked false hides the lock icon.
        if (contentDetail.distribution?.isLocked == true) binding.toolbarLocked.visibility = View.VISIBLE else binding.toolbarLocked.visibility =
            View.GONE

        binding.contentDownloadIcon.setupFromProgress(progress)

        // Only a finished download (exactly 1f) selects the downloaded label.
        if (progress == 1f) binding.contentDownload.text = getString(R.string.content_detail_action_downloaded)
        else binding.contentDownload.text = getString(R.string.content_detail_action_download)

        binding.contentCollection.setOnClickListener(CollectionClickListener(0, contentDetail, this))

        // Re-reads progress at click time instead of using the value captured when binding, and
        // clicks are debounced by 700 ms. A finished download opens the delete dialog, provided a
        // download id exists. Otherwise the detail is stored offline first. A download in progress
        // then asks to cancel. If none is in progress, the icon is reset to 0, the label switches
        // to downloading and the download is enqueued.
        ViewUtils.setDebouncedClickListener(binding.contentDownloadParent, 700L) {
            val newProgress = viewModel.downloadManager.progress.value[viewModel.downloadId ?: ""]
            if (newProgress == 1f) {
                viewModel.downloadId?.let { showDeleteDialog(it) }
            } else {
                // The pending id is cleared before storing, as this click handles the download
                // itself and onResume must not enqueue it again.
                viewModel.pendingDownloadId = null
                viewModel.offlineStore.store(contentDetail)
                if (binding.contentDownloadIcon.isDownloading())
                    showCancelDownloadDialog(viewModel.downloadId)
                else {
                    binding.contentDownloadIcon.setupFromProgress(0.0f)
                    binding.contentDownload.text = getString(R.string.content_detail_action_downloading)
                    enqueueDownload(contentDetail)
                }
            }
        }

        binding.contentNotification.setOnClickListener(ReminderClickListener(0, this, contentDetail))

        // Only the first bound detail reaches setupData, together with the navigation properties;
        // later emissions only redraw the views.
        if (!contentBound) {
            viewModel.setupData(contentDetail, args.properties)
            contentBound = true
        }
    }

    /**
     * Animates the upsell panel's bottom margin from one value to another. Cancelling the previous
     * animator first triggers its onAnimationCancel, and the platform then calls onAnimationEnd,
     * so the old panel snaps to its old target before the new animation starts. For example, 120
     * to 0 keeps the panel visible at the end, while 0 to 120 hides it.
     */
    fun animateUpsellMargin(from: Int, to: Int) {
        FeatureToggles.applyLayerType(binding.upsellBtn, 1)
        upsellAnimator?.cancel()

        val animator = ValueAnimator.ofInt(from, to)
        // The duration comes from an integer resource, so it can be changed per configuration
        // without code changes.
        animator.duration = resources.getInteger(R.integer.upsell_popup_duration).toLong()
        animator.addUpdateListener(UpsellMarginUpdateListener(this))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.upsellParent.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {
                // Visibility is settled only while the fragment is RESUMED; an animation ending in
                // the background leaves visibility as set at start.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // A zero margin means the upsell is fully shown
                    binding.upsellParent.visibility = if (to == 0) View.VISIBLE else View.GONE
                }
            }

            // Jumps straight to the target margin so a cancelled animation leaves no half-moved
            // panel, then applies the same visibility rule as a normal end.
            override fun onAnimationCancel(animator: Animator) {
                val layoutParams = binding.upsellParent.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = to
                binding.upsellParent.layoutParams = layoutParams
                binding.upsellParent.visibility = if (to == 0) View.VISIBLE else View.GONE
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        upsellAnimator = animator
        animator.start()
    }

    /**
     * Gathers a download request from the detail and hands it to the view model's downloader. A
     * null type is treated as EPISODE. For an episode the display title is the show title, and it
     * stays empty if there is none. Any other type uses its own title. Genres are joined with
     * commas without spaces, so drama and crime give "drama,crime", and a null list stays null.
     */
    fun enqueueDownload(content: IContentDetail) {
        val downloader = viewModel.downloader
        val downloadUrl = content.additionals?.downloadUrl ?: ""
        val id = content.id
        val name = content.meta.name
        val publishDate = content.meta.publishDate
        val formattedDate = timeFormatter.formatDate(content.meta.publishDate, 2)
        val videoType = content.type ?: StripType.EPISODE
        val subtitle = formatSubtitle(content, requireContext())
        val title = content.title
        var displayTitle = ""
        if (content.type == StripType.EPISODE) {
            content.additionals?.showTitle?.let { displayTitle = it }
        } else {
            displayTitle = title
        }
        val showTitle = content.additionals?.showTitle
        val seasonNumber = content.additionals?.seasonNumber
        val episodeNumber = content.additionals?.episodeNumber
        val year = content.additionals?.year
        val ageRating = content.additionals?.ageRating
        val duration = content.additionals?.duration
        val position = content.additionals?.position
        val premiereDate = content.additionals?.premiereDate
        val publishedAt = content.additionals?.publishedAt

        val genre = content.additionals?.genres?.joinToString(",")

        // The trailing callback clears the download icon by setting its progress to null.
        downloader.download(
            downloadUrl,
            id,
            content.uuid,
            name,
            publishDate,
            formattedDate,
            videoType,
            displayTitle,
            subtitle,
            seasonNumber,
            episodeNumber,
            year,
            ageRating,
            duration,
            position,
            premiereDate,
            publishedAt,
            genre,
            content.title,
            showTitle,
        ) {
            binding.contentDownloadIcon.setupFromProgress(null)
        }
    }

    /**
     * Each flow gets its own coroutine on the view lifecycle scope. All of them stop when the view
     * is destroyed, but they keep collecting while the fragment is stopped, because no lifecycle
     * state gates them.
     */
    override fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contentDetail.collect { detail -> detail?.let { setContentDetail(it) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tabsData.collect { data ->
                data?.let { setupSeasonsAndTabs(it.seasons, it.celebrities, it.type, it.hasBonuses, it.similarFirst) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // hasSubtitles is read when each flags list arrives and is passed as the hasVision
            // argument.
            viewModel.disabilityFlags.collect { flags -> setDisabilityFlags(flags, viewModel.hasSubtitles) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ratingState.collect { setRatingState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isFavourite.collect { it?.let { favourite -> setCollectionState(favourite) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.episodeOrdering.collect { it?.order?.let { order -> setSortLabel(order) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted value itself is ignored; each emission runs a full orientation pass,
            // which reads the latest visibility from the flow.
            viewModel.uiViewsVisibility.collect { onOrientationChanged(resources.configuration) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is a pair of start and end margins that drives one upsell animation.
            viewModel.upsellMargin.collect { (from, to) -> animateUpsellMargin(from, to) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareData.collect { data ->
                data?.let { setupShare(it.detail, it.url, it.title, it.webUrl) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playRequested.collect { if (it) crossfadeToPlayer() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any emission of similar items hides the bottom progress bar, whatever the content.
            viewModel.similarItems.collect { binding.bottomPartProgress.visibility = View.GONE }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.episodes.collect { detailAdapter?.submitList(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorMessage.collect { message -> message?.let { binding.root.showSnackbar(it) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The download icon follows every progress update for the current id, including
            // entries that later disappear from the map.
            viewModel.downloadManager.progress.collect { downloads ->
                binding.contentDownloadIcon.setupFromProgress(downloads[viewModel.downloadId ?: ""])
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reminderConfirmation.collect { message -> message?.let { binding.root.showSnackbar(it) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectionConfirmation.collect { message -> message?.let { binding.root.showSnackbar(it) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The player resumes only when a link has arrived and a share click recorded that it
            // should; the flag is then cleared.
            viewModel.shareLink.collect {
                if (it != null && resumeAfterShare) {
                    playerFragment()?.setPlaying(true)
                    resumeAfterShare = false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mediaProvider.collect { provider -> provider?.let { playerFragment()?.setMediaProvider(it) } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Playback start only sets a pending flag, and the crossfade itself runs from
            // onResume.
            viewModel.playbackStarted.collect { if (it) pendingPlayAnimation = true }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { binding.bottomPartProgress.visibility = if (it) View.VISIBLE else View.GONE }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.upsellRequested.collect { showUpsell(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareRequests.collect { ShareContentCoroutine(this@AbstractDetailFragment, it.detail.id, it.title, it.detail).run() }
        }
    }

    /**
     * Sends the new configuration through the same pass the visibility collector uses, so both
     * keep the views consistent.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onOrientationChanged(newConfig)
    }

    /**
     * Sets a black container-transform shared-element transition and starts loading content before
     * any view exists. When the nav host container is found, the transform draws over it and takes
     * its duration from resources. Otherwise the transform is still assigned, but with its default
     * settings.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transform = MaterialContainerTransform()
        val navHost = requireActivity().findViewById<FragmentContainerView>(R.id.navHostFragment)
        if (navHost != null) {
            transform.drawingViewId = navHost.id
            transform.setDuration(resources.getInteger(R.integer.transition_duration_to_next_screen).toLong())
            transform.scrimColor = Color.BLACK
            transform.containerColor = ContextCompat.getColor(requireContext(), R.color.black)
            transform.startContainerColor = ContextCompat.getColor(requireContext(), R.color.black)
            transform.endContainerColor = ContextCompat.getColor(requireContext(), R.color.black)
        }
        sharedElementEnterTransition = transform
        loadContent(null)
    }

    /**
     * Inflates the close action; choosing it is handled in onOptionsItemSelected.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_close, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Close clears the content stack and history, then pops detail destinations until one full
     * pass pops none. For example, with [home, show, video] the first pass pops back through show
     * and the second pass pops nothing, so the loop ends. Returning true consumes the menu event.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            viewModel.contentStack.clear()
            detailHistory.entries.clear()
            var videoPopped = true
            var showPopped = true
            var personPopped = true
            // Pop every stacked detail screen
            while (videoPopped || showPopped || personPopped) {
                personPopped = findNavController().popBackStack(R.id.nav_person_detail, true)
                showPopped = findNavController().popBackStack(R.id.nav_show_detail, true)
                videoPopped = findNavController().popBackStack(R.id.nav_video_detail, true)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On each resume: report the player position and run a pending crossfade if playback is
     * online. Then enqueue a pending download, set the screen active, resume the player if
     * pending, and resume after a share.
     */
    final override fun onResume() {
        super.onResume()
        viewModel.updatePlayerPosition(playerFragment()?.mediaProvider)
        if (pendingPlayAnimation && !viewModel.isOfflinePlayback()) {
            crossfadeToPlayer()
            pendingPlayAnimation = false
            binding.playContent.visibility = View.GONE
        }
        // -1f is the sentinel for no entry. The pending download is enqueued only if the download
        // manager already tracks that id, and the pending id is then cleared so later resumes do
        // not enqueue it again.
        if (viewModel.pendingDownloadId != null &&
            viewModel.downloadManager.progress.value.getOrDefault(viewModel.pendingDownloadId!!, -1f) != -1f
        ) {
            viewModel.videoDetail.value?.let { enqueueDownload(it) }
            viewModel.pendingDownloadId = null
        }
        viewModel.screenActive.set(true)
        viewModel.onScreenResumed()
        if (pendingPlayerResume && !viewModel.isOfflinePlayback()) {
            pendingPlayerResume = false
            playerFragment()?.setPlaying(true)
        }
        // resumeAfterShare is consumed either here or by the shareLink collector, whichever comes
        // first, so setPlaying(true) is called only once per share.
        if (resumeAfterShare) {
            playerFragment()?.setPlaying(true)
            resumeAfterShare = false
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    final override fun onStop() {
        super.onStop()
        // Leaving the screen clears player focus and requests sensor portrait, so screens shown
        // afterwards start upright.
        viewModel.playerInFocus.set(false)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    /**
     * Sets exit, reenter and return transitions with the long material duration, and postpones the
     * enter transition until the first layout of the view. The layout listener removes itself on
     * its first call, so the postponed transition starts exactly once.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val motionDuration = R.integer.material_motion_duration_long_1
        val exit = MaterialElevationScale(false)
        exit.setDuration(resources.getInteger(motionDuration).toLong())
        exitTransition = exit
        val reenter = Slide(Gravity.START)
        reenter.setInterpolator(DecelerateInterpolator())
        reenter.setDuration(resources.getInteger(motionDuration).toLong())
        reenterTransition = reenter
        val returning = Slide(Gravity.END)
        returning.setDuration(resources.getInteger(motionDuration).toLong())
        returning.setInterpolator(DecelerateInterpolator())
        returnTransition = returning
        postponeEnterTransition()
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                startPostponedEnterTransition()
            }
        })
    }

    /**
     * Sets the toolbar's navigation state from fromBottomNav and applies system insets. The
     * content's top margin is the top inset plus the action bar height in portrait, and only the
     * inset otherwise. For example, an inset of 63 px and a bar of 147 px give 210 px in portrait
     * and 63 px in landscape. If the attribute cannot be resolved, the margin stays unchanged.
     */
    final override fun setupUi() {
        setupToolbar(binding.toolbar, null, !args.fromBottomNav)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))
        doOnApplyInsets(binding.root) { insets ->
            val contentRoot = binding.content.root
            val contentParams = contentRoot.layoutParams as ViewGroup.MarginLayoutParams
            val contentValue = TypedValue()
            if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, contentValue, true)) {
                val actionBarSize = TypedValue.complexToDimensionPixelSize(contentValue.data, resources.displayMetrics)
                contentParams.topMargin = insets.top +
                    if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) 0 else actionBarSize
            }
            contentRoot.layoutParams = contentParams

            val upsellParent = binding.upsellParent
            // The upsell panel keeps 20 dp of bottom padding above the navigation inset, so its
            // button is not covered by the system bar.
            upsellParent.setPadding(
                upsellParent.paddingLeft,
                upsellParent.paddingTop,
                upsellParent.paddingRight,
                dpToPx(20) + insets.bottom
            )

            val playerSpacer = binding.playerSpacer
            val spacerParams = playerSpacer.layoutParams as ViewGroup.MarginLayoutParams
            val spacerValue = TypedValue()
            if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, spacerValue, true)) {
                val actionBarSize = TypedValue.complexToDimensionPixelSize(spacerValue.data, resources.displayMetrics)
                // The spacer that reserves room above the player gets the inset plus bar height in
                // portrait, and 0 otherwise.
                spacerParams.topMargin = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    insets.top + actionBarSize else 0
            }
            playerSpacer.layoutParams = spacerParams

            val toolbar = binding.toolbar
            val toolbarParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
            val toolbarValue = TypedValue()
            if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, toolbarValue, true)) {
                val actionBarSize = TypedValue.complexToDimensionPixelSize(toolbarValue.data, resources.displayMetrics)
                // The toolbar grows by the top inset and is padded by the same amount, so its
                // content sits below the status bar while its background fills behind it.
                toolbarParams.height = insets.top + actionBarSize
            }
            toolbar.layoutParams = toolbarParams
            toolbar.setPadding(toolbar.paddingLeft, insets.top, toolbar.paddingRight, toolbar.paddingBottom)
            insetBottom = insets.bottom
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
    }

    /**
     * Attaches callbacks to the first analytics collector of the matching type on the player
     * fragment. Upsell show and hide hooks are set only for users below the PREMIUM level who
     * opened a video URL. The playback-start hook feeds viewModel.playbackStarted, which the
     * observers turn into a pending crossfade. At the end playerReady becomes true, even when
     * there is no player fragment.
     */
    final override fun setupPlayerCallbacks() {
        if (viewModel.userRepository.subscriptionLevel() < SubscriptionTier.PREMIUM.level && args.videoUrl != null) {
            val fragment = playerFragment()
            if (fragment != null) {
                val onUpsellShow = {
                    showUpsell(true)
                    viewModel.upsellVisible = true
                }
                val onUpsellHide = {
                    showUpsell(false)
                    viewModel.upsellVisible = false
                }
                val collector = HashSet(fragment.analyticsCollectors.collectors)
                    .filterIsInstance<ThePrimaAnalyticsCollector>()
                    .firstOrNull()
                if (collector != null) {
                    collector.onUpsellShow = onUpsellShow
                    collector.onUpsellHide = onUpsellHide
                }
            }
        }
        val fragment = playerFragment()
        if (fragment != null) {
            val onPlaybackStarted = {
                viewModel.playbackStarted.value = true
            }
            val collector = HashSet(fragment.analyticsCollectors.collectors)
                .filterIsInstance<ThePrimaAnalyticsCollector>()
                .firstOrNull()
            if (collector != null) {
                collector.onPlaybackStarted = onPlaybackStarted
            }
        }
        val offlineFragment = playerFragment()
        if (offlineFragment != null) {
            // During offline playback, content whose offline id is no longer downloaded is paused.
            // The dialog is shown only when the fragment is at least STARTED.
            val onContentPlaying = {
                if (viewModel.isOfflinePlayback()) {
                    val offlineId = viewModel.offlineContentId
                    if (offlineId != null && !viewModel.isDownloaded(offlineId)) {
                        playerFragment()?.setPlaying(false)
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            viewModel.dialogManager.showDialog(16)
                        }
                    }
                }
            }
            val collector = HashSet(offlineFragment.analyticsCollectors.collectors)
                .filterIsInstance<ThePrimaAnalyticsCollector>()
                .firstOrNull()
            if (collector != null) {
                collector.onContentPlaying = onContentPlaying
            }
        }
        viewModel.playerReady.value = true
    }

    /**
     * Records the orientation. Landscape hides the toolbar, upsell button, upsell panel,
     * prepremiere and program card. Portrait shows each one only when its flag is set, and a null
     * visibility hides them. Landscape also turns off collapsing-toolbar scrolling and blacks out
     * the app bar.
     */
    final override fun onOrientationChanged(config: Configuration) {
        val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.orientation.value = config.orientation
        val visibility = viewModel.uiViewsVisibility.latestValue()
        binding.toolbar.visibility = if (!isLandscape) View.VISIBLE else View.GONE
        binding.upsellContent.visibility =
            if (!isLandscape && visibility?.upsellButton == true) View.VISIBLE else View.GONE
        binding.upsellParent.visibility = if (!isLandscape && viewModel.upsellVisible) View.VISIBLE else View.GONE
        binding.contentPrepremiere.visibility =
            if (!isLandscape && visibility?.prepremiere == true) View.VISIBLE else View.GONE
        binding.contentProgramCard.visibility =
            if (!isLandscape && visibility?.programCard == true) View.VISIBLE else View.GONE

        val layoutParams = binding.ctl.layoutParams as? AppBarLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.scrollFlags = if (isLandscape) 0 else 3
        }
        binding.ctl.layoutParams = layoutParams
        binding.appBarLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), if (isLandscape) R.color.black else R.color.background)
        )

        // In landscape the player height is the shorter side of the window. For example, 2400 by
        // 1080 gives 1080. In portrait it is 0, which ConstraintLayout treats as
        // match-constraints, so the player's constraints size it.
        var playerHeight = min(
            requireActivity().window.decorView.width,
            requireActivity().window.decorView.height
        )
        if (!isLandscape) {
            playerHeight = 0
        }
        playerFragment()?.view?.let { playerView ->
            val params = playerView.layoutParams as ConstraintLayout.LayoutParams
            params.height = playerHeight
            playerView.layoutParams = params
        }
        val decorView = requireActivity().window.decorView
        // 5894: immersive sticky fullscreen with hidden navigation in landscape
        decorView.systemUiVisibility = if (isLandscape) 5894 else defaultSystemUiVisibility ?: 0
    }

    open fun onFullscreenClicked() {}

    open fun onUpsellClicked() {}

    open fun onNavigateUp() {}

    /**
     * Default implementation only forwards to onSetupBonusDetailUI; setContentDetail calls it for
     * each BonusDetail emission.
     */
    open fun onBonusDetail(bonus: BonusDetail) {
        onSetupBonusDetailUI(bonus)
    }

    /**
     * Default implementation only forwards to onSetupShowDetailUI; setContentDetail calls it for
     * each ShowDetail emission.
     */
    open fun onShowDetail(show: ShowDetail) {
        onSetupShowDetailUI(show)
    }

    /**
     * Default implementation only forwards to onSetupVideoDetailUI; setContentDetail calls it for
     * each VideoDetail emission.
     */
    open fun onVideoDetail(video: VideoDetail) {
        onSetupVideoDetailUI(video)
    }

    /** The subclasses' names for the two hooks above. */
    open fun onSetupShowDetailUI(show: ShowDetail) {}

    open fun onSetupVideoDetailUI(video: VideoDetail) {}

    open fun onSetupBonusDetailUI(bonus: BonusDetail) {}

    /** The sort control was tapped (the subclasses open the sort sheet). */
    open fun onContentReady() {}

    /** The upsell shows over protected content (the subclasses navigate away). */
    open fun onContentHidden() {}

    /** Autoplay is on while the upsell shows (the subclasses navigate away). */
    open fun onContentCleared() {}
}
