package common

/** The video quality steps of the settings: standard (SD), high (HD) and maximum (UHD). */
enum class VideoQuality(private val key: Int) {
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    /** The level stored in the app params (1 SD, 2 HD, 3 UHD). */
    fun level(): Int = key

    fun getKey(): Int = key

    fun key(): Int = key
}
