package app.core

class DataProducer<T>(
    private val produceNewData: (CorruptionError) -> T
) : CorruptionFallback<T> {
    /**
     * Every corruption error is replaced by whatever produceNewData builds from it.
     */
    override fun handle(e: CorruptionError): T {
        return produceNewData(e)
    }
}
