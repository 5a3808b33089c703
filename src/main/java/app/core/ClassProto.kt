package app.core

/**
 * The serialized metadata of one class, as read from its annotation.
 */
interface ClassProto
