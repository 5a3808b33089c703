package common

/** Opens person screens; a strip preloads a person's transition layout before it is tapped. */
interface PersonNavigator {
    fun preloadTransitionLayoutPerson(personId: String)
}
