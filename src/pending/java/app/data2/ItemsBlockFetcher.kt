package app.data2

class ItemsBlockFetcher(
    private val cityId: Long,
    private val repository: ItemsRepository
) {
    /**
     * The city id goes with every page request. pageSize is sent as "count".
     */
    suspend operator fun invoke(page: Int, pageSize: Int) =
        repository.apiService.getItemsBlock(
            mapOf(
                "city_id" to cityId,
                "page" to page,
                "count" to pageSize
            )
        )
}
