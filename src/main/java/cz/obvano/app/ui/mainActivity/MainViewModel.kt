package cz.obvano.app.ui.mainActivity

/** The activity's view model, also named from this package. */
typealias MainViewModel = app.core.MainViewModel
