/*
 * Opens a classpath resource as a stream through a Firebase Performance instrumented URL
 * connection with caching turned off. It returns null when the resource is missing, and uses the
 * system class loader when Unit's class loader is null.
 */
package app.core

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.URLConnection

fun getResourceStream(path: String): InputStream? {
    val classLoader = Unit::class.java.classLoader
        ?: return ClassLoader.getSystemResourceAsStream(path)
    val resource = classLoader.getResource(path) ?: return null
    val urlConnection = FirebasePerfUrlConnection.instrument(resource.openConnection()) as URLConnection
    urlConnection.setUseCaches(false)
    return urlConnection.getInputStream()
}
