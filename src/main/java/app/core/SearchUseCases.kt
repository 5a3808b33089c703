package app.core

/**
 * Bundles the search use cases. Being a data class, it compares all eight for equality.
 */
data class SearchUseCases(
    val getStripByPageId: CodeChallengeMethodHolder,
    val getUserProfile: BaseDescriptorHolder,
    val newSearchUseCase: SaveNewSearchUseCase,
    val deleteLastSearch: DeleteLastSearchUseCase,
    val searchAutocomplete: SearchAutocompleteHolder,
    val searchItems: GetSearchItemsUseCase,
    val bulkStripItems: BulkStripItemsHolder,
    val stripItemsFromDataSource: StripContentLoader,
)
