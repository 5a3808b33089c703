package app.core

/** The ids the notification centre and the main screen mark viewed (SetNotificationAsViewedUseCase's input). */
typealias SetNotificationAsViewedParams = SetNotificationAsViewedUseCase.Input
