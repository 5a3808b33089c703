package app.core

/** Keep button of the download cancel dialog: the download goes on, so there is nothing to do. */
class KeepDownloadAction private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = KeepDownloadAction()
    }
}
