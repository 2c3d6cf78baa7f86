/*
 * Routes one write, chosen by `kind`, to an insert adapter held by `target`, passing `argument`
 * and the SQLiteConnection given at call time. `target` and `argument` are fixed at construction
 * and only the connection arrives with each call. Any other kind treats `target` as a callback and
 * reports an image tap.
 */
package app.data3

import androidx.sqlite.SQLiteConnection
import app.chat3.ImageAttachment
import app.chat3.ImageTappedEvent
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.FavoriteItem
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.LastSuccess
import com.cyroren.pz.valueobject.NotifyItem
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.PushToken
import com.cyroren.pz.valueobject.Suggestion

/**
 * Every branch returns Unit, so callers get no row ids or counts back.
 */
class WriteOperation(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any {
    /**
     * Casts to generic types such as `List<FavoriteItem>` check only the outer type at runtime, so
     * wrong element types are not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // Kinds 0 to 14 cast `target` to the owning type first, so a mismatched target throws
        // ClassCastException before anything is written.
        return when (kind) {
            0 -> {
                (target as ProductDao).sqlQuery.insert(p1 as SQLiteConnection, argument as DeliveryAddress?)
                Unit
            }
            1 -> {
                (target as CategoryDao).sqlQuery.insert(p1 as SQLiteConnection, argument as List<Nothing>?)
                Unit
            }
            2 -> {
                (target as ReviewDao).sqlQuery.insert(p1 as SQLiteConnection, argument as LastSuccess?)
                Unit
            }
            3 -> {
                (target as WishlistDao).sqlQuery.insert(p1 as SQLiteConnection, argument as List<Nothing>?)
                Unit
            }
            // Kinds 4 and 5 use the same `deleteQuery` adapter with a list and a single item;
            // kinds 6 and 7 do the same with `upsertQuery`.
            4 -> {
                (target as CartDao).deleteQuery
                    .insert(p1 as SQLiteConnection, argument as ArrayList<NotifyItem>?)
                Unit
            }
            5 -> {
                (target as CartDao).deleteQuery
                    .insert(p1 as SQLiteConnection, argument as NotifyItem?)
                Unit
            }
            6 -> {
                (target as CartDao).upsertQuery
                    .insert(p1 as SQLiteConnection, argument as List<FavoriteItem>?)
                Unit
            }
            7 -> {
                (target as CartDao).upsertQuery
                    .insert(p1 as SQLiteConnection, argument as FavoriteItem?)
                Unit
            }
            // Kind 8 writes one Order and kind 9 writes a list of them through the same adapter.
            8 -> {
                (target as OrderDao).sqlQuery.insert(p1 as SQLiteConnection, argument as Order?)
                Unit
            }
            9 -> {
                (target as OrderDao).sqlQuery.insert(p1 as SQLiteConnection, argument as List<Order>?)
                Unit
            }
            10 -> {
                (target as AddressDao).sqlQuery.insert(p1 as SQLiteConnection, argument as List<Nothing>?)
                Unit
            }
            11 -> {
                (target as PaymentDao).sqlQuery.insert(p1 as SQLiteConnection, argument as PushToken?)
                Unit
            }
            12 -> {
                (target as CartRepository).insertQuery
                    .insert(p1 as SQLiteConnection, argument as ArrayList<Nothing>?)
                Unit
            }
            13 -> {
                (target as CartRepository).deleteQuery
                    .insert(p1 as SQLiteConnection, argument as FavoriteStore?)
                Unit
            }
            14 -> {
                (target as UserDao).sqlQuery.insert(p1 as SQLiteConnection, argument as Suggestion?)
                Unit
            }
            else -> {
                // Reports the tapped attachment's position together with all attachment urls
                val callback = target as (Any?) -> Any?
                val attachments = argument as ArrayList<ImageAttachment>
                // In this branch the call argument is the tapped url, not a connection.
                val url = p1 as String
                val urls = attachments.map { it.url }
                // With duplicate urls the first match wins, so tapping b in [a, b, b] gives 1.
                val index = attachments.indexOfFirst { it.url == url }
                // A url not in the list falls back to position 0: tapping x among [a, b] reports 0
                // with [a, b].
                callback(ImageTappedEvent(if (index >= 0) index else 0, ArrayList(urls)))
                Unit
            }
        }
    }
}
