/*
 * Immutable wrapper around one nullable String; null is a permitted value.
 */
package app.core

class TextHolder(val text: String?)
