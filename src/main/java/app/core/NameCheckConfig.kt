/*
 * Holds one naming check: a single name, a regex or a collection of names, a function from
 * ConstructorDescriptor to a nullable String, and rules. The secondary constructors set type to
 * null, fill either name or nameList, and pick the extra check function.
 */
package app.core

import kotlin.text.Regex

class NameCheckConfig(
        val name: ItemTitle?,
        val type: Regex?,
        val nameList: Collection<ItemTitle>?,
        val additionalChecks: (ConstructorDescriptor) -> String?,
        vararg val rules: CheckRule,
) {
    constructor(name: ItemTitle, vararg rules: CheckRule) : this(name, *rules, additionalChecks = DefaultChecks)

    constructor(name: ItemTitle, vararg rules: CheckRule, additionalChecks: (ConstructorDescriptor) -> String?) : this(name, null, null, additionalChecks, *rules)

    /**
     * A Set goes to the collection constructor with DefaultSetChecks.
     */
    constructor(nameSet: Set<ItemTitle>, vararg rules: CheckRule) : this(nameSet, *rules, additionalChecks = DefaultSetChecks)

    constructor(nameList: Collection<ItemTitle>, vararg rules: CheckRule, additionalChecks: (ConstructorDescriptor) -> String?) : this(null, null, nameList, additionalChecks, *rules)
}
