package app.core

/** The profile's strips as the strip repository holds them (SingleProfileCacheDefinition builds it). */
class ProfileCache(val repository: StripRepository)
