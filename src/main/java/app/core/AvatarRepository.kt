package app.core

/** The avatars a profile can take, as the profile form names their source. */
typealias AvatarRepository = GetAvatarsUseCase
