package app.core

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Only the SSLSocket class is passed on to SslSocketAdapter.
 */
class TlsSocketFactory(
	sSLSocketClass: Class<in SSLSocket>,
	sSLSocketFactoryClass: Class<in SSLSocketFactory>,
	cls: Class<*>
) : SslSocketAdapter(sSLSocketClass)
