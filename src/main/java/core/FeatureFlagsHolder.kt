package core

/**
 * The remote feature flags the player screens read (`getBoolean("enable_android_loggers_in_player")`): Firebase
 * remote config, which PlayerBasedViewModel takes as its `playerConfig`.
 */
typealias FeatureFlagsHolder = com.google.firebase.remoteconfig.FirebaseRemoteConfig
