/*
 * Shows the items of one strip in a list and turns taps on those items into navigation requests on
 * the view model. setupViews builds the adapter once. It fills the adapter from a strip passed in
 * the navigation arguments, or asks the view model to load a strip by its slug. It then wires up
 * refresh, layout, insets and page tracking. bindObservers collects the view model's
 * strip-and-items flow while the view is started, so a strip loaded by slug later reaches the same
 * adapter and toolbar.
 */
package cz.obvano.stripDetail.ui.stripDetailFragment

import android.os.Bundle
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.card.MaterialCardView
import cz.obvano.core.adapters.VerticalStripAdapter
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import cz.obvano.stripDetail.R
import cz.obvano.stripDetail.databinding.FragmentStripDetailBinding
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.NavigationEvents
import app.core.StripDetailFragmentArgs
import app.core.StripDetailViewModel
import app.core.StripSource
import app.core.analyticsContext
import app.core.applyWindowInsetsListener
import app.core.enterSlideFromEnd
import app.core.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StripDetailFragment : BaseProfileFragment(R.layout.fragment_strip_detail) {

    private val binding: FragmentStripDetailBinding by viewBinding(FragmentStripDetailBinding::bind)
    private val argsLazy: StripDetailFragmentArgs by navArgs()
    /**
     * The view model is created with the argument's viewModelParameter, so the navigation
     * arguments must be readable the first time getViewModel is called.
     */
    private val viewModelLazy = viewModel<StripDetailViewModel> { parametersOf(argsLazy.viewModelParameter) }

    /**
     * Kept across view recreation and built only when null, so a view recreated from the back
     * stack reuses the same adapter instead of reloading it.
     */
    private var adapter: VerticalStripAdapter? = null

    override val shouldAttachToolbar: Boolean = true

    private fun getViewModel(): StripDetailViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterSlideFromEnd()
    }

    override fun setupViews() {
        setupToolbar(binding.toolbar, useHomeAsUp = true)

        // This guard keeps bindStripData from reloading items and recording another page watch
        // each time the view is created.
        if (adapter == null) {
            adapter = VerticalStripAdapter(
                lifecycle,
                onItemClick = { item: StripItem, card: MaterialCardView ->
                    when (item.type) {
                        // Series open a show detail, while movies and episodes open a video detail
                        // that also carries showId. Any other strip type does nothing on tap.
                        StripType.SERIES -> {
                            getViewModel().startDestinationFlow(
                                NavigationEvents.Destination.ShowDetail(
                                    item.id,
                                    card,
                                    item.type,
                                    item.drupalId,
                                    "TODO playSource",
                                    item.playId,
                                    item.recommId,
                                    item.affiliation,
                                    true
                                )
                            )
                        }

                        StripType.MOVIE, StripType.EPISODE -> {
                            getViewModel().startDestinationFlow(
                                NavigationEvents.Destination.VideoDetail(
                                    item.id,
                                    card,
                                    item.type,
                                    item.drupalId,
                                    "TODO playSource",
                                    item.playId,
                                    item.recommId,
                                    item.affiliation,
                                    true,
                                    item.showId
                                )
                            )
                        }
                        else -> { /* no-op */ }
                    }
                }
            )

            // Runs only with a freshly built adapter, so the initial load happens once per
            // adapter.
            bindStripData()
        }

        // Sets the title on every view creation, including when the adapter was reused and
        // bindStripData was skipped.
        argsLazy.strip?.let { binding.toolbarTv.text = it.title }

        binding.swipeParent.setOnRefreshListener { adapter?.refresh() }

        // On tablet landscape the list becomes a two-column grid; otherwise the layout manager
        // from the layout file is kept.
        if (getViewModel().deviceInfo.isTabletLandscape) {
            binding.stripDetailRv.layoutManager = GridLayoutManager(requireContext(), 2)
        }

        binding.stripDetailRv.adapter = adapter
        binding.stripDetailRv.setHasFixedSize(true)
        // The list's bottom padding follows the bottom window inset so the last items are not
        // hidden behind the system bars.
        applyWindowInsetsListener(binding.container) { insets ->
            binding.stripDetailRv.updatePadding(bottom = insets.bottom)
        }

        getViewModel().analyticsTracker.trackPage(analyticsContext(), AppScreen.STRIP_DETAIL, "/Tag", "Výpis stripu", "tag")
    }

    private fun bindStripData() {
        val currentStrip = argsLazy.strip
        if (currentStrip != null) {
            // Items are fetched synchronously and handed to the adapter only if it implements
            // StripSource; otherwise they are dropped.
            getViewModel().getStripItems(currentStrip)
                .also { (adapter as? StripSource)?.loadStrips(it) }

            binding.toolbarTv.text = argsLazy.strip?.title ?: ""

            getViewModel().pageWatchTracker.trackPageWatch(currentStrip.title)
        } else {
            // No strip was passed in, so it is loaded by its slug
            argsLazy.stripSlug?.let { slug -> getViewModel().loadStripBySlug(slug) }
        }
    }

    override fun bindObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns.
            // collectLatest cancels a handler that is still running when a newer value arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel()
                    .stripTitleDataFlow
                    .collectLatest { stripWithItems ->
                        val (strip, items) = stripWithItems ?: return@collectLatest
                        (adapter as? StripSource)?.loadStrips(items)
                        // A null value from the flow is skipped. Each non-null value reloads the
                        // adapter, retitles the toolbar and records a page watch, so a repeated
                        // emission is tracked again.
                        binding.toolbarTv.text = strip.title

                        getViewModel().pageWatchTracker.trackPageWatch(strip.title)
                    }
            }
        }
    }
}
