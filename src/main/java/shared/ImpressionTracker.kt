package shared

/** The seen-items record, as the channel strip names it. */
typealias ImpressionTracker = app.core.ViewedItemsRecorder
