/*
 * Names notification groups and maps incoming strings onto them.
 */
package cz.obvano.domain.model

import androidx.annotation.Keep

@Keep
enum class NotificationGroupType {
    UPSELL,
    TRANSACTION,
    PROMO;

    companion object {
        /**
         * Unrecognised or null strings give null, and matching is exact and case-sensitive.
         */
        fun fromString(value: String?) = when (value) {
            "upsell" -> UPSELL
            "released" -> TRANSACTION
            "recommended" -> PROMO
            else -> null
        }
    }
}
