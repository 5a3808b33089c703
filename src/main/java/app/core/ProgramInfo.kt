package app.core

/** A live channel's programme (epg.program.current / .next) as the live tab's collectors take it. */
typealias ProgramInfo = LiveProgramItem
