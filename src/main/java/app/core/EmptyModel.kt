package app.core

/**
 * A model with no content; each instance is a fresh placeholder.
 */
class EmptyModel
