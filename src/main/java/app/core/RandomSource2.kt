/*
 * Hands out a Random per thread through a RandomThreadLocal, so no two threads share one.
 */
package app.core

import java.util.Random

class RandomSource2 : RandomSourceBase() {
    val randomHolder = RandomThreadLocal()
    override fun getRandom(): Random {
        return randomHolder.get() as Random
    }
}
