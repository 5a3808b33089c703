package app.core

import org.koin.dsl.module

internal val detailRepositoryModule = module {

    // One shared instance per container; each argument is resolved by type through Koin.
    single {
        // Dependencies are resolved in this order before the instance is built.
        DetailRepositoryImpl(
            source = get(),
            imageMapper = get(),
            genreMapper = get(),
            movieMapper = get(),
            seriesMapper = get(),
            ageRatingMapper = get(),
            episodeMapper = get(),
            castMemberToCastMapper = get(),
            profileConfig = get()
        )
    }
}
