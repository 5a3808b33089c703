package app.core

/** Confirm button of the Google billing out of order dialog: runs the callback and leaves the screen. */
typealias GoogleOutOfOrderAction = NavigateBackAction
