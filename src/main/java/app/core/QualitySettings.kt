package app.core

/** The quality pick as the video-quality click (ViewClickListener kind 10) makes it. */
object QualitySettings {
    /** Picks the download quality [level]; the dispatcher leaves [label] out ([mask]). */
    @JvmStatic
    fun select(viewModel: VideoQualityViewModel, level: Int, label: String?, mask: Int) = viewModel.onDownloadQualitySelected(level)
}
