/*
 * Returns the owner's value for every class id, or the default fragment key when that value is
 * null.
 */
package app.core

    class ValueLookup(val computableLazyValue: ValueOwner) : (ClassId2) -> Any {
        override fun invoke(classId: ClassId2): Any = computableLazyValue.value ?: PackageFragmentKeyed.DEFAULT
    }
