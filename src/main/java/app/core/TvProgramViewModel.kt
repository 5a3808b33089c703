/*
 * Program loading runs from init: the channel list is fetched once, then every new non-null pair
 * of channel id and day starts loadPrograms, and collectLatest cancels a load still running when
 * the pair changes. loadPrograms writes programList and viewState, which tvProgramState and
 * popupViewState expose, and on a first load emits a row index to scrollEvents. selectNextDay sets
 * isFirstLoad again so the next day's load scrolls too. highlightFlag is read by each load and
 * reset to true after it succeeds.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.GenericViewState
import cz.obvano.domain.model.LiveChannel
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The TV programme sheet: a channel's programmes of one day (epg.program.strip.list), the channel
 * row to switch channel, and the day picker (previous/next day, a date from the calendar). The
 * sheet opens on [channelId] and today, scrolled to [programId] or to what is on now.
 */
class TvProgramViewModel(
    channelId: String,
    private val programId: String?,
    val dispatchers: ConfigRepository,
    private val stripRepository: StripRepository,
    private val channelSource: StripItemFlow,
    val navigate: NavigationEvents,
) : ViewModel() {

    /**
     * Emitted by tvProgramState each time either list changes.
     */
    data class TvProgramState(val programs: List<LiveProgram>, val channels: List<LiveChannel>)

    data class PickerState(val date: LocalDate, val dateLabel: String)

    /**
     * A null id starts no load, because it is filtered out before the combine.
     */
    val channelIdFlow = MutableStateFlow<String?>(channelId)
    /**
     * Filled once, by loadChannels in init.
     */
    val channelList = MutableStateFlow<List<LiveChannel>>(emptyList())
    /**
     * Starts at today in the device's default time zone; null is filtered out both for loading and
     * for pickerState.
     */
    val selectedDay = MutableStateFlow<LocalDate?>(LocalDate.now())

    /** Whether the programme on air is marked; a day picked by hand clears it until the next load. */
    val highlightFlag = MutableStateFlow(true)

    /** The next load scrolls to the programme on air (or the one the sheet was opened for). */
    var isFirstLoad = true
    var firstLoad: Boolean
        @JvmName("getFirstLoadFlag") get() = isFirstLoad
        /**
         * The setter needs its own JVM name because isFirstLoad's setter already compiles to
         * setFirstLoad; both accessors read and write isFirstLoad.
         */
        @JvmName("setFirstLoadFlag") set(value) {
            isFirstLoad = value
        }
    /**
     * Set only at the end of a successful load, so a failed load keeps the previous day.
     */
    var lastSyncedDay: LocalDate? = null

    private val viewState = MutableStateFlow<GenericViewState>(GenericViewState.Loading)
    val popupViewState: StateFlow<GenericViewState> = viewState.asStateFlow()

    private val programList = MutableStateFlow<List<LiveProgram>>(emptyList())
    val programs: StateFlow<List<LiveProgram>> = programList.asStateFlow()

    /**
     * Both inputs start as empty lists, so the first emission pairs two empty lists.
     */
    val tvProgramState = combine(programList, channelList) { programs, channels -> TvProgramState(programs, channels) }
    val stateFlow = tvProgramState

    /**
     * The label shows the short weekday, then day and month numbers without leading zeros, in the
     * default locale.
     */
    val pickerState = selectedDay.filterNotNull().map { PickerState(it, dayLabel(it)) }

    /**
     * replay = 1 lets a collector that subscribes after the first load still receive the scroll
     * index.
     */
    private val scrollEvents = MutableSharedFlow<Int>(replay = 1)
    val scrollPosition: SharedFlow<Int> = scrollEvents.asSharedFlow()

    /** Whether the programmes' full descriptions are asked for. */
    val showFullDescription = MutableStateFlow(false)

    init {
        viewModelScope.launch(dispatchers.io) {
            // Runs before the collection starts, so program loading waits for the channel fetch.
            loadChannels()
            combine(channelIdFlow.filterNotNull(), selectedDay.filterNotNull()) { id, day -> id to day }
                .collectLatest { (id, day) -> loadPrograms(id, day) }
        }
    }

    private suspend fun loadChannels() {
        // Null data gives an empty channel row, not an error state.
        val channels = channelSource.fetch().data ?: emptyList()
        // The selected mark compares against channelIdFlow's value at this moment and is not
        // recomputed here when the channel changes later.
        channelList.value = channels.map { ch ->
            LiveChannel(
                ch.itemId, ch.itemTitle, ch.playId ?: "", ch.additionals?.logoColorPng ?: "",
                ch.additionals?.logoWhitePng, ch.itemId == channelIdFlow.value
            )
        }
    }

    private suspend fun loadPrograms(channel: String, day: LocalDate) {
        viewState.value = GenericViewState.Loading
        val response = stripRepository.getPrograms(channel, day, epgStrip(channel))
        val items = response.data
        // A failure leaves isFirstLoad and highlightFlag as they were, so the next successful load
        // still scrolls and highlights.
        if (response.result !is ApiResult.ApiResultSuccess || items == null) {
            programList.value = emptyList()
            viewState.value = GenericViewState.Error
            return
        }
        val now = ZonedDateTime.now()
        // An item's end is taken as the next item's start.
        val starts = items.map { it.additionals?.broadcastDatetime }
        val list = items.mapIndexed { index, item ->
            val start = starts[index]
            val end = starts.getOrNull(index + 1)
            val aired = start != null && !start.isAfter(now)
            // The last item has no end: it counts as on air once started, unless the day is before
            // today. With starts at 20:00, 21:00 and 22:00 and now 21:30, only the second item is
            // on air; the first has aired, the third has not.
            val onAir = aired && (end?.isAfter(now) ?: !day.isBefore(now.toLocalDate()))
            // Playable needs the item to have aired and to have a playId; the highlight also needs
            // highlightFlag.
            item.toLiveProgram(aired, aired && item.playId != null, highlightFlag.value && onAir)
        }
        programList.value = list
        // An empty list from a successful response is also shown as Error.
        viewState.value = if (list.isEmpty()) GenericViewState.Error else GenericViewState.Content
        lastSyncedDay = day
        if (isFirstLoad) {
            isFirstLoad = false
            val opened = list.indexOfFirst { it.id == programId }
            val onAir = list.indexOfFirst { it.isHighlighted }
            // Scrolls to the opened programme, else to the one on air, else to row 0: when neither
            // is found, both indices are -1 and maxOf clamps them to 0.
            scrollEvents.emit(maxOf(if (opened >= 0) opened else onAir, 0))
        }
        highlightFlag.value = true
    }

    private fun StripItem.toLiveProgram(isAvailable: Boolean, isPlayable: Boolean, isHighlighted: Boolean) = LiveProgram(
        id = itemId,
        title = additionals?.programTitle ?: itemTitle,
        startTime = additionals?.broadcastDatetime,
        seasonNumber = additionals?.seasonNumber,
        episodeNumber = additionals?.episodeNumber,
        episodeTitle = additionals?.episodeTitle ?: "",
        description = perex,
        isAvailable = isAvailable,
        flags = emptyList(),
        isPlayable = isPlayable,
        hasReminder = false,
        isHighlighted = isHighlighted,
    )

    /** The strip the day's programmes belong to (the channel's EPG_PROGRAM_DATE_LIST strip). */
    private fun epgStrip(channel: String) = Strip(
        id = "epg-$channel", slug = null, title = "", target = null,
        layoutType = cz.obvano.core.adapters.StripLayoutType.SMALL_STRIP, perex = null,
        topLineColorStart = null, topLineColorEnd = null, backgroundColorStart = null, backgroundColorEnd = null,
        bottomLineColorStart = null, bottomLineColorEnd = null, affiliation = null, infoMessage = null,
    )

    /** Opens or closes a programme's row. */
    fun expandProgram(item: LiveProgram) {
        // Flips isExpanded only on rows whose id matches; update reapplies the change if the list
        // is replaced while the change is being made.
        programList.update { list -> list.map { if (it.id == item.id) it.copy(isExpanded = !it.isExpanded) else it } }
    }

    fun showMore(showMore: Boolean) {
        showFullDescription.value = showMore
    }

    /** Opens the programme's detail (its episode) to play it. */
    suspend fun playContent(id: String, type: StripType, number: Int?, playSource: String, title: String, subtitle: String) =
        NavigateToDetailCoroutine(this, id, type, number, title, subtitle, image = "")()

    /** Switches the sheet to another channel, on the same day. */
    suspend fun selectChannel(channel: LiveChannel) = selectStation(channel)

    fun selectPreviousDay() {
        viewModelScope.launch(dispatchers.io) { SetDayBeforeCoroutine(this@TvProgramViewModel) }
    }

    fun selectNextDay() {
        // Does nothing while no day is set.
        val day = selectedDay.value ?: return
        // Set before the day changes, so the load it triggers scrolls again.
        isFirstLoad = true
        selectedDay.value = day.plusDays(1)
    }

    /** A day picked in the calendar. */
    suspend fun loadProgramForDay(date: LocalDate) = setManualDate(date)

    private fun dayLabel(day: LocalDate): String = day.format(DateTimeFormatter.ofPattern("EEE d. M."))
}
