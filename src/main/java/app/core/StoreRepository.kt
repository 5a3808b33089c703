package app.core

/**
 * The use cases over the downloaded media's records that the offline store (LocalStoreManager) runs: save one,
 * delete all, look one up, delete one.
 */
class StoreRepository(
    @JvmField val saveDownloadedMedia: SaveDownloadedMediaUseCase,
    @JvmField val deleteAllDownloadedMedia: DeleteAllDownloadedMediaUseCase,
    private val getDownloadedMediaUseCase: GetDownloadedMediaUseCase,
    @JvmField val deleteDownloadedMedia: DeleteDownloadedMediaUseCase,
) {
    fun getDownloadedMedia(): GetDownloadedMediaUseCase = getDownloadedMediaUseCase
}
