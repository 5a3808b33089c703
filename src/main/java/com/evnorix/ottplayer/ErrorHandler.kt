/*
 * A Parcelable strategy that handles a PlayerError for a player fragment and returns a String.
 */
package com.evnorix.ottplayer

import android.os.Parcelable
import app.core.PlayerError

interface ErrorHandler : Parcelable {

    fun handleError(fragment: OttPlayerFragment, error: PlayerError): String

}
