/*
 * Builds the metadata sheet's rows once, during construction, from the Metadata it is given. It
 * exposes them as a read-only StateFlow, and nothing in the class changes them afterward.
 */
package app.core

import androidx.lifecycle.ViewModel
import cz.obvano.domain.model.Metadata
import cz.obvano.domain.model.PersonPosition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The metadata sheet's rows for a title: year, genres, countries, length, directors and cast, each only when the
 * title has it.
 */
class ContentMetadataViewModel(val metadata: Metadata) : ViewModel() {

    private val _rows = MutableStateFlow(buildRows(metadata))
    val rows: StateFlow<List<MetadataInfo>> = _rows.asStateFlow()

    private companion object {
        fun buildRows(metadata: Metadata): List<MetadataInfo> {
            // When there are no persons, the list is empty, so the director and actor values join
            // to empty strings and row drops both rows.
            val persons = metadata.persons.orEmpty()
            // The length is in seconds; a series gives its episodes' range in minutes instead.
            val length = metadata.videoLength?.let { "${it / 60} min" }
                ?: metadata.durationFrom?.let { from ->
                    if (metadata.durationTo == null || metadata.durationTo == from) "$from min" else "$from–${metadata.durationTo} min"
                }
            // The row order is fixed here, and listOfNotNull drops each row that row turned into
            // null. For length, videoLength 5430 gives "90 min" by integer division. Without it,
            // durationFrom 20 and durationTo 25 give "20–25 min".
            return listOfNotNull(
                row(R.string.content_metadata_year, metadata.year?.toString()),
                row(R.string.content_metadata_genres, metadata.genres?.joinToString(", ")),
                row(R.string.content_metadata_countries, metadata.countries?.joinToString(", ")),
                row(R.string.content_metadata_length, length),
                row(R.string.content_metadata_directors, persons.filter { it.position == PersonPosition.DIRECTOR }.joinToString(", ") { it.fullName }),
                row(R.string.content_metadata_actors, persons.filter { it.position == PersonPosition.ACTOR }.joinToString(", ") { it.fullName }),
            )
        }

        // A null or empty value produces no row, and every row is built with 0 as its third
        // argument.
        fun row(title: Int, value: String?): MetadataInfo? =
            if (value.isNullOrEmpty()) null else MetadataInfo(title, value, 0)
    }
}
