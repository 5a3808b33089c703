/*
 * Supplies, as a Function0, an error message that joins the input types using joinToString's
 * default comma separator.
 */
package app.core

import java.util.LinkedHashSet

class InputTypesCheck(inputTypes: LinkedHashSet<SimpleTypeBase>) :
    Function0<String> {
    val inputTypes: Set<SimpleTypeBase> = inputTypes

    override fun invoke(): String = "This collections cannot be empty! input types: " +
            inputTypes.joinToString()
}
