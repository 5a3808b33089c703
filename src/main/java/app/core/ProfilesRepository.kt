package app.core

/** The profile repository under the name the view model definitions resolve it by. */
typealias ProfilesRepository = ProfileRepository
