package app.core

/** Recorded with the request and response of a failed billing call. */
class BillingCallException(message: String) : Exception(message)
