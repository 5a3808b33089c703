package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import app.core.LiveProgram

/** A tap on a programme row: the sheet expands it. */
typealias ItemExpandHandler = (LiveProgram) -> Unit

/** The "show more" toggle; true asks for the full description. */
typealias ShowMoreHandler = (Boolean) -> Unit

/** The bell of a row; the sheet passes a handler that does nothing. */
typealias NoOpItemHandler = (LiveProgram) -> Unit

/** Play: programme id, episode number, title and episode title. */
typealias PlayClickHandler = (String, Int, String, String) -> Unit
