package app.core

/**
 * A class identified by its package and its name, the same as [ClassId].
 */
typealias ClassId2 = ClassId
