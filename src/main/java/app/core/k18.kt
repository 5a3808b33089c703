package app.core

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Moshi's Types under a short name: d is newParameterizedType.
 */
object k18 {
    @JvmStatic
    fun d(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)
}
