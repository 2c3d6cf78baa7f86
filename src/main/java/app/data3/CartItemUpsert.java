/*
 * Writes one cart_items row for an item id and a quantity on the SQLite connection it is invoked
 * with, replacing any row that conflicts on a unique key instead of failing.
 */
package app.data3;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

public final class CartItemUpsert implements kotlin.jvm.functions.Function1 {

    public final long itemId;
    public final int quantity;

    public CartItemUpsert(long itemId, int quantity) {
        this.itemId = itemId;
        this.quantity = quantity;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection db = (SQLiteConnection) obj;
        SQLiteStatement statement = db.prepare("INSERT OR REPLACE INTO cart_items (item_id, quantity) VALUES (?, ?)");
        try {
            statement.bindLong(1, this.itemId);
            // The int quantity is widened to long for binding, so any int value fits.
            statement.bindLong(2, this.quantity);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
