package app.core

/**
 * An item of the lists the app shows and diffs (its strips, the notification center); the reflection
 * model's unwrapped types share the name. It declares nothing its users call.
 */
abstract class ListItem
