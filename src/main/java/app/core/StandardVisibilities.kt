/*
 * Fixed visibility singletons, each built from a name and a boolean passed to Visibility.
 */
package app.core

/**
 * The visibilities a declaration can have.
 */
object StandardVisibilities {
    object Private : Visibility("private", false)

    object PrivateToThis : Visibility("private_to_this", false) {
        /**
         * Of the five, only this one overrides displayName, adding a marker comment after private.
         */
        override val displayName: String
            get() = "private/*private to this*/"
    }

    object Protected : Visibility("protected", true)

    object Internal : Visibility("internal", false)

    object Public : Visibility("public", true)
}
