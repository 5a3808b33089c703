package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import app.core.LiveProgram

/** The bell of a row; the sheet passes a handler that does nothing. */
typealias NoOpItemHandler = (LiveProgram) -> Unit
