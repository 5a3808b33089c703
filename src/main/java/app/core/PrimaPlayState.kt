package app.core

data class PrimaPlayState(
    val paidSubscription: Boolean,
    val playLevel: String?,
    val userLevel: String?,
    val userLevelShort: String?,
) {
    /**
     * Same layout as the generated toString, but labelled PrimaPlay instead of PrimaPlayState.
     */
    override fun toString(): String =
        "PrimaPlay(paidSubscription=$paidSubscription, playLevel=$playLevel, userLevel=$userLevel, userLevelShort=$userLevelShort)"
}
