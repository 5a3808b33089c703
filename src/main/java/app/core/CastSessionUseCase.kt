/*
 * Loads the strip list from the repository and ignores its parameters. StripIdsParams holds no
 * data, so any two instances compare equal and hashCode depends only on the class, which keeps it
 * consistent with equals.
 */
package app.core

import cz.obvano.domain.model.StripItem

class CastSessionUseCase (
    private val repository: StripRepository,
) : UseCase<Result<List<StripItem>>, CastSessionUseCase.StripIdsParams>() {

    public override suspend fun doWork(params: StripIdsParams): Result<List<StripItem>> {
        return repository.loadStrips()
    }

    class StripIdsParams {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is StripIdsParams) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        override fun toString(): String {
            return "Params(stripIds=null)"
        }
    }
}
