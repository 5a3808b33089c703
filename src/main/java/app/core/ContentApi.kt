package app.core

/** The content gateway's Retrofit interface (NetworkModule creates it); ContentApi3 declares its calls. */
typealias ContentApi = ContentApi3
