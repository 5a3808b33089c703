package app.core

/** A position in the media, as a duration from its start. */
typealias Position = uw1
