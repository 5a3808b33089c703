package app.core

// Invoked with the failure cause; hands the stored value back to the updater.
class ErrorRecoveryLambda(
    val updater: StateUpdater,
    val value: Any?
) : LambdaBase(1), (Throwable) -> Unit {

    /**
     * The cause is ignored: any failure pushes the same stored value.
     */
    override fun invoke(cause: Throwable) {
        updater.update(value)
    }
}
