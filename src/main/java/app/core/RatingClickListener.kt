package app.core

import android.view.View
import androidx.lifecycle.viewModelScope
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import cz.obvano.domain.model.IContentDetail
import kotlinx.coroutines.launch

/**
 * The detail's rating button: a title not liked yet is liked, a liked one is disliked. [rating] is
 * the detail's own rating, used until the view model holds one. (RatingMenuClickListener, the popup
 * with like, dislike and remove, takes over once its chain builds: see src/held/DETAIL.md.)
 */
class RatingClickListener(
    private val fragment: AbstractDetailFragment,
    private val rating: Int,
    private val detail: IContentDetail,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        val current = viewModel.ratingState.value.takeIf { it != RatingState.UNRATED.state } ?: rating
        viewModel.viewModelScope.launch { viewModel.rate(detail, current != RatingState.POSITIVE.state) }
    }
}
