package app.core

class LoadProfilesAction(val repository: StripRepository) : SuspendFetcher<List<StripInfo>>() {
    /**
     * Returns the repository's strips as they are; params is unused.
     */
    override suspend fun fetch(params: Unit): List<StripInfo> {
        val selectedProfile = repository.getStrips()
        return selectedProfile
    }
}
