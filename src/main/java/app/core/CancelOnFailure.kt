package app.core

internal class CancelOnFailure(private val job: lb0) : Function1<Throwable?, Unit> {
    /**
     * The job is cancelled for every cause, a null one included.
     */
    override fun invoke(e: Throwable?) {
        job.cancel()
    }
}
