package app.core

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import okhttp3.internal.platform.android.AndroidSocketAdapter

/**
 * Only the SSLSocket class is passed on to AndroidSocketAdapter.
 */
class TlsSocketFactory(
	sSLSocketClass: Class<in SSLSocket>,
	sSLSocketFactoryClass: Class<in SSLSocketFactory>,
	cls: Class<*>
) : AndroidSocketAdapter(sSLSocketClass)
