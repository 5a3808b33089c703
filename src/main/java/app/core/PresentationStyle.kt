/*
 * Presentation styles, each with the string used for it in analytics.
 */
package app.core

enum class PresentationStyle(val analyticsId: String) {
    POP_UP("pop-up"),
    MODAL("modal"),
    PULL_UP("pull-up"),
    ALERT("alert")
}
