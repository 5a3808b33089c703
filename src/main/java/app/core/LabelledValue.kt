/*
 * Adds a label() string accessor to the PackageFragmentKeyed contract.
 */
package app.core

interface LabelledValue : PackageFragmentKeyed {
    fun label(): String
}
