package app.core

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The bottom-bar tab state shared by the main screens: a screen asks to open another tab's screen,
 * optionally leaving arguments for it, and the active tab is published for the activity and the
 * tabs to follow.
 */
class AnalyticsTracker3 {
    enum class Tab { HOME, SEARCH, MINE, LIVE }

    enum class Screen(val tab: Tab) {
        HOME(Tab.HOME),
        LIVE(Tab.LIVE),
    }

    private val activeTab = MutableStateFlow<Tab?>(null)

    /** The tab last opened; null until a screen asks for one. */
    val activeTabFlow: StateFlow<Tab?> = activeTab.asStateFlow()

    /** Whether the current profile is a kids profile. */
    val kidsMode = MutableStateFlow(false)

    /** Arguments for the screen opened next; the screen clears them once it has used them. */
    var arguments: Bundle? = null

    var extras: Bundle?
        get() = arguments
        set(value) {
            arguments = value
        }

    fun open(screen: Screen) {
        activeTab.value = screen.tab
    }

    fun track(screen: Screen) = open(screen)

    fun dispatch(screen: Screen) = open(screen)

    /** Switches to the tab of the filter [type] (a "moje" deeplink opens the Mine tab). */
    fun select(type: HomeFilter.Type) {
        activeTab.value = Tab.valueOf(type.name)
    }

    /** The Mine tab's name for [arguments]: set before [showLiveFilter] so the opened screen finds them. */
    var bundle: Bundle?
        get() = arguments
        set(value) {
            arguments = value
        }

    /** Opens the tab of [screen] (the Mine tab hands its home and live requests on so). */
    fun showLiveFilter(screen: Screen) = open(screen)

    /** Switches to the tab of the filter [type], as the Mine tab's filter events send it. */
    fun send(type: HomeFilter.Type) = select(type)

    fun post(type: HomeFilter.Type) = select(type)
}
