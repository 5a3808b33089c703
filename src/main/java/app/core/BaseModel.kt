package app.core

/**
 * Open base of the small model holders.
 */
open class BaseModel
