package cz.obvano.domain.model

/**
 * What a person did on a title, from the backend's person type ("actor", "director") upper-cased.
 */
enum class PersonPosition {
    ACTOR,
    DIRECTOR,
}
