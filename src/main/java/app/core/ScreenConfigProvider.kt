/*
 * Exposes screen state and an effects handler, with a shared default store built from the Default
 * handler.
 */
package app.core

interface ScreenConfigProvider : ConfigBase {
    companion object {
        val defaultStore = TypeSupertypeHandlerHolder(TypeSupertypeHandler.Default)
    }

    val state: ScreenState
    val effects: TypeSupertypeHandler
}
