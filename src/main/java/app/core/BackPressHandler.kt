package app.core

/** A back-press callback that a screen adds to the activity's dispatcher: AndroidX's OnBackPressedCallback. */
typealias BackPressHandler = androidx.activity.OnBackPressedCallback
