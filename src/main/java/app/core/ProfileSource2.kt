package app.core

/** A profile's content over the strip repository (SingleProfileSource2Definition builds it). */
class ProfileSource2(val repository: StripRepository)
