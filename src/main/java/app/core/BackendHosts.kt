package app.core

/**
 * The one setting that points the backend hosts at another server (the stub server on this
 * machine). When the system property `stub.url` (or the environment variable `STUB_URL`) holds a
 * base such as `http://127.0.0.1:8080`, `https://<host>/<path>` becomes `<base>/<host>/<path>`;
 * without it every URL is left as it is.
 */
object BackendHosts {

    val base: String?
        get() = (System.getProperty("stub.url") ?: System.getenv("STUB_URL"))
            ?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    fun rewrite(url: String): String {
        val base = base ?: return url
        val rest = url.substringAfter("://", "")
        if (rest.isEmpty() || url.startsWith(base)) return url
        return "$base/$rest"
    }
}
