package app.core

/**
 * A declaration item a scope lists (an enum entry as an annotation argument, for one): the id of the
 * class it belongs to and its own name.
 */
interface ItemDescriptor {
    fun classId(): ClassId

    fun itemName(): ItemTitle
}
