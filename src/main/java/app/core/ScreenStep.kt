package app.core

/** The splash's next-screen steps: the same states as StartScreen. */
typealias ScreenStep = StartScreen
