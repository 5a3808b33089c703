/*
 * Koin definition function that resolves PrimaDatabase from the given scope and returns its
 * avatarDao; the parameters are not read.
 */
package app.core

import cz.obvano.cache.PrimaDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrimaDatabaseProvider : Function2<Scope, ParametersHolder, AvatarDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AvatarDao {
        return scope.get<PrimaDatabase>().avatarDao
    }
}
