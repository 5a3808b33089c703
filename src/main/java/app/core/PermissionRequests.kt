package app.core

/** Runtime permission requests (androidx ActivityCompat). */
typealias PermissionRequests = androidx.core.app.ActivityCompat
