package core

/** The text form of a flag's key (0 for none). */
object FlagKeyCodec : IntEnumCodec()
