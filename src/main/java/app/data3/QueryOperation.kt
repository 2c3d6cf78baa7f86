/*
 * Works as one function object whose `kind`, fixed at construction, picks which body runs on each
 * call. Kinds 0 to 5 run a fixed SQL statement on the SQLiteConnection passed in as the argument,
 * returning mapped rows or Unit. Kind 6 builds a fade transition, and every other kind only casts
 * the argument. Each SQL kind prepares, steps and closes its own statement within the one call, so
 * the caller only has to supply an open connection.
 */
package app.data3

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Suggestion

/**
 * Any `kind` not matched below, including negative values, falls to the final branch.
 */
class QueryOperation(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The joins keep favorites whose store has a store_cities row for the city id held
                // in new_current_city, so the result is empty when that table has no row.
                val statement = (p1 as SQLiteConnection).prepare(
                    "SELECT favorite_stores.store_id FROM favorite_stores JOIN stores ON stores.id = favorite_stores.store_id JOIN store_cities ON store_cities.store_id == stores.id JOIN new_current_city on new_current_city.id = store_cities.city_id WHERE favorite_stores.is_deleted = 0"
                )
                try {
                    val list = ArrayList<Long?>()
                    while (statement.step()) {
                        // The column is read by position, and SQL NULL stays null rather than
                        // becoming 0.
                        list.add(if (statement.isNull(0)) null else statement.getLong(0))
                    }
                    list
                } finally {
                    // Closing in `finally` releases the statement even when `step` or a read
                    // throws.
                    statement.close()
                }
            }
            1 -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("SELECT * FROM favorite_stores WHERE is_deleted = 0")
                try {
                    // Each lookup throws if the column is missing from the `SELECT *` result, so a
                    // schema mismatch fails before any row is read.
                    val storeIdIndex = getColumnIndexOrThrow(statement, "store_id")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val deletedIndex = getColumnIndexOrThrow(statement, "is_deleted")
                    val syncedIndex = getColumnIndexOrThrow(statement, "is_synced")
                    val list = ArrayList<FavoriteStore>()
                    while (statement.step()) {
                        val store = FavoriteStore()
                        store.storeId = statement.getLong(storeIdIndex)
                        // Only `version` is null-checked; `store_id` is read directly.
                        store.version = if (statement.isNull(versionIndex)) null else statement.getLong(versionIndex)
                        // The flags are stored as integers and any nonzero value counts as true,
                        // so 1 and 2 both give true.
                        store.isDeleted = statement.getLong(deletedIndex).toInt() != 0
                        store.isSynced = statement.getLong(syncedIndex).toInt() != 0
                        list.add(store)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            2 -> {
                // There is no WHERE clause, so every row in stores is removed.
                val statement = (p1 as SQLiteConnection).prepare("DELETE FROM stores")
                try {
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("SELECT * FROM favorite_stores WHERE is_synced = 0")
                try {
                    val storeIdIndex = getColumnIndexOrThrow(statement, "store_id")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val deletedIndex = getColumnIndexOrThrow(statement, "is_deleted")
                    val syncedIndex = getColumnIndexOrThrow(statement, "is_synced")
                    val list = ArrayList<FavoriteStore>()
                    while (statement.step()) {
                        val store = FavoriteStore()
                        store.storeId = statement.getLong(storeIdIndex)
                        store.version = if (statement.isNull(versionIndex)) null else statement.getLong(versionIndex)
                        store.isDeleted = statement.getLong(deletedIndex).toInt() != 0
                        store.isSynced = statement.getLong(syncedIndex).toInt() != 0
                        list.add(store)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            4 -> {
                val statement = (p1 as SQLiteConnection)
                    .prepare("SELECT * FROM suggestions ORDER BY id DESC LIMIT 5")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val list = ArrayList<Suggestion>()
                    while (statement.step()) {
                        val suggestion = Suggestion()
                        suggestion.id = statement.getLong(idIndex)
                        // `name` may be null, while `id` is read without a null check.
                        suggestion.name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                        list.add(suggestion)
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            5 -> {
                val statement = (p1 as SQLiteConnection).prepare("DELETE FROM suggestions")
                try {
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }
            // This ignores the argument and returns a Compose ContentTransform with fadeIn as
            // enter and fadeOut as exit.
            6 -> fadeIn() togetherWith fadeOut()
            7 -> {
                // This only checks the type, throwing ClassCastException for a non-String, and
                // then returns Unit.
                p1 as String
                Unit
            }
            8 -> {
                // As with kind 7, a non-Int argument throws and anything else gives Unit.
                p1 as Int
                Unit
            }
            else -> {
                (p1 as kotlin.coroutines.CoroutineContext.Element) as? kotlinx.coroutines.Job
            }
        }
    }
}
