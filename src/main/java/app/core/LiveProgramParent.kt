/*
 * Holds a parent entry's ids, title, images and slug, all of them nullable.
 */
package app.core

import cz.obvano.domain.model.Image

data class LiveProgramParent(
    val parentVdmId: String?,
    val parentPlayId: String?,
    val parentDrupalId: String?,
    val parentTitle: String?,
    val parentImages: Image?,
    val parentSlug: String?
)
