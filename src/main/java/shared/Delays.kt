package shared

/** The adapters' pause before they start collecting. */
object Delays {

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
