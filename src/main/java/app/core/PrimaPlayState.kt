/*
 * Holds a subscription flag and three nullable level strings, and toString labels them PrimaPlay
 * instead of the class name.
 */
package app.core

data class PrimaPlayState(
    @JvmField val paidSubscription: Boolean,
    @JvmField val playLevel: String?,
    @JvmField val userLevel: String?,
    @JvmField val userLevelShort: String?,
) {
    override fun toString(): String =
        "PrimaPlay(paidSubscription=$paidSubscription, playLevel=$playLevel, userLevel=$userLevel, userLevelShort=$userLevelShort)"
}
