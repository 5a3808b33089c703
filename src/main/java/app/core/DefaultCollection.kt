package app.core

/** A collection owner whose entries live in one backing collection. */
interface DefaultCollection {
    val backing: BackingCollection<*>
}
