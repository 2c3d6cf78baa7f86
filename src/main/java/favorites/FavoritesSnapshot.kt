package favorites

/** Kind 5 reads the favourites' selection for snapshotFlow. */
class FavoritesSnapshot(private val state: FavoritesState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.selection
}
