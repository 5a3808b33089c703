package app

/** The my list's view model (the Mine tab's "My list"). */
typealias MyListViewModel = app.core.StripDetailViewModel2
