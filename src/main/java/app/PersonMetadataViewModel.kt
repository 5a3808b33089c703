/*
 * Builds the person sheet's rows from the PersonDetail it is created with and exposes them as a
 * read-only StateFlow for the screen to collect.
 */
package app

import androidx.lifecycle.ViewModel
import app.core.MetadataInfo
import cz.obvano.contentDetail.R
import cz.obvano.domain.model.PersonDetail
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The person sheet's rows: birth day, origin and profession of [person]. [metadata] stays null
 * until [loadPersonMetadata] has built them.
 */
class PersonMetadataViewModel(val person: PersonDetail) : ViewModel() {
    private val _metadata = MutableStateFlow<List<MetadataInfo>?>(null)
    val metadata: StateFlow<List<MetadataInfo>?> = _metadata.asStateFlow()

    suspend fun loadPersonMetadata() {
        // Each call replaces the whole list, always in the order birth day, origin, job.
        _metadata.value = listOf(
            MetadataInfo(R.string.person_metadata_birth_day, person.birthDay.format(BIRTH_DAY), 0),
            MetadataInfo(R.string.person_metadata_origin, person.origin, 0),
            MetadataInfo(R.string.person_metadata_job, person.job, 0),
        )
    }

    private companion object {
        /**
         * Day and month are not zero-padded, so 5 March 1980 becomes "5. 3. 1980".
         */
        val BIRTH_DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("d. M. yyyy")
    }
}
