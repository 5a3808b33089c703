package com.evnorix.ottplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A media3 StreamKey together with the index of the media it belongs to.
 */
@Parcelize
data class IndexedStreamKey(val index: Int, val periodIndex: Int, val groupIndex: Int, val trackIndex: Int) : Parcelable
