package app.core

/** The screens the app tracks, under the name the profile screens use. */
typealias ScreenType = AppScreen
