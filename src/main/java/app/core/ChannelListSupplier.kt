/*
 * Each invoke looks up the container of the repository scope's owner and asks the scope's loader
 * for that container's annotations.
 */
package app.core

class ChannelListSupplier(
    val repository: MemberRepository,
    val request: MemberRequest,
    val context: RequestContext,
) : LambdaBase(0), Function0<List<AnnotationDescriptor>> {
    override operator fun invoke(): List<AnnotationDescriptor> {
        val stationId = repository.findContainer(repository.scope.owner)
        // A null container skips loading and yields ActionType.EMPTY.
        return stationId?.let { id ->
            repository.scope.components.loader.loadAnnotations(id, request, context)
        } ?: ActionType.EMPTY
    }
}
