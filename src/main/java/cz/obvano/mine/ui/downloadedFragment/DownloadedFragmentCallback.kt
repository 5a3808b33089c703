package cz.obvano.mine.ui.downloadedFragment

/** A callback of the downloads screen (a dialog's action or dismissal): a function without arguments. */
typealias DownloadedFragmentCallback = () -> Unit
