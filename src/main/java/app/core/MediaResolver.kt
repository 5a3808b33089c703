/*
 * Declares lookup of event markers by media ID or by group.
 */
package app.core

interface MediaResolver {

  fun canHandle(className: ClassName, title: ItemTitle): Boolean

  fun resolve(mediaId: ClassId2): EventMarker

  fun findAll(groupId: ClassName): Collection<EventMarker>
}
