package app.core

/**
 * When a snap position change is reported: 1 = while scrolling, 2 = once scrolling has settled
 * (as read by [SnapPositionListener]).
 */
typealias SnapBehavior = Int
