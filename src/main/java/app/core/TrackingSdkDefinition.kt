/*
 * Koin definition returning the Remote Config instance of the default Firebase app, fetched from
 * its RemoteConfigComponent for the "firebase" namespace.
 */
package app.core

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackingSdkDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
    }
}
