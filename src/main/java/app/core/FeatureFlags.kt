package app.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote feature flags (Firebase Remote Config, the player's PlayerConfig). */
typealias FeatureFlags = FirebaseRemoteConfig
