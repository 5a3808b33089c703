package cz.obvano.app

import android.app.Application
import app.core.CoreModule
import app.core.responsiveSizesModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The application: starts Koin with the app's modules before any screen asks for a definition.
 */
class CleevioApp : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@CleevioApp)
            modules(
                module { CoreModule(this@CleevioApp)(this) },
                responsiveSizesModule,
            )
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
