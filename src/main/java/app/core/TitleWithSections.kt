package app.core

data class TitleWithSections(
    val title: Int,
    val section: List<SectionItem>
)
