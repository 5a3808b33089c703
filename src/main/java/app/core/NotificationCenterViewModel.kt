/*
 * Loads the notification center on a background coroutine and marks every fetched notification id
 * as viewed. It publishes the result as three titled sections (offers, new episodes,
 * recommendations) through notificationsFlow. loadingFlow is true while a load runs. Upsell and
 * released notifications are grouped by groupId, and each recommended inner list becomes one
 * group. Navigation requests are forwarded to the navigator on the main dispatcher.
 */
package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationCenterViewModel(
    private val notificationRepository: UserNameLoader,
    private val notificationGroupsUseCase: SetNotificationAsViewedUseCase,
    val notificationSource: NotificationSource,
    private val navigator: NavigationEvents,
    private val dispatchers: DispatcherProvider,
    private val notificationTracker: CoroutineScopeHolder2,
    private val appConfig: Analytics,
) : ViewModelBase() {

    /**
     * Holds the last load coroutine, so loadNotifications can tell whether one is still running.
     */
    private var loadJob: Job? = null

    private val notificationsState = MutableStateFlow<List<ListItem>>(emptyList())
    val notificationsFlow: StateFlow<List<ListItem>> = notificationsState.asStateFlow()

    val pendingItems = ArrayList<Any>()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()


    fun loadNotifications() {
        // While a load is running, a second call does nothing, so overlapping calls never start
        // parallel fetches. The cancel below only ever reaches a finished job.
        if (loadJob?.isActive == true) return

        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            loadingState.value = true
            val notificationResponse = notificationRepository.fetch()
            if (notificationResponse.body != null) {
                // Ids are collected in this order: recommended (flattened), then released, then
                // upsell. For example, recommended [[a,b],[c]], released [d] and upsell [] give
                // [a,b,c,d].
                val ids = notificationResponse.body?.let { body ->
                    body.recommended.map { group -> group.map { it.id } }.flatten() +
                        (body.released.map { it.id } + body.upsell.map { it.id })

                }.orEmpty()

                // The viewed call is skipped when the body holds no ids.
                if (ids.isNotEmpty()) {
                    notificationGroupsUseCase
                        .run {
                            SetNotificationAsViewedParams(ids).let { ntfParam -> load(ntfParam) }
                        }
                }
            }

            // A null body still produces all three sections, built from a default
            // NotificationGrouping.
            val notificationGrouping = notificationResponse.body ?: NotificationGrouping()

            // groupIndex is shared by getSections and the recommended mapping and grows by one per
            // group, so idInList is unique across all sections. For example, two upsell groups get
            // 0 and 1, and the first released group gets 2.
            var groupIndex = 0
            val newState = buildList {
                // groupBy keeps the order in which each groupId first appears, and each group
                // keeps its notifications in source order.
                fun getSections(
                    source: Iterable<Notification>?,
                    type: NotificationGroupType
                ): List<NotificationGroup> {
                    // A null source yields no groups and uses no index.
                    source ?: return emptyList()

                    return source
                        .groupBy { it.groupId }
                        .map { entry ->
                            NotificationGroup(
                                idInList = groupIndex++,
                                type = type,
                                notifications = entry.value
                            )
                        }
                }

                // Sections are added in a fixed order: offers, new episodes, recommendations. Each
                // title is added even when its section list is empty.
                this += TitleWithSections(
                    titleRes = R.string.notif_center_section_offer,
                    sections = getSections(
                        notificationGrouping.upsell,
                        NotificationGroupType.UPSELL
                    )
                )
                this += TitleWithSections(
                    titleRes = R.string.notif_center_section_new_episodes,
                    sections = getSections(
                        notificationGrouping.released,
                        NotificationGroupType.TRANSACTION
                    )
                )
                // Recommended groups are not regrouped. Each inner list becomes one PROMO group as
                // it is.
                this += TitleWithSections(
                    titleRes = R.string.notif_center_section_recommend,
                    sections = notificationGrouping.recommended?.map {
                        NotificationGroup(
                            idInList = groupIndex++,
                            type = NotificationGroupType.PROMO,
                            notifications = it
                        )
                    }.orEmpty()
                )
            }

            // The state is replaced in one assignment, so collectors keep the old list until the
            // whole new one is ready.
            notificationsState.value = newState
            loadingState.value = false
        }
    }

    /**
     * The coroutine is launched in viewModelScope, so an emission not yet made is cancelled when
     * the view model is cleared.
     */
    fun navigateToGraph(destination: NavigationEvents.Destination) {
        viewModelScope.launch(dispatchers.main()) {
            navigator.emitDestination(destination, null)
        }
    }


}
