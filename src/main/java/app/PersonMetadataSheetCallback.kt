package app

/** The person sheet's state callback is the sheets' common one. */
typealias PersonMetadataSheetCallback = app.core.SheetStateCallback
