package app.core

/**
 * The subscription levels, lowest first. The level number is what the upsell screen, the account
 * info and the user repository carry; the screens read it under several names (level, id, code,
 * key, value).
 */
enum class SubscriptionTier(val level: Int) {
    FREE(0),
    LIGHT(1),
    PREMIUM(2);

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
