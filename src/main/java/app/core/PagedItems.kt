package app.core

/**
 * Contract for one page of items; hasMore says whether more can be requested.
 */
public interface PagedItems : Annotated {
    public val range: EmptyMarker3

    public val items: List<PagedItem>

    public val hasMore: Boolean
}
