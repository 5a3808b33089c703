package app.core

import android.os.Build

/** The device part of the client description: the Android release and the device model. */
class TextSourceProvider : TextSource {
    override fun getText(): String = "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}"
}
