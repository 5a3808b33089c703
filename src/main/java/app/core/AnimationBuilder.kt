package app.core

/** The timing of an animation being set up, in milliseconds: how long it runs and how long it waits to start. */
class AnimationBuilder {
    var duration: Long = 300

    var startDelay: Long = 0
}
