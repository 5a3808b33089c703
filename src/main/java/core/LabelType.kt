package core

/** How an episode's title line is shown (TitleFormat), under the name the live view model uses. */
typealias LabelType = app.core.TitleFormat
