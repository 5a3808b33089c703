/*
 * Attaches the bonuses strip to a content detail screen. The constructor passes the bound receiver
 * and the name and signature `setupBonusesAdapter()V` to `js2`. `invoke` casts that receiver to
 * `AbstractDetailFragment` and rebuilds the strip inside the fragment's `bottomContent`. It
 * creates the fragment's `SmallStripAdapter` only if none exists yet, and shows the bottom
 * progress view. It then picks a show id from the view model's video detail, show detail or
 * content-with-bonus state, in that order. Finally it hands the bonuses flow for that id to the
 * adapter when the adapter is a `FlowAdapter`.
 */
package app.core

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.core.adapters.SmallStripAdapter
import cz.obvano.domain.model.ContentWithBonus
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.VideoDetail

/**
 * Adapter setup with strip click action and observer for updating data
 */
class BoxedTypeConstructor(boundReceiver: Any?) : js2(0, boundReceiver, AbstractDetailFragment::class.java, "setupBonusesAdapter",
        "setupBonusesAdapter()V", 0), xq2<Any> {

    override fun invoke(): Any {
        val fragment = this.receiver as AbstractDetailFragment
        // Clearing first means a repeated call replaces the strip instead of stacking a second
        // RecyclerView under it.
        fragment.binding.bottomContent.removeAllViews()
        val layoutInflater = fragment.layoutInflater
        // The view is inflated without a parent, so it gets its layout params only when `addView`
        // attaches it below. The `FrameLayout.LayoutParams` cast therefore has to come after
        // `addView`.
        val view = layoutInflater.inflate(Layouts.include_bonuses_adapter, null, false)
            ?: throw NullPointerException("rootView")
        val recyclerView = view as RecyclerView
        fragment.binding.bottomContent.addView(recyclerView)
        val params = recyclerView.layoutParams as FrameLayout.LayoutParams
        // The strip height comes from the view model's `bonusesStripSize`, so a size change there
        // resizes the strip on the next call.
        params.height = fragment.viewModel.bonusesStripSize.getHeight()
        recyclerView.layoutParams = params
        // The adapter is kept on the fragment and built only once. Later calls reattach the same
        // instance, along with whatever it already holds.
        if (fragment.bonusesAdapter == null) {
            val lifecycle = fragment.lifecycle
            // The fragment's hash code, as a string, is passed as the adapter's tag, so the value
            // differs between fragment instances.
            val tag = fragment.hashCode().toString()
            val clickAction = BonusClickAction(fragment)
            fragment.bonusesAdapter = SmallStripAdapter(lifecycle, clickAction, 1, 1, null, null, 0, null, tag, null, false, 1760)
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = fragment.bonusesAdapter
        val bottomPartProgress: View = fragment.binding.bottomPartProgress
        bottomPartProgress.visibility = View.VISIBLE
        val viewModel = fragment.viewModel
        val bonusRepository = viewModel.bonusRepository
        val videoDetail = viewModel.videoDetail.value as VideoDetail?
        var id: String? = videoDetail?.showId
        if (id == null) {
            val showDetail = viewModel.showDetail.value as ShowDetail?
            if (showDetail != null) {
                id = showDetail.id
            } else {
                val contentWithBonus = viewModel.contentWithBonus.state.value as ContentWithBonus?
                id = if (contentWithBonus != null) {
                    contentWithBonus.show?.id ?: contentWithBonus.video?.showId
                } else {
                    null
                }
                // Falling back to an empty string means `getBonuses` always receives a non-null
                // id.
                if (id == null) {
                    id = ""
                }
            }
        }
        // The repository's bonuses for the id go through `gb0.a` together with the view model's
        // scope. That ties the result to the view model and not to the fragment.
        val bonuses = gb0.a(bonusRepository.getBonuses(id), viewModel.viewModelScope)
        val currentAdapter = fragment.bonusesAdapter
        // Adapters that are not a `FlowAdapter` get no data bound here.
        val flowAdapter: SmallStripAdapter? = if (currentAdapter is FlowAdapter) currentAdapter else null
        flowAdapter?.bindFlow(bonuses)
        return Unit
    }
}
