/*
 * For each emitted list of metadata infos, appends one inflated row per entry to the sheet's
 * container, in list order, then resumes the postponed enter transition.
 */
package app.core

import androidx.core.view.isVisible
import cz.obvano.contentDetail.ui.personMetadataBottomSheet.PersonMetadataBottomSheet

class PersonInfoCollector(private val sheet: PersonMetadataBottomSheet) :
    ValueEmitter<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast; a value that is not a list throws here.
        val infos = value as List<MetadataInfo>
        infos.asSequence().forEachIndexed { index, info ->
            val binding = PersonInfoItemBinding.inflate(sheet.layoutInflater)
            binding.title.text = sheet.getString(info.titleRes)
            binding.value.text = info.content
            // Only the last row hides its divider; with three items, rows 0 and 1 show one.
            binding.divider.isVisible = index != infos.size - 1

            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(info.iconRes, 0, 0, 0)
            sheet.binding.infoContainer.addView(binding.root)
        }
        // Also runs for an empty list. Rows are appended, so a second emission adds more rows.
        sheet.startPostponedEnterTransition()
    }
}
