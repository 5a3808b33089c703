/*
 * Adapts the downloads list's play callback, so that each tapped card launches its media item's
 * suspending handleCardClick in the fragment's lifecycle scope.
 */
package cz.obvano.mine.ui.downloadedFragment

import androidx.lifecycle.lifecycleScope
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.launch
import cz.obvano.domain.model.DownloadedMedia

class CardActionHandler(private val fragment: DownloadedFragment) :
    Function2<DownloadedMedia, MaterialCardView, Unit> {
    override fun invoke(
        dm: DownloadedMedia,
        card: MaterialCardView
    ) {
        fragment.lifecycleScope.launch { dm.handleCardClick(fragment, card) }
    }
}
