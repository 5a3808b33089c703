/*
 * Identity function that returns the given LocalFunctionDescriptor unchanged.
 */
package app.core

object MostSpecificSelector2 : Function1<LocalFunctionDescriptor, LocalFunctionDescriptor> {

    override fun invoke(selected: LocalFunctionDescriptor): LocalFunctionDescriptor = selected
}
