package app.core

/** The content detail's ContentDetailRepository: the use-case bundle a content detail reads its video, show and bonus through. */
typealias ContentDetailRepository = ContentDetailUseCases
