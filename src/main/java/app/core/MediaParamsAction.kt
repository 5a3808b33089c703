/*
 * Loads recommendations from store and ignores the Params contents; a non-Params argument fails
 * the cast.
 */
package app.core

class MediaParamsAction(
        private val store: StripRemoteSource
) : SuspendingFetcher() {
    override suspend fun fetch(params: Any): Any? = (params as Params).run {
        store.loadRecommendations()
    }

    /**
     * With no fields, all Params instances are equal and share one hash.
     */
    class Params {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            return true
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String =
            "Params(profileId=null, itemId=0, recommId=null, cascadeCreate=false, portion=0)"
    }
}
