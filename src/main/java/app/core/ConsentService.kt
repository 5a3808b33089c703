package app.core

import android.app.Application
import io.didomi.sdk.Didomi

/** Sets up the consent SDK (Didomi) for the app; the shared SDK instance keeps the consent state. */
object ConsentService {
    fun initialize(application: Application, parameters: Any?) {
        Didomi.getInstance().initialize(application, parameters)
    }
}
