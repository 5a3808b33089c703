/*
 * List item pairing a title string resource id with its section items; as a data class, equality
 * compares both.
 */
package app.core

data class TitleWithSections(
    val titleRes: Int,
    val sections: List<SectionItem>
) : ListItem()
