/*
 * Parses air-status labels, treating a null or unrecognised label as OFF_AIR.
 */
package cz.obvano.domain.model

enum class AirStatus(val label: String) {
    ON_AIR("on-air"),
    OFF_AIR("off-air");

    companion object {
        fun fromLabel(label: String?): AirStatus =
            values().firstOrNull { it.label == label } ?: OFF_AIR
    }
}
