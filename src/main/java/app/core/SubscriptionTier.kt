package app.core

/**
 * The subscription levels, lowest first. The level number is what the upsell screen, the account
 * info and the user repository carry; the screens read it under several names (level, id, code,
 * key, value). Levels count from 1 (FREE), as the first commit's callers do: a plan's list index
 * plus one is its level, the default user plan level is 1, and the colours run level_1..level_3.
 */
enum class SubscriptionTier(val level: Int) {
    FREE(1),
    LIGHT(2),
    PREMIUM(3);

    val id: Int get() = level
    val code: Int get() = level
    val key: Int get() = level
    val value: Int get() = level

    fun level(): Int = level
    fun id(): Int = level
    fun code(): Int = level

    companion object {
        /** The tier with that level; an unknown level is FREE. */
        @JvmStatic
        fun fromLevel(level: Int): SubscriptionTier = entries.firstOrNull { it.level == level } ?: FREE

        @JvmStatic
        fun fromValue(level: Int): SubscriptionTier = fromLevel(level)
    }
}
