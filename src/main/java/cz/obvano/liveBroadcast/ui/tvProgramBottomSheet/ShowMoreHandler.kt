package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

/** The "show more" toggle; true asks for the full description. */
typealias ShowMoreHandler = (Boolean) -> Unit
