package app.core

/**
 * Something that can be disposed; declares no members of its own.
 */
interface Disposable2
