package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import app.core.LiveProgram

/** A tap on a programme row: the sheet expands it. */
typealias ItemExpandHandler = (LiveProgram) -> Unit
