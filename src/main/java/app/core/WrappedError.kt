package app.core

// Error carrying a message together with the causing throwable
class WrappedError(message: String, cause: Throwable): Error(message, cause)
