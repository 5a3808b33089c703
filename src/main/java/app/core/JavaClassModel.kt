package app.core

/**
 * A Java class seen through reflection.
 */
interface JavaClassModel {
    fun isEnum(): Boolean
}
