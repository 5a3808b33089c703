/*
 * Callback run inside a type checker forking-point scope: it registers one ForkBranchCheck per
 * listed fork, each sharing the same session, context and owner, then returns Unit.
 */
package app.core

class ForkingPointAction(
    private val forks: List<TypeSource>,
    private val scope: TypeCheckerSession,
    private val parent: TypeSystemContext,
    private val owner: TypeSource
) : Function1<TypeCheckerSession.ForkingPointScope, Any?> {
    override fun invoke(p1: TypeCheckerSession.ForkingPointScope): Any? {
        for (nextType in this.forks) {
            val nextPropertySetting = ForkBranchCheck(this.scope, this.parent, nextType, this.owner)
            p1.fork(nextPropertySetting)
        }
        return Unit
    }
}
