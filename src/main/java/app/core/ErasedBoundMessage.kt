package app.core

class ErasedBoundMessage(
    val erasedBound: ErasedType
) : () -> Any {
    /**
     * Creates a new error object on every call from the bound's text.
     */
    override fun invoke(): Any {
        val message1 = ErrorFactory.create(
            ErrorCode2.CANNOT_COMPUTE_ERASED_BOUND,
            erasedBound.toString())
        return message1
    }
}
