package app.core

import java.time.Duration

/** A position in the media, as a duration from its start. */
typealias Position = Duration
