package cz.obvano.app

import android.app.Application
import app.core.CoreModule
import app.core.DidomiConsentListener
import app.core.DidomiHelper
import app.core.analyticsModule
import app.core.responsiveSizesModule
import com.evnorix.ottplayer.offline.DownloadTracker
import com.google.android.gms.cast.framework.CastContext
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import cz.obvano.core.player.VideoDownloadService
import io.didomi.sdk.Didomi
import io.sentry.android.core.SentryAndroid
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The application: starts Koin with the app's modules before any screen asks for a definition,
 * and forwards consent changes to Firebase (DidomiConsentListener).
 */
class CleevioApp : Application() {

    /** Reads the consent the account holds; DidomiConsentListener asks it on every change. */
    val didomiHelper: DidomiHelper by inject()

    override fun onCreate() {
        super.onCreate()
        // FirebaseInitProvider starts Firebase before this; a host that installs no providers gets
        // the default app here (initializeApp hands back the one that exists).
        FirebaseApp.initializeApp(this)
        // So do the crash reporter (SentryInitProvider) and Facebook's SDK (FacebookInitProvider, for the app events).
        // Sentry again for this application in any case (its activity integrations follow this one), from the manifest's options.
        SentryAndroid.init(this)
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(this)
        // The download tracker (with the offline store) is made first: the offline store manager takes its instance.
        DownloadTracker.instance = DownloadTracker(this, VideoDownloadService::class.java)
        startKoin {
            androidContext(this@CleevioApp)
            modules(
                module { CoreModule(this@CleevioApp)(this) },
                responsiveSizesModule,
                analyticsModule, app.core.useCaseModule, app.core.accountViewModelModule, app.core.CacheModule.module,
                app.core.contentViewModelModule, app.core.AppModule4.module, app.core.AppModules.appModule,
            )
        }
        Didomi.getInstance().addEventListener(DidomiConsentListener(this))
        // The Cast framework's shared context, which the player view and the cast notification service take with
        // CastContext.getSharedInstance(): started here from the manifest's options provider; without Play
        // services (as under Robolectric) there is none and casting stays off.
        runCatching { CastContext.getSharedInstance(this) }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
