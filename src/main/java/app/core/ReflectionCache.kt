/*
 * Holds a one-element Bundle parameter-type array and a method cache keyed by NavArgs class.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import kotlin.reflect.KClass

object ReflectionCache {
    @JvmField
    val bundleArgTypes = arrayOf(Bundle::class.java)

    @JvmField
    val methodCache = ClassMethodMap<KClass<out NavArgs>, Method>()
}
