package app.core

import cz.obvano.domain.model.UserProfile

/** The video-by-serial use case names the profile and age-rating sources by their interface names. */
typealias IAuthRepository = AuthRepository

typealias IAgeRatingUseCase = AgeRatingUseCase

/** The next-item use case names its response so; it is the repository's response. */
typealias TitleNextResponse<T> = ApiResponse<T>

/** The next-item use case reads the profile's id as its slug. */
val UserProfile.slug: String
    get() = id
