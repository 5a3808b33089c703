package app.core

import android.widget.LinearLayout
import androidx.core.view.isVisible
import cz.obvano.core.ui.contentMetadataBottomSheet.ContentMetadataBottomSheet
import kotlinx.coroutines.flow.first

/**
 * Fills the metadata sheet's content with the view model's rows (one info row each, the last without a divider),
 * then lets the sheet's postponed enter transition run.
 */
suspend fun ContentMetadataBottomSheet.observeSheetState(viewModel: ContentMetadataViewModel) {
    val rows = viewModel.rows.first()
    val content = requireView().findViewById<LinearLayout>(R.id.content)
    rows.forEachIndexed { index, info ->
        val row = PersonInfoItemBinding.inflate(layoutInflater)
        row.title.text = getString(info.titleRes)
        row.value.text = info.content
        row.divider.isVisible = index != rows.size - 1
        content.addView(row.root)
    }
    startPostponedEnterTransition()
}
