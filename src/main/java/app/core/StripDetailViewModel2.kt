package app.core

import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem

class StripDetailViewModel2(
    val strip: Strip,
    val videoDetailUseCase: VideoDetailUseCase2,
    val authRepository: AuthRepository,
    val stripDetailDependency: StripDetailDependency,
    val stripContentLoader: StripContentLoader,
    val configRepository: ConfigRepository,
    val didomiHelper: DidomiHelper,
    val textLogger: TextLogger
) : ViewModelBase() {
    val flowChannel: MessageChannel<Any?> = ChannelFactory.create(0, null, 7)
    val sharedFlow: ChannelStream<Any?> = AwaitHelper.receiveAsStream(flowChannel)

    fun loadStripItems(): CachedStream<PagedData<StripItem>> {
        val loader = stripContentLoader
        val params = StripContentLoader.Params(
            strip = strip,
            applyRecombeeFilter = true,
            isBanner = strip.layoutType == 1
        )
        // Each call builds a new stream, and its cache is tied to this view model's scope.
        return PagedDataCaching.cacheIn(loader.flowFor(params), ByteEscaper.scopeOf(this))
    }
}
