package app.core

import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi under its short name: c is adapter(type, annotations, fieldName). The adapters it gives are
 * br3, so the generated adapters read and write through ds3 and us3.
 */
class uu4(val moshi: Moshi) {

    /** A Moshi built from [builder]. */
    constructor(builder: com.squareup.moshi.Moshi.Builder) : this(builder.build())

    fun <T> c(type: Type?, annotations: Set<out Annotation>, fieldName: String): br3<T> {
        val adapter = moshi.adapter<T>(requireNotNull(type), annotations, fieldName)
        @Suppress("UNCHECKED_CAST")
        return adapter as? br3<T> ?: Delegate(adapter)
    }

    private class Delegate<T>(private val adapter: JsonAdapter<T>) : br3<T>() {
        override fun b(reader: ds3): T? = adapter.fromJson(reader.reader)

        override fun f(writer: us3, value: T?) = adapter.toJson(writer.writer, value)

        override fun toString(): String = adapter.toString()
    }

    companion object {
        /** A builder of the Moshi a uu4 wraps. */
        fun Builder(): com.squareup.moshi.Moshi.Builder = com.squareup.moshi.Moshi.Builder()

        /**
         * Builds the generated adapter of a class marked er3(generateAdapter = true) whose
         * constructor takes a uu4. Other classes are left to the next factory.
         */
        @JvmField
        val FACTORY: com.squareup.moshi.JsonAdapter.Factory = com.squareup.moshi.JsonAdapter.Factory { type, annotations, moshi ->
            if (annotations.isNotEmpty()) return@Factory null
            val rawType = Types.getRawType(type)
            val jsonClass = rawType.getAnnotation(er3::class.java)
            if (jsonClass == null || !jsonClass.generateAdapter) return@Factory null
            val adapterClass = try {
                Class.forName(Types.generatedJsonAdapterName(rawType.name), true, rawType.classLoader)
            } catch (e: ClassNotFoundException) {
                return@Factory null
            }
            val constructor = adapterClass.declaredConstructors.firstOrNull {
                it.parameterTypes.contentEquals(arrayOf<Class<*>>(uu4::class.java))
            } ?: return@Factory null
            constructor.isAccessible = true
            (constructor.newInstance(uu4(moshi)) as JsonAdapter<*>).nullSafe()
        }
    }
}
