/*
 * Fixed set of start screen values. Ordinals follow declaration order, with FIRST at 0, so
 * inserting an entry shifts every later ordinal.
 */
package app.core

enum class StartScreen {
    FIRST,
    REFRESH_TOKEN_EXPIRED,
    ACCESS_TOKEN_EXPIRED,
    NOT_LOGGED_IN,
    SLOT_REMOVED_EXTERNALLY,
    PICK_PROFILE,
    EMAIL_NOT_VERIFIED,
    GO_TO_APP,
    DEVICE_MANAGER,
    LOGGED_BUT_OFFLINE,
    SHOW_NOTIFICATION_SCREEN,
    ;
}
