package app.core

class ReleaseHandler(
    private val owner: StateUpdater,
    private val entry: StateUpdater.Entry,
) : Function1<Throwable?, Unit> {
    // on cancellation the entry's token is stored back and released
    override fun invoke(e: Throwable?) {
        // The token is stored back on owner before release is called with it; the throwable is not
        // used.
        StateUpdater.tokenUpdater.set(owner, entry.token)
        owner.release(entry.token)
    }
}
