package app.core

/**
 * One mutable value, handed to code that fills or reads it later (a flow's first match, a
 * registered flag, a shared default).
 */
class ValueHolder(var value: Any?)
