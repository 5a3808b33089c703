/*
 * Lists the scenarios the app distinguishes, each with a fixed analytics label, and @Keep stops
 * code shrinking from removing or renaming the enum.
 */
package cz.obvano.domain.model

import androidx.annotation.Keep

@Keep
enum class Scenario(val analyticsId: String) {
    UPGRADE("upgrade"),
    DOWNGRADE("downgrade"),
    DOWNLOAD("download"),
    REGISTRATION("registration"),
    PREMIUM_CONTENT("premium content"),
    UPSELL("upsell"),
    REMOVE_ADS("remove ads"),
    FINISHED_WATCHING("finished watching"),
    ADULT("adult"),
    PIN_FORGOT("pin_forgot"),
    PARTNER_UNPAIR("partner_unpair:"),
    PARTNER_TARIF("partner_tarif:"),
    CHILD("child"),
    IGNORE("ignore"),
    NONE(""),
    ;
}
