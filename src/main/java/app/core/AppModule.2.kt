/*
 * Koin singletons: AuthRepository reuses the DrService instance, plus InjectedPc and
 * MediaDownloadRepository.
 */
package app.core

import org.koin.dsl.module

val appModule = module {

    single<AuthRepository> {
        get<DrService>()
    }

    single<InjectedPc> {
        InjectedPc(get(), get())
    }

    single { MediaDownloadRepository(get(), get(), get(), get()) }
}
