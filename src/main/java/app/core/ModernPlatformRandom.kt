package app.core

import java.util.concurrent.ThreadLocalRandom

/** The platform random of Android 34 and newer (and plain JVMs): ThreadLocalRandom. */
class ModernPlatformRandom : PlatformRandomBase() {
    override val impl: java.util.Random get() = ThreadLocalRandom.current()
}
