package com.evnorix.ottplayer.ads

import android.net.Uri
import android.os.Parcelable

/** Routes the player's ad requests: gives the URI an ad request is sent to instead of uri. */
interface AdProxy : Parcelable {
    fun rewriteUri(uri: Uri): Uri
}
