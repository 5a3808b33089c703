package core

/** The parcel read helpers (ParcelUtils) under the name the collectors use. */
typealias ParcelReadHelper = app.core.ParcelUtils
