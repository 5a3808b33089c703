/*
 * Runs one stored effect against a navigator: execute() checks the effect's runtime type and
 * either navigates to its graph or shows its drawable, while Factory builds such dispatchers.
 */
package app.core

/**
 * Provede konkrétní [DrawableSource] přes [DrawableProvider].
 */
class ActionDispatcher(
    val navigator: DrawableProvider,
    val effect: DrawableSource
) : ActionHandler {
    override fun execute() {
        // An effect matching neither branch does nothing.
        when (effect) {
            is NavigateAction -> navigator.navigate(effect.graph)
            is DrawableAction -> navigator.show(effect.drawable)
        }
    }

    class Factory : ActionHandler.Factory {
        override fun create(navigator: DrawableProvider, effect: DrawableSource): ActionHandler =
            ActionDispatcher(navigator, effect)

        /**
         * All Factory instances count as equal, and the class-based hash keeps them hashing alike.
         */
        override fun equals(other: Any?): Boolean = other is Factory
        override fun hashCode(): Int = Factory::class.java.hashCode()
    }
}
