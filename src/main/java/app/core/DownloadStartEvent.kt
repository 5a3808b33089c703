package app.core

/** A download that could not start, as the store manager's listener receives it: why it failed. */
class DownloadStartEvent(val error: DownloadError)
