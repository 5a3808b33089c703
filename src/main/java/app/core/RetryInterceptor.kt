/*
 * Runs one HTTP exchange in order: it writes the headers, optionally writes the body, finishes the
 * request, then reads response headers past informational ones and attaches the body. A failure
 * while sending is held back when the exchange recorded it, so a response the server already sent
 * can still be read. If that read fails too, the later error is attached to the first as
 * suppressed. A connection marked close, or an unmet 100-continue on a connection without HTTP/2,
 * gets no new exchanges.
 */
package app.core

import java.io.IOException
import java.net.ProtocolException

/**
 * Sends the request over the exchange and reads the response. For web sockets a 101 response
 * gets an empty body.
 */
public class RetryInterceptor(private val forWebSocket: Boolean) : Interceptor {
  @Throws(IOException::class)
  public override fun intercept(chain: InterceptorChain): Response {
    // Requires an exchange already attached to the chain; without one this throws at once.
    val exchange: Exchange = chain.exchange!!
    val request: Request = chain.request
    val requestBody: RequestBody? = request.body
    // Taken before the headers are written, and stamped on every response built below.
    val sentRequestMillis = System.currentTimeMillis()

    var invokeStartEvent = true
    var responseBuilder: Response.Builder? = null
    var sendRequestException: IOException? = null
    try {
      exchange.writeRequestHeaders(request)

      if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
        // With "Expect: 100-continue" the interim response is read before the body is sent.
        if ("100-continue".equals(request.headers.get("Expect"), ignoreCase = true)) {
          try {
            exchange.codec.flushRequest()
          } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
          }
          // A non-null builder means the server answered before the body was sent; a null result
          // leads to the body being written below.
          responseBuilder = exchange.readResponseHeaders(true)
          invokeStartEvent = false
        }
        if (responseBuilder == null) {
          exchange.isDuplex = false
          val contentLength = request.body!!.contentLength()
          val rawRequestBody = exchange.codec.createRequestBody(request, contentLength)
          // The raw codec sink is wrapped with the declared length and buffered; closing it
          // flushes the buffer.
          val bufferedRequestBody = buffer(exchange.RequestBodySink(rawRequestBody, contentLength))
          requestBody.writeTo(bufferedRequestBody)
          bufferedRequestBody.close()
        } else {
          // The body is never sent on this path, yet the request side is still marked done.
          exchange.call.messageDone(exchange, true, false, null)
          if (exchange.connection.http2Connection == null) {
            // The expectation wasn't met, so the connection must not be reused.
            exchange.codec.connection.noNewExchanges()
          }
        }
      } else {
        exchange.call.messageDone(exchange, true, false, null)
      }

      try {
        exchange.codec.finishRequest()
      } catch (e: IOException) {
        exchange.trackFailure(e)
        throw e
      }
    } catch (e: IOException) {
      // A shut-down connection and any failure the exchange did not record propagate at once; only
      // a recorded failure is kept for after the read.
      if (e is ConnectionShutdownException) {
        throw e
      }
      if (!exchange.hasFailure) {
        throw e
      }
      sendRequestException = e
    }

    try {
      if (responseBuilder == null) {
        // When 100-continue was not used, the headers are read here with false, and the result
        // must be non-null.
        responseBuilder = exchange.readResponseHeaders(false)!!
        if (invokeStartEvent) {
          invokeStartEvent = false
        }
      }
      responseBuilder.request = request
      responseBuilder.handshake = exchange.connection.handshake
      responseBuilder.sentRequestAtMillis = sentRequestMillis
      responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()
      var response = responseBuilder.build()
      // The loop reads past 100 and 102 to 199, while 101 leaves it. For example, a 103 followed
      // by a 200 builds two responses and keeps the 200.
      var code = response.code

      // Informational responses are skipped and the following response is read instead.
      while (code == 100 || (102 <= code && code < 200)) {
        val nextBuilder = exchange.readResponseHeaders(false)!!
        nextBuilder.request = request
        nextBuilder.handshake = exchange.connection.handshake
        nextBuilder.sentRequestAtMillis = sentRequestMillis
        nextBuilder.receivedResponseAtMillis = System.currentTimeMillis()
        response = nextBuilder.build()
        code = response.code
      }

      val finalResponse: Response
      // For a web socket upgrade, the exchange's response body is never opened.
      if (forWebSocket && code == 101) {
        val builder = Response.Builder(response)
        builder.body = EMPTY_RESPONSE
        finalResponse = builder.build()
      } else {
        val builder = Response.Builder(response)
        builder.body = exchange.openResponseBody(response)
        finalResponse = builder.build()
      }
      // Both the request's and the response's Connection header are checked.
      if ("close".equals(finalResponse.request.headers.get("Connection"), ignoreCase = true) ||
          "close".equals(finalResponse.header("Connection"), ignoreCase = true)) {
        exchange.codec.connection.noNewExchanges()
      }
      if (code == 204 || code == 205) {
        // A missing body or an unknown length counts as -1 and passes, while a 204 declaring
        // length 10 throws.
        if ((finalResponse.body?.contentLength() ?: -1L) > 0L) {
          throw ProtocolException(
              "HTTP " + code + " had non-zero Content-Length: " + finalResponse.body?.contentLength())
        }
      }
      return finalResponse
    } catch (e: IOException) {
      // The send failure is thrown, with the read failure attached as suppressed.
      if (sendRequestException != null) {
        sendRequestException.addSuppressed(e)
        throw sendRequestException
      }
      throw e
    }
  }
}
