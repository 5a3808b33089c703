/*
 * Describes an annotated page of type projections: its range, its items and whether more follow.
 */
package app.core

import kotlin.reflect.KTypeProjection

public interface PagedItems : Annotated {
    public val range: EmptyMarker3

    public val items: List<KTypeProjection>

    public val hasMore: Boolean
}
