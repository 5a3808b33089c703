/*
 * Enumerates three request methods as constants: GET, POST and DELETE.
 */
package app.core

public enum class HttpMethod {
    GET,
    POST,
    DELETE
}
