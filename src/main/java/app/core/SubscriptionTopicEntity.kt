/*
 * Holds a record that pairs a program number with a profile id.
 */
package app.core

data class SubscriptionTopicEntity(
    val id: Int,
    val programNid: Int,
    val profileId: String
) {
    /**
     * Sets id to 0 when only programNid and profileId are given.
     */
    constructor(programNid: Int, profileId: String) : this(0, programNid, profileId)

    override fun toString(): String {
        return "SubscriptionTopicEntity(id=$id, programNid=$programNid, profileId=$profileId)"
    }
}
