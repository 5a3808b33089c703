package app.core

/** Told when the user interacts with the player view. */
interface UserInteractionCallback {

    enum class InteractionType {
        TOUCH
    }

    fun onUserInteraction(type: InteractionType)
}
