package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

/**
 * Represents a constant [value].
 */
class CharValue(value: Char) : ConstantValue<Char>(value) {
    override fun getType(module: ModuleDescriptor) = module.builtIns.charType

    override fun toString(): String {
        // Replace invisible separator characters with a question mark to prevent
        // extra invisible lines from showing up.
        return "\\u%04X ('%s')".format(value.toInt(),
                when (value) {
                    // Special cases for less obvious escapes:
                    '\u0008' -> "\\b"
                    '\u0009' -> "\\t"
                    '\u000A' -> "\\n"
                    '\u000C' -> "\\f"
                    '\u000D' -> "\\r"
                    else -> when (Character.getType(value)) {
                        Character.CONTROL.toInt(), Character.FORMAT.toInt(), Character.LINE_SEPARATOR.toInt(), Character.PARAGRAPH_SEPARATOR.toInt(), Character.SURROGATE.toInt(), Character.PRIVATE_USE.toInt(), Character.UNASSIGNED.toInt() -> "?"
                        else -> value.toString()
                    }
                })
    }
}
