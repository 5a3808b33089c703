package app.core

import androidx.lifecycle.ViewModel
import cz.obvano.domain.model.DataSource
import cz.obvano.domain.model.PersonDetail
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import cz.obvano.core.adapters.StripLayoutType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The person page: [person] (built from the page's person id, completed by the load) and the person's titles, as
 * strips by kind ([strips], the first tab) and by year ([yearlyStrips], the second tab). [tracker] is the dispatcher
 * the tabs' loads run on.
 */
class PersonDetailViewModel(
    initialPerson: PersonDetail,
    val tracker: DispatcherProvider,
) : ViewModel(), KoinComponent {

    private val repository: StripRepository by inject()

    private val _person = MutableStateFlow(initialPerson)
    val person: StateFlow<PersonDetail> = _person.asStateFlow()

    // Every load emits, also an equal list, so a tab's new adapter gets the strips its load brings.
    private val _strips = MutableSharedFlow<List<Strip>>(replay = 1)
    val strips: SharedFlow<List<Strip>> = _strips.asSharedFlow()

    private val _yearlyStrips = MutableSharedFlow<List<Strip>>(replay = 1)
    val yearlyStrips: SharedFlow<List<Strip>> = _yearlyStrips.asSharedFlow()

    /** The text typed on the page, kept for the person sheet. */
    val textState = MutableStateFlow("")

    /**
     * Loads the person by id (name and picture), then the titles found under the person's name: films and series
     * become the first tab's strips, every year the second tab's. A failed call leaves what was there.
     */
    suspend fun loadPerson(source: String) {
        val current = _person.value
        val found = repository.getItems(listOf(current.id))
        val item = found.data?.firstOrNull { it.id == current.id } ?: return
        _person.value = current.copy(title = item.title, image = item.images ?: current.image)

        val titles = repository.searchItems(item.title, null).data ?: return
        val films = titles[StripType.MOVIE].orEmpty()
        val series = titles[StripType.SERIES].orEmpty()
        _strips.emit(listOfNotNull(
            strip("$source-films", "Films", films),
            strip("$source-series", "Series", series),
        ))
        _yearlyStrips.emit((films + series)
            .groupBy { it.additionals?.year }
            .toSortedMap(compareByDescending<Int?> { it ?: Int.MIN_VALUE })
            .mapNotNull { (year, items) -> strip("$source-$year", year?.toString() ?: "", items) })
    }

    /** An editorial strip of the items' ids, null without items. */
    private fun strip(id: String, title: String, items: List<StripItem>): Strip? =
        if (items.isEmpty()) null else Strip(
            id, id, title, null, StripLayoutType.SMALL_STRIP, null, null, null, null, null, null, null, null,
            editorialDataSource = DataSource.EditorialDataSource(items.map { it.id }, null), infoMessage = null
        )
}
