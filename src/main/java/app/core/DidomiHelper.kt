/*
 * Reads cookie consent from a per-profile flag string and builds that string from the Didomi SDK.
 * Each instance check fetches the profile from the repository and reads one character of its
 * consents string. A missing profile, missing consents or a string too short for the index all
 * count as not granted. The companion's fetchConsentString waits for the SDK to be ready, then
 * writes purpose and vendor status as positional '0' or '1' flags, so the index each check reads
 * must match the order written there.
 */
package app.core

import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DidomiHelper(val profileSource: AuthRepository) {

    /**
     * Index 0 is the cookies flag, so a stored value of "1010000100|11" makes this return true.
     */
    suspend fun isCookiesEnabled(): Boolean {
        val consents = profileSource.fetch()?.cookieConsents?.consents ?: return false
        return consents.getOrNull(0) == '1'
    }

    /**
     * Index 2 is create_ads_profile in the write order; for "1010000100|11" it reads '1'.
     */
    suspend fun isCreateAdsProfileEnabled(): Boolean {
        val consents = profileSource.fetch()?.cookieConsents?.consents ?: return false
        return consents.getOrNull(2) == '1'
    }

    /**
     * Index 4 is create_content_profile; for "1010000100|11" it reads '0', so this returns false.
     */
    suspend fun isCreateContentProfileEnabled(): Boolean {
        val consents = profileSource.fetch()?.cookieConsents?.consents ?: return false
        return consents.getOrNull(4) == '1'
    }

    /**
     * Index 7 is measure_content_performance; for "1010000100|11" it reads '1'.
     */
    suspend fun isMeasureContentPerformanceEnabled(): Boolean {
        val consents = profileSource.fetch()?.cookieConsents?.consents ?: return false
        return consents.getOrNull(7) == '1'
    }

    /** Whether analytics may measure (the measure_content_performance flag). */
    suspend fun isAnalyticsEnabled(): Boolean = isMeasureContentPerformanceEnabled()

    companion object {
        // Suspends until the SDK's onReady callback runs, then resumes with the built string;
        // suspendCoroutine allows only one resume, so this relies on the callback running once per
        // call.
        suspend fun fetchConsentString(): String = suspendCoroutine { continuation ->
            Didomi.getInstance().onReady(object : DidomiCallable {
                override fun call() {
                    val globalConsentEnabledPurposes =
                        Didomi.getInstance().userStatus.purposes.consent.enabled.toList()

                    // Each step appends the previous list, so the last list holds every enabled
                    // purpose and vendor id from all the groups, and each flag below is a
                    // membership test on that combined list.
                    val globalEnabledPurposes = Didomi.getInstance().userStatus.purposes.global.enabled.toList() + globalConsentEnabledPurposes
                    val legitimateInterestsEnabledPurposes =
                        Didomi.getInstance().userStatus.purposes.legitimateInterest.enabled.toList() + globalEnabledPurposes

                    val consentEnabledVendors =
                        Didomi.getInstance().userStatus.vendors.consent.enabled.toList() + legitimateInterestsEnabledPurposes

                    val legitimateInterestsEnabledVendors =
                        Didomi.getInstance().userStatus.vendors.global.enabled.toList() + consentEnabledVendors

                    // Ten purpose flags, a separator, then a double flag for the vendor
                    var consents = ""
                    consents += if (legitimateInterestsEnabledVendors.contains("cookies")) "1" else "0"
                    consents += if (legitimateInterestsEnabledVendors.contains("select_basic_ads")) "1" else "0"
                    consents += if (legitimateInterestsEnabledVendors.contains("create_ads_profile")) "1" else "0"
                    consents += if (legitimateInterestsEnabledVendors.contains("select_personalized_ads")) "1" else "0"
                    consents += if (legitimateInterestsEnabledVendors.contains("create_content_profile")) "1" else "0"
                    consents += if (legitimateInterestsEnabledVendors.contains("select_personalized_content")) "1" else "0"
                    consents += if (legitimateInterestsEnabledVendors.contains("measure_ad_performance")) "1" else "0"
                    consents += if (legitimateInterestsEnabledVendors.contains("measure_content_performance")) "1" else "0"
                    consents += if (legitimateInterestsEnabledVendors.contains("market_research")) "1" else "0"
                    consents += if (legitimateInterestsEnabledVendors.contains("improve_products")) "1" else "0"
                    consents += '|'
                    // The vendor check writes two characters, so the result always has 13
                    // characters: ten flags, the '|' separator, then two flags.
                    consents += if (legitimateInterestsEnabledVendors.contains("ftv-prima")) "11" else "00"
                    continuation.resume(consents)
                }


            })
        }


        // Returns the SDK's own consent string as it is, without waiting for onReady, unlike
        // fetchConsentString.
        fun getConsentString2(): String {
            return Didomi.getInstance().userStatus.consentString
        }


    }




}
