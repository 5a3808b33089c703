package app.core

/** The opened notification the main screen marks read (MarkNotificationAsReadUseCase's input). */
typealias MarkNotificationParams = MarkNotificationAsReadUseCase.Params
