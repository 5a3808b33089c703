/*
 * Lists the analytics categories, each with the string id it reports under.
 */
package app.core

enum class AnalyticsCategory(val analyticsId: String) {
    PAYMENT("payment"),
    SUBSCRIPTION("subscription"),
    INFO("info")
}
