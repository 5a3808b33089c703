/*
 * Builds, on every call, a WARNING-level deprecation annotation. Its message says the member is
 * not fully supported by the Kotlin compiler, and its replaceWith value holds an empty expression
 * and no imports. The result is wrapped in an annotations holder.
 */
package app.core

class KotlinMemberWarnings(private val owner: BuiltInsCustomizer) : (() -> Any) {
    public override fun invoke(): Any {
        val builtIns = owner.scope.getBuiltIns()
        val replaceWithArgs = mapOf(
            ItemTitle.expression to StringValue(""),
            ItemTitle.imports to ModifyingFragmentValue(
                emptyList(),
                ClassTypeProvider(builtIns)
            )
        )
        // The replaceWith annotation is built first because the deprecated annotation nests it as
        // its replaceWith value.
        val replaceWith = AnnotationDescriptorImpl(builtIns, BuiltInNames.ClassNameHolder.replaceWith, replaceWithArgs)
        val annotations = listOf(
            AnnotationDescriptorImpl(
                builtIns, BuiltInNames.ClassNameHolder.deprecated, mapOf(
                ItemTitle.message to StringValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version"),
                ItemTitle.replaceWith to AnnotationValueHolder(replaceWith),
                ItemTitle.level to LabelledValue(ClassId2.topLevel(BuiltInNames.ClassNameHolder.deprecationLevel), SymbolName.identifier("WARNING"))
            )
            )
        )
        // The list always holds exactly one annotation, so the EmptyPackageFragments branch is the
        // one taken.
        val result = if (annotations.isEmpty()) PackageFragments.EMPTY else EmptyPackageFragments(annotations)
        return result
    }
}
