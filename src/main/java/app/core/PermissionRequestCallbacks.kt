package app.core

/**
 * The permission activity's callbacks under the name the player (PlaybackController) asks for them: the first
 * commit's PermissionActivityCallbacks (permissions handed over before the activity's onCreate, results on its destroy).
 */
typealias PermissionRequestCallbacks = PermissionActivityCallbacks
