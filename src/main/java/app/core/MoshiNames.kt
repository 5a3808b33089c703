package app.core

// The app reaches Moshi 1.15.1 under these names as well as under com.squareup.moshi.
typealias JsonName = com.squareup.moshi.Json
typealias er3 = com.squareup.moshi.JsonClass
typealias xq3 = com.squareup.moshi.Json
