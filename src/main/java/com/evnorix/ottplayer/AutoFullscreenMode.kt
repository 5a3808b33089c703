package com.evnorix.ottplayer

/**
 * How the player switches fullscreen by itself: not at all, by rotating the device (sensor), or
 * through the requested screen orientation (API).
 */
enum class AutoFullscreenMode {
    DISABLED,
    BY_SENSOR,
    BY_API
}
