/*
 * Keeps strip, auth and age-rating dependencies as private properties and declares no members.
 */
package app.core

class ContentLoader(
    private val stripRepository: StripRepository,
    private val authRepository: AuthRepository,
    private val ageRatingUseCase: AgeRatingUseCase,
)
