package app.core

/** The duration parcel helpers, under the name some callers use. */
typealias PositionParcels = DurationParcelHelper
