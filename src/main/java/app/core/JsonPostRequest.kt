/*
 * A WebRequest tagged application/json; a null body passes null bytes.
 */
package app.core

import java.net.URL

class JsonPostRequest(url: URL, header: MutableMap<String, String>, body: String?) :
    WebRequest(url, header, "application/json", body?.toByteArray())
