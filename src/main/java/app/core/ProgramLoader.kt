/*
 * Declares a suspending program load, plus a factory taking query and language code.
 */
package app.core

interface ProgramLoader {
    suspend fun load(): af1

    fun interface Factory {
        fun create(query: d77, languageCode: yc5): ProgramLoader
    }
}
