/*
 * Groups three reflected Method handles, one each to get, set and remove.
 */
package app.core

import java.lang.reflect.Method

class ReflectedMethods(
    val getMethod: Method,
    val setMethod: Method,
    val removeMethod: Method
)
