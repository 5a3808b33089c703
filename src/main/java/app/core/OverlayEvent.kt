/*
 * Overlay analytics events, each paired with its event id string.
 */
package app.core

/** Události overlaye (analytika). */
enum class OverlayEvent(val analyticsId: String) {
  SHOW("overlay_show"),
  HIDE("overlay_hide"),
  INTERACTION("overlay_interaction")
}
