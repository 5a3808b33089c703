package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

/** Play: programme id, episode number, title and episode title. */
typealias PlayClickHandler = (String, Int?, String, String) -> Unit
