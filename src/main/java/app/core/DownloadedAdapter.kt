package app.core

import com.google.android.material.card.MaterialCardView
import cz.obvano.domain.model.DownloadedMedia

/**
 * The Mine tab's downloads list: the downloaded media's cards, whose delete hands on the whole record
 * (the offline screen's adapter hands on its play id).
 */
class DownloadedAdapter private constructor(
    onPlayClick: (DownloadedMedia, MaterialCardView) -> Unit,
    private val deleteByPlayId: RecordDelete,
) : DownloadedMediaAdapter(onPlayClick, deleteByPlayId) {

    constructor(onPlayClick: (DownloadedMedia, MaterialCardView) -> Unit, onDeleteClick: (DownloadedMedia) -> Unit) :
        this(onPlayClick, RecordDelete(onDeleteClick))

    init {
        deleteByPlayId.adapter = this
    }

    /** Finds the shown record of a play id and hands it to the list's delete. */
    class RecordDelete(private val onDeleteClick: (DownloadedMedia) -> Unit) : (String) -> Unit {
        var adapter: DownloadedAdapter? = null

        override fun invoke(playId: String) {
            adapter?.currentList?.find { it.playId == playId }?.let(onDeleteClick)
        }
    }
}
