package app.core

/**
 * Asks the backend for a title's share link (GenerateDeepLinkResponse.deepLink): the content detail's share.
 * Its calls come from the detail view model (not written yet); ContentDetailUseCases carries it.
 */
class GenerateDeepLinkUseCase
