package core

/** The text form of a distribution's geo lock (0 for none). */
object GeoLockCodec : IntEnumCodec()
