/*
 * Implements SqlStatement without declaring any members or state of its own.
 */
package app.core

class NullStatement : SqlStatement
