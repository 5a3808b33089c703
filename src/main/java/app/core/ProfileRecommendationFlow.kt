package app.core

/**
 * The content detail's "remove ratings" use case (ContentDetailUseCases.removeRatings): it works on
 * the recommendation service, StripRemoteSource (SingleProfileRecommendationFlowDefinition builds it).
 */
class ProfileRecommendationFlow(val source: StripRemoteSource)
