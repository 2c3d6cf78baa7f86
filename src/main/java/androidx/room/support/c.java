/*
 * Implements database callbacks as one Function1 whose behavior is fixed at construction by a mode
 * number and a single long argument. invoke receives a connection or database object from its
 * caller. It binds the long as the only query parameter, or passes it to a SupportSQLiteDatabase
 * setting, and returns a row-derived value, a list of value objects, or Unit. Each statement is
 * prepared, bound, stepped and closed within one call, so no statement state carries over between
 * invocations. Both fields are final, so one instance can be invoked repeatedly with the same
 * effect.
 */
package androidx.room.support;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyroren.pz.valueobject.Group;
import com.cyroren.pz.valueobject.Store;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Database callbacks taking a single long argument, selected by mode.
public final class c implements Function1 {
    /**
     * Branch selector read at the top of invoke; because it is final, an instance keeps one
     * behavior for its whole life.
     */
    public final int mode;
    /**
     * The one argument every branch uses. It is a store, item, city or parent-group id bound to
     * the single query placeholder, a byte size for modes 1 and 0, or the number mode 2 hands back
     * unchanged.
     */
    public final long value;

    /**
     * Takes the long first and the mode second. When a caller passes two int values, swapping them
     * still compiles because the first widens to long, so check the order at call sites.
     */
    public c(long value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    /**
     * The cast to the expected type happens before any SQL runs, so passing the wrong kind of
     * object fails with ClassCastException and leaves the database untouched.
     */
    @Override
    public final Object invoke(final Object o) {
        final int n = this.mode;
        final long value = this.value;
        // Modes 3 to 11 and the default cast o to SQLiteConnection, and modes 0 and 1 cast it to
        // SupportSQLiteDatabase. Mode 2 never touches o. Any mode outside 0 to 11, including
        // negatives, runs the default UPDATE, so a mistyped mode silently marks a favorite store
        // as synced.
        switch (n) {
            case 10: {
                // NOT is_deleted turns the stored flag into a presence test: a row with is_deleted
                // 0 yields 1 and so true, and a row with is_deleted 1 yields 0 and so false.
                final SQLiteStatement prepare = ((SQLiteConnection) o).prepare("SELECT NOT is_deleted FROM favorite_stores WHERE store_id = ?");
                try {
                    prepare.bindLong(1, value);
                    Boolean result = null;
                    // Only the first row is read. With no matching row, or a NULL in the column,
                    // result stays null, so callers see three outcomes: true, false, or null for a
                    // store that has no favorite row.
                    if (prepare.step()) {
                        Integer value2;
                        if (prepare.isNull(0)) {
                            value2 = null;
                        }
                        else {
                            value2 = (int)prepare.getLong(0);
                        }
                        if (value2 != null) {
                            result = (value2 != 0);
                        }
                    }
                    return result;
                }
                finally {
                    // finally closes the statement on every path, including the return inside try
                    // and any exception from step or the getters.
                    prepare.close();
                }
            }
            case 9: {
                final SQLiteStatement prepare = ((SQLiteConnection)o).prepare("DELETE FROM store_cities WHERE store_id = ?");
                try {
                    prepare.bindLong(1, value);
                    // A DELETE runs in a single step; the affected-row count is not read, so a
                    // store with no city links still returns Unit.
                    prepare.step();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                finally {
                    prepare.close();
                }
            }
            // Mode 11: the stores of the city value that are not deleted, read as mode 8 reads its store.
            case 11:
            case 8: {
                // Both queries return the columns of stores only, which lets one mapping loop
                // serve both. Mode 8 adds LIMIT 1, so its list holds at most one store and is
                // empty when the id is missing or marked deleted.
                final SQLiteStatement prepare2 = ((SQLiteConnection)o).prepare(n == 11 ? "SELECT stores.* FROM stores JOIN store_cities ON store_cities.store_id == stores.id WHERE is_deleted = 0 AND store_cities.city_id = ?" : "SELECT * FROM stores WHERE is_deleted = 0 AND stores.id = ? LIMIT 1");
                try {
                    prepare2.bindLong(1, value);
                    // Column positions are resolved by name once, before stepping, and reused for
                    // each row. A missing column throws here, before any Store is built.
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "address");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "brand_name");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "brand_logo_url");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "phone");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "schedule");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "latitude");
                    final int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "longitude");
                    final int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "is_cashless");
                    final int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "is_zoo");
                    final int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "email");
                    final int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "sort");
                    final int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "is_deleted");
                    final int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "version");
                    final int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "is_favorite");
                    final int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "how_to_find");
                    final ArrayList list = new ArrayList();
                    while (prepare2.step()) {
                        final Store store = new Store();
                        store.setId(prepare2.getLong(columnIndexOrThrow));
                        String name;
                        // Each text column is checked with isNull before getText, so a SQL NULL
                        // becomes a Java null. The address column is the one that feeds setName.
                        if (prepare2.isNull(columnIndexOrThrow2)) {
                            name = null;
                        }
                        else {
                            name = prepare2.getText(columnIndexOrThrow2);
                        }
                        store.setName(name);
                        String brandName;
                        if (prepare2.isNull(columnIndexOrThrow3)) {
                            brandName = null;
                        }
                        else {
                            brandName = prepare2.getText(columnIndexOrThrow3);
                        }
                        store.setBrandName(brandName);
                        String brandLogoUrl;
                        if (prepare2.isNull(columnIndexOrThrow4)) {
                            brandLogoUrl = null;
                        }
                        else {
                            brandLogoUrl = prepare2.getText(columnIndexOrThrow4);
                        }
                        store.setBrandLogoUrl(brandLogoUrl);
                        String phone;
                        if (prepare2.isNull(columnIndexOrThrow5)) {
                            phone = null;
                        }
                        else {
                            phone = prepare2.getText(columnIndexOrThrow5);
                        }
                        store.setPhone(phone);
                        String schedule;
                        if (prepare2.isNull(columnIndexOrThrow6)) {
                            schedule = null;
                        }
                        else {
                            schedule = prepare2.getText(columnIndexOrThrow6);
                        }
                        store.setSchedule(schedule);
                        // Coordinates, sort and the integer flags are read without a NULL check,
                        // so none of them can come back as a Java null.
                        store.setLatitude(prepare2.getDouble(columnIndexOrThrow7));
                        store.setLongitude(prepare2.getDouble(columnIndexOrThrow8));
                        // Integer flags become booleans by testing for nonzero, so 1 gives true
                        // and 0 gives false; is_zoo, is_deleted and is_favorite follow the same
                        // rule.
                        store.setCashless((int)prepare2.getLong(columnIndexOrThrow9) != 0);
                        store.setZoo((int)prepare2.getLong(columnIndexOrThrow10) != 0);
                        String email;
                        if (prepare2.isNull(columnIndexOrThrow11)) {
                            email = null;
                        }
                        else {
                            email = prepare2.getText(columnIndexOrThrow11);
                        }
                        store.setEmail(email);
                        store.setSort((int)prepare2.getLong(columnIndexOrThrow12));
                        store.setDeleted((int)prepare2.getLong(columnIndexOrThrow13) != 0);
                        Long version;
                        // version is boxed so that a NULL version stays null instead of turning
                        // into a number.
                        if (prepare2.isNull(columnIndexOrThrow14)) {
                            version = null;
                        }
                        else {
                            version = prepare2.getLong(columnIndexOrThrow14);
                        }
                        store.setVersion(version);
                        store.setFavorite((int)prepare2.getLong(columnIndexOrThrow15) != 0);
                        String howToFind;
                        if (prepare2.isNull(columnIndexOrThrow16)) {
                            howToFind = null;
                        }
                        else {
                            howToFind = prepare2.getText(columnIndexOrThrow16);
                        }
                        store.setHowToFind(howToFind);
                        list.add(store);
                    }
                    // The list is created fresh for each call, so a query with no matches returns
                    // an empty list, never null.
                    return list;
                }
                finally {
                    prepare2.close();
                }
            }
            case 7: {
                // Reads whether a notification is active for the item id. The mapping matches mode
                // 10: nonzero gives true, zero gives false, and no row or a NULL gives null.
                final SQLiteStatement prepare3 = ((SQLiteConnection)o).prepare("SELECT is_active FROM item_notify WHERE item_id = ?");
                try {
                    prepare3.bindLong(1, value);
                    Boolean value3 = null;
                    if (prepare3.step()) {
                        Integer value4;
                        if (prepare3.isNull(0)) {
                            value4 = null;
                        }
                        else {
                            value4 = (int)prepare3.getLong(0);
                        }
                        if (value4 != null) {
                            if (value4 != 0) {
                                value3 = true;
                            }
                            else {
                                value3 = false;
                            }
                        }
                    }
                    return value3;
                }
                finally {
                    prepare3.close();
                }
            }
            case 6: {
                // Removes the cart rows of the item id and returns Unit however many rows matched,
                // including none.
                final SQLiteStatement prepare = ((SQLiteConnection)o).prepare("DELETE FROM cart_items WHERE item_id = ?");
                try {
                    prepare.bindLong(1, value);
                    prepare.step();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                finally {
                    prepare.close();
                }
            }
            case 5: {
                // Returns the first row's quantity as an Integer, or null when the item has no
                // cart row or its quantity is NULL. A stored quantity of 3 comes back as 3.
                final SQLiteStatement prepare4 = ((SQLiteConnection)o).prepare("SELECT quantity FROM cart_items WHERE item_id = ?");
                try {
                    prepare4.bindLong(1, value);
                    final boolean step = prepare4.step();
                    Integer value5 = null;
                    Integer i = value5;
                    if (step) {
                        i = value5;
                        if (!prepare4.isNull(0)) {
                            i = (int)prepare4.getLong(0);
                        }
                    }
                    return i;
                }
                finally {
                    prepare4.close();
                }
            }
            case 4: {
                // Same presence test as mode 10, applied to favorite_items and keyed by item id.
                final SQLiteStatement prepare5 = ((SQLiteConnection)o).prepare("SELECT NOT is_deleted FROM favorite_items WHERE item_id = ?");
                try {
                    prepare5.bindLong(1, value);
                    Boolean value8 = null;
                    if (prepare5.step()) {
                        Integer value9;
                        if (prepare5.isNull(0)) {
                            value9 = null;
                        }
                        else {
                            value9 = (int)prepare5.getLong(0);
                        }
                        if (value9 != null) {
                            if (value9 != 0) {
                                value8 = true;
                            }
                            else {
                                value8 = false;
                            }
                        }
                    }
                    return value8;
                }
                finally {
                    prepare5.close();
                }
            }
            case 3: {
                // Lists the non-deleted direct children of the group id in value, highest sort
                // first. Rows with equal sort come in whatever order SQLite yields, and a parent
                // with no children gives an empty list.
                final SQLiteStatement prepare6 = ((SQLiteConnection)o).prepare("SELECT * FROM groups WHERE parent_id = ? AND is_deleted = 0  ORDER BY sort DESC");
                try {
                    prepare6.bindLong(1, value);
                    final int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "id");
                    final int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "name");
                    final int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "is_main");
                    final int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "parent_id");
                    final int columnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "root_id");
                    final int columnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "is_last");
                    final int columnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "sort");
                    final int columnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "version");
                    final int columnIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "is_deleted");
                    final int columnIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "image_url");
                    final ArrayList list2 = new ArrayList();
                    while (prepare6.step()) {
                        final long long1 = prepare6.getLong(columnIndexOrThrow17);
                        String text;
                        if (prepare6.isNull(columnIndexOrThrow18)) {
                            text = null;
                        }
                        else {
                            text = prepare6.getText(columnIndexOrThrow18);
                        }
                        final boolean b = (int)prepare6.getLong(columnIndexOrThrow19) != 0;
                        Long n2;
                        if (prepare6.isNull(columnIndexOrThrow20)) {
                            n2 = null;
                        }
                        else {
                            n2 = prepare6.getLong(columnIndexOrThrow20);
                        }
                        Long n3;
                        if (prepare6.isNull(columnIndexOrThrow21)) {
                            n3 = null;
                        }
                        else {
                            n3 = prepare6.getLong(columnIndexOrThrow21);
                        }
                        final boolean b2 = (int)prepare6.getLong(columnIndexOrThrow22) != 0;
                        final int n4 = (int)prepare6.getLong(columnIndexOrThrow23);
                        // Unlike the store mapping, version is read here as a primitive without a
                        // NULL check.
                        final long long2 = prepare6.getLong(columnIndexOrThrow24);
                        final boolean b3 = (int)prepare6.getLong(columnIndexOrThrow25) != 0;
                        String text2;
                        if (prepare6.isNull(columnIndexOrThrow26)) {
                            text2 = null;
                        }
                        else {
                            text2 = prepare6.getText(columnIndexOrThrow26);
                        }
                        // Group is built positionally as id, name, is_main, parent_id, root_id,
                        // is_last, sort, version, is_deleted, image_url, so this order must track
                        // the constructor. parent_id and root_id are boxed, so a NULL in either
                        // stays null.
                        list2.add(new Group(long1, text, b, n2, n3, b2, n4, long2, b3, text2));
                    }
                    return list2;
                }
                finally {
                    prepare6.close();
                }
            }
            case 2: {
                // Returns the argument boxed and never reads o, so o may be any object or null
                // here.
                return Long.valueOf(value);
            }
            case 1: {
                // Sets the page size of the database o, which must be a SupportSQLiteDatabase.
                ((SupportSQLiteDatabase) o).setPageSize(value);
                return Unit.INSTANCE;
            }
            case 0: {
                // Passes the requested size to the database and returns the new maximum size that
                // setMaximumSize reports, which need not equal the request.
                return ((SupportSQLiteDatabase) o).setMaximumSize(value);
            }
            default: {
                // Marks the favorite-store row for the id as synced and returns Unit. An id with
                // no row changes nothing and still returns Unit.
                final SQLiteStatement prepare = ((SQLiteConnection)o).prepare("UPDATE favorite_stores SET is_synced = 1 WHERE store_id = ?");
                try {
                    prepare.bindLong(1, value);
                    prepare.step();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                finally {
                    prepare.close();
                }
            }
        }
    }
}
