package app.core

import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.UserProfile

/** The strips of a page layout by its slug, as the search screen asks for them. */
suspend fun StripRepository.getPageStrips(pageSlug: String): ApiResponse<List<Strip>> = fetchStrips(pageSlug)

/** The strips of a page layout by its slug, as the live tab asks for the strips below the programme. */
suspend fun StripRepository.fetchStripsForLayout(layout: String): ApiResponse<List<Strip>> = fetchStrips(layout)

/** [UserProfile.isKids] as the screens call it. */
fun UserProfile.isKids(): Boolean = isKids

/** The response's data, or null when there is none (a failed call). */
fun <T> ApiResponse<T>.dataOrNull(): T? = data
