/*
 * Abstract provider of named types, each paired with its simple name.
 */
package app.core

abstract class TypeMapping<out Type : TypeModel> {

    abstract fun namedTypes(): List<Pair<SimpleName, Type>>

}
