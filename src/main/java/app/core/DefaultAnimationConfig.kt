/*
 * Sets both the duration and the start delay of an animation builder to zero.
 */
package app.core

internal object DefaultAnimationConfig : (AnimationBuilder) -> Unit {

    override fun invoke(anim: AnimationBuilder) {
        anim.duration = 0
        anim.startDelay = 0
    }
}
