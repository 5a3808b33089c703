package shared

/** A TV guide category picked on the Mine page: the category goes to the home tab, which opens. */
typealias TvGuideCategoryClicked = app.core.HomeCategorySelectedHandler
