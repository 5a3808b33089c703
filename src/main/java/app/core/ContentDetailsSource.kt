/*
 * Declares what a content node offers beyond its inherited interfaces: its items and related
 * lists, metadata and rating, status checks, and reload and clear actions. All behaviour is left
 * to implementers.
 */
package app.core

interface ContentDetailsSource: ContentNode, MemberModifiers, GenericTypeOwner {
    fun getChildren(): Collection<ContentItem>
    fun getSeasons(): List<Any>
    fun getEpisodes(): List<Any>
    fun isLoaded(): Boolean
    fun reload()
    fun isEmpty(): Boolean
    fun getMetadata(): ClassName
    fun getItems(): Collection<ContentItem>
    fun getTags(): List<Any>
    fun getHistory(): ArrayList<Any>
    fun isActive(): Boolean
    fun getRating(): ContentRating
    fun isEnabled(): Boolean
    fun clear()
    fun getGenres(): List<Any>
    fun isReady(): Boolean
}
