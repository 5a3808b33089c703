package app.core

/** The state of the profile form's initial birth year: DEFAULT until a stored profile fills it. */
enum class ProfileLoadState {
    DEFAULT,
}
