/*
 * Produces a DeclarationContext from an existing one, carrying the given event marker. The
 * resolver context is rebuilt: its components are copied field by field into a new
 * ResolverComponents, which is wrapped with the original type resolver and qualifiers. The result
 * keeps the source's containing declaration and source element. Each call builds new objects, so
 * no two invocations share a context.
 */
package app.core

class DeclarationContextFactory(
    val original: DeclarationContext,
    val marker: EventMarker
) : Function0<DeclarationContext> {
    override fun invoke(): DeclarationContext {
        val source = original
        val eventMarker = marker
        val context = source.resolverContext
        // This cast, and the casts on the type resolver and qualifiers below, throw
        // ClassCastException if the context holds other implementations.
        val components = context.components as ResolverComponents
        // Builds a fresh component set from the current one.
        val copiedComponents = ResolverComponents(
            components.stripApi,
            components.unitResolver,
            components.actionResolver,
            components.componentContainer,
            components.errorHandler,
            components.evaluator,
            components.elementFactory,
            components.conversionHelper,
            components.partProvider,
            components.flowFactory,
            components.stringListener,
            components.cycleChecker,
            components.lookupRecorder,
            components.moduleRef,
            components.typeRegistry,
            components.javaAnnotationsExtractor,
            components.signatureHelper,
            components.classTracker,
            components.resolverSettings,
            components.screenConfigProvider,
            components.typeChecker,
            components.resultListener
        )
        val copiedContext = ResolverContext(
            copiedComponents,
            context.typeResolver as TypeResolver,
            context.qualifiers as QualifierProvider
        )
        // The new resolver context and the marker are the only parts that differ from the source
        // context.
        return DeclarationContext(
            copiedContext,
            source.getContainingDeclaration(), source.sourceElement, eventMarker
        )
    }
}
