/*
 * Holds one stored user profile with its avatar and consents; only hasPin and ageRating may be
 * null.
 */
package app.core

import cz.obvano.cache.entity.AvatarEntity
import cz.obvano.cache.entity.ConsentEntity

data class UserProfileEntity(
    val id: String,
    val name: String,
    val gender: String,
    val birthYear: Short,
    val isMaster: Boolean,
    val isForKids: Boolean,
    val avatar: AvatarEntity,
    val consents: ConsentEntity,
    val hasPin: Boolean?,
    val ageRating: String?
)
