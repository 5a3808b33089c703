/*
 * Defines an action run through a single execute call, and a factory contract that builds one from
 * a DrawableProvider and a DrawableSource; the factory's companion holds a shared
 * ActionDispatcher.Factory.
 */
package app.core

public interface ActionHandler {
    public fun execute();

    public interface Factory {
        public fun create(factory: DrawableProvider, item: DrawableSource): ActionHandler

        public companion object {
            @JvmField
            public val factory: ActionDispatcher.Factory = ActionDispatcher.Factory()
        }
    }
}
