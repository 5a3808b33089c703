/*
 * Deletes one downloaded item when its dialog is confirmed, removing its playId through the view
 * model on the io dispatcher within viewModelScope.
 */
package cz.obvano.mine.ui.downloadedFragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import cz.obvano.domain.model.DownloadedMedia

class PlayDeleteAction(
    private val fragment: DownloadedFragment,
    private val item: DownloadedMedia
) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        val playId = item.playId
        model.viewModelScope.launch(model.dispatchers.io) {
            model.removeDownload(playId)
        }
    }
}
