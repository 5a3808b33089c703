package app

/** The TV programme sheet's state callback is the sheets' common one. */
typealias TvProgramSheetCallback = app.core.SheetStateCallback
