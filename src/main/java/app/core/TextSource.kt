package app.core

/** A text the network layer sends about the client (NetworkInterceptor reads it). */
interface TextSource {
    fun getText(): String
}
