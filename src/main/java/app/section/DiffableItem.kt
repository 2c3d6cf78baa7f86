package app.section

/**
 * An item of a list section, compared by DiffUtil through these three members.
 */
interface DiffableItem<T> {
    fun areItemsTheSame(other: T): Boolean

    fun areContentsTheSame(other: T): Boolean

    fun getChangePayload(oldItem: T, newItem: T): Any?
}
