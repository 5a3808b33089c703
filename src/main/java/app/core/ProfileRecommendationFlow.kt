/*
 * Sends a recommendation interaction to the repository with fixed arguments and does not read
 * params. Params has no fields, so any two instances compare equal.
 */
package app.core

/**
 * Reports a recommendation interaction; the repository is always called with the fixed values
 * that [Params.toString] shows.
 */
class RecommendationInteractionUseCase(val repository: RecommendationRepository) :
    UseCase<Any?, RecommendationInteractionUseCase.Params>() {

    override suspend fun doWork(params: Params): Any? {
        return repository.sendInteraction(null, 0, null, false)
    }

    class Params {
        override fun toString(): String {
            return StringBuilder("Params(profileId=").append(null as String?).append(", itemId=").append(0)
                .append(", recommId=").append(null as String?).append(", cascadeCreate=").append(false)
                .append(')').toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            return true
        }

        override fun hashCode(): Int {
            // Evaluates to 0 for every instance, which keeps hashCode consistent with equals
            // treating all Params as equal.
            return ((0 * 31 + 0) * 31 + 0) * 31 + 0
        }
    }
}
