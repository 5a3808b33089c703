/*
 * Koin definition function that builds a StripContentViewModel. The Strip comes from the caller's
 * first parameter, and seven dependencies are resolved from the scope without a qualifier or
 * parameters.
 */
package app.core

import cz.obvano.domain.model.Strip
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StripViewModelFactory : Function2<Scope, ParametersHolder, StripContentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StripContentViewModel {
        // A caller must pass the Strip as the first parameter when it requests this view model.
        val strip = parameters.elementAt<Strip>(0, Reflection.getOrCreateKotlinClass(Strip::class.java))
        val videoDetail = scope.get<StripVideoUseCase>(Reflection.getOrCreateKotlinClass(StripVideoUseCase::class.java), null, null)
        val authRepo = scope.get<AuthRepository>(Reflection.getOrCreateKotlinClass(AuthRepository::class.java), null, null)
        val configRepo = scope.get<ConfigRepository>(Reflection.getOrCreateKotlinClass(ConfigRepository::class.java), null, null)
        val channelRepo = scope.get<ChannelRepository>(Reflection.getOrCreateKotlinClass(ChannelRepository::class.java), null, null)
        val didomi = scope.get<DidomiHelper>(Reflection.getOrCreateKotlinClass(DidomiHelper::class.java), null, null)
        val logger = scope.get<TextLogger>(Reflection.getOrCreateKotlinClass(TextLogger::class.java), null, null)
        val contentLoader = scope.get<StripContentLoader>(Reflection.getOrCreateKotlinClass(StripContentLoader::class.java), null, null)

        // Constructor order differs from resolution order, with the channel repository and content
        // loader before the config repository, so the arguments must stay in this positional
        // order.
        return StripContentViewModel(strip, videoDetail, authRepo, channelRepo, contentLoader, configRepo, didomi, logger)
    }
}
