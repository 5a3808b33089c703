package app.core

/** Permission checks against a context (checkSelfPermission). */
typealias ContextPermissions = androidx.core.content.ContextCompat
