/*
 * Lists the content kinds a strip item can have, which VdmItem stores as its type.
 */
package cz.obvano.domain.model

enum class StripType {
    STATIC,
    PERSON,
    BONUS,
    SERIES,
    EPISODE,
    MOVIE,
    OTHERPROGRAM
}
