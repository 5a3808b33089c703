package app.core

import androidx.media3.common.AdPlaybackState

// Minified media3 AdPlaybackState member names that the ad code calls, handing on to media3.

/** withSkippedAdGroup: marks every ad of the group as skipped. */
fun AdPlaybackState.m(adGroupIndex: Int): AdPlaybackState = withSkippedAdGroup(adGroupIndex)

/** adGroupCount. */
val AdPlaybackState.d: Int get() = adGroupCount

/** getAdGroup(adGroupIndex). */
fun AdPlaybackState.a(adGroupIndex: Int): AdPlaybackState.AdGroup = getAdGroup(adGroupIndex)

/** Whether the group has no ad left to play (!hasUnplayedAds()). */
fun AdPlaybackState.AdGroup.c(): Boolean = !hasUnplayedAds()
