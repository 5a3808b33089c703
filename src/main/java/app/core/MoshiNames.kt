package app.core

// The app reaches Moshi 1.15.1 under these names as well as under com.squareup.moshi.
typealias Moshi = com.squareup.moshi.Moshi
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Json = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
