package app.core

/** The platform random before Android 34 (whose ThreadLocalRandom is not fit): a java.util.Random per thread. */
class LegacyPlatformRandom : PlatformRandomBase() {
    private val random = ThreadLocal.withInitial { java.util.Random() }

    override val impl: java.util.Random get() = random.get()!!
}
