package app.core

import cz.obvano.app.ui.mainActivity.MainActivity

/** The activity's download messages: a finished download shows its snackbar. */
class DownloadDialogs(private val activity: MainActivity) {
    fun downloadSuccess() = DownloadSuccessContinuation.show(activity)
}

val MainActivity.downloadDialogs: DownloadDialogs get() = DownloadDialogs(this)
