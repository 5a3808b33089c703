/*
 * Finds a healthy connection for the call, wraps its codec in an Exchange, stores that exchange on
 * the call and passes the request down a chain copy bound to it. The call must still expect
 * exchanges and have no request or response body open; afterwards both are marked open.
 */
package app.core

import java.io.IOException

internal object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Chain): Response {
    val realChain = chain as RealInterceptorChain
    val call = realChain.call
    synchronized(call) {
      check(call.expectMoreExchanges) { "released" }
      check(!call.responseBodyOpen)
      check(!call.requestBodyOpen)
    }
    val exchangeFinder = call.exchangeFinder!!
    val client = call.client
    val codec = try {
      exchangeFinder.findHealthyConnection(
        realChain.connectTimeoutMillis,
        realChain.readTimeoutMillis,
        realChain.writeTimeoutMillis,
        client.pingIntervalMillis,
        realChain.request.method != "GET"
      ).newCodec(client, realChain)
    } catch (e: RouteException) {
      // Each failure is recorded on the exchange finder before it propagates; a plain IOException
      // is rethrown wrapped as RouteException.
      exchangeFinder.trackFailure(e.lastConnectException)
      throw e
    } catch (e: IOException) {
      exchangeFinder.trackFailure(e)
      throw RouteException(e)
    }
    val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
    call.interceptorScopedExchange = exchange
    call.exchange = exchange
    synchronized(call) {
      call.requestBodyOpen = true
      call.responseBodyOpen = true
    }
    // Cancellation is checked only after the exchange is stored, so a cancelled call fails here
    // with the exchange already attached.
    if (call.canceled) throw IOException("Canceled")
    val connectedChain = realChain.copy(exchange = exchange)
    return connectedChain.proceed(realChain.request)
  }
}
