package app.core

import java.util.Random

/**
 * A source of the java.util.Random to draw from.
 */
abstract class RandomSourceBase {
    abstract fun getRandom(): Random
}
