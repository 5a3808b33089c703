package core

/** The parcel write helpers (ParcelUtils) under the name the collectors use. */
typealias ParcelWriteHelper = app.core.ParcelUtils
