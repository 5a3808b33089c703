/*
 * Deletes one stored entry by id as a use case: doWork passes Params.id straight to the
 * repository's deleteById.
 */
package app.core

import app.core.ContentRepository as DownloadedMediaDao

class DeleteLastSearchUseCase(private val lastSearchDao: DownloadedMediaDao) :
    UseCase<Unit, DeleteLastSearchUseCase.Params>() {

    override suspend fun doWork(params: Params) {
        lastSearchDao.deleteById(params.id)
    }

    data class Params(val id: Long)
}
