/*
 * Runs one fixed SQLite statement against a connection passed in as a Kotlin Function1 argument,
 * with the statement chosen by the case id stored at construction. Each branch prepares its
 * statement, steps it, turns the rows into value objects or one scalar, and closes the statement
 * on both the normal and the failing path. DELETE branches return Unit. MAX and COUNT branches
 * return a boxed number, or null when no value comes back. Row queries return an ArrayList, empty
 * when nothing matches, and the push token branch returns one object or null. The caller keeps the
 * connection, and each statement is opened and closed inside a single invoke call.
 */
package app.data3;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.cyroren.pz.valueobject.CartItem;
import com.cyroren.pz.valueobject.DeliveryAddress;
import com.cyroren.pz.valueobject.Faq;
import com.cyroren.pz.valueobject.FavoriteItem;
import com.cyroren.pz.valueobject.Group;
import com.cyroren.pz.valueobject.Parameter;
import com.cyroren.pz.valueobject.PushToken;
import com.cyroren.pz.valueobject.Store;
import com.cyroren.pz.valueobject.converters.FaqConverter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implemented as a raw Function1, so invoke takes and returns Object; the caller must cast the
 * argument to SQLiteConnection and cast the result to the type that its case id produces.
 */
public final class ConnectionQuery implements Function1 {
    /**
     * Set once in the constructor and never changed, so one instance runs the same statement every
     * time it is invoked.
     */
    public final int $caseId;

    /**
     * The id is not range checked: 0 to 28 pick a listed case, and any other value, negative ones
     * included, falls to the default favorite_stores version query.
     */
    public ConnectionQuery(int i) {
        this.$caseId = i;
    }

    // Each case id selects one query that is run on the given connection.
    @Override
    public final Object invoke(Object _connection) {
        // These locals are declared once for the whole switch, and only the parameters, push token
        // and stores branches use them; each is assigned before it is read within the same row.
        boolean z3;
        boolean z4;
        boolean z5;
        String text6;
        String text7;
        Long l2;
        switch (this.$caseId) {
            case 0:
                // One step executes the DELETE and there is no row to read, so the result is Unit;
                // the finally closes the statement whether step returns or throws.
                SQLiteStatement prepare = ((SQLiteConnection) _connection).prepare("DELETE FROM client");
                try {
                    prepare.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare.close();
                }
            case 1:
                // The WHERE clause drops rows marked deleted, so the deleted flag computed below
                // is false for every DeliveryAddress this returns.
                SQLiteStatement prepare2 = ((SQLiteConnection) _connection).prepare("SELECT * FROM delivery_addresses WHERE is_deleted == 0");
                try {
                    // SELECT * gives no fixed column order, so positions are looked up by name
                    // once before the loop; if a column is absent this throws before any row is
                    // read, and the catch still closes the statement.
                    int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "latitude");
                    int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "longitude");
                    int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "address_text");
                    int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "appartment");
                    int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "comment");
                    int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "house_building");
                    int columnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "is_deleted");
                    int columnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "city_id");
                    int columnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "version");
                    ArrayList arrayList = new ArrayList();
                    while (prepare2.step()) {
                        // The coordinates are read with no null check, so a NULL latitude or
                        // longitude comes back as 0.0, SQLite's conversion of NULL to a double.
                        double d = prepare2.getDouble(columnIndexOrThrow15);
                        double d2 = prepare2.getDouble(columnIndexOrThrow16);
                        String text10 = prepare2.isNull(columnIndexOrThrow17) ? null : prepare2.getText(columnIndexOrThrow17);
                        // appartment is nullable and is narrowed from long to int, so a stored
                        // 4294967297 would come back as 1.
                        Integer valueOf8 = prepare2.isNull(columnIndexOrThrow18) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow18));
                        String text11 = prepare2.isNull(columnIndexOrThrow19) ? null : prepare2.getText(columnIndexOrThrow19);
                        String text12 = prepare2.isNull(columnIndexOrThrow20) ? null : prepare2.getText(columnIndexOrThrow20);
                        // The constructor receives the coordinates, the four nullable fields, the
                        // deleted flag from a nonzero test, city_id as a plain long, and a version
                        // that stays null when the column is NULL.
                        arrayList.add(new DeliveryAddress(d, d2, text10, valueOf8, text11, text12, ((int) prepare2.getLong(columnIndexOrThrow21)) != 0, prepare2.getLong(columnIndexOrThrow22), prepare2.isNull(columnIndexOrThrow23) ? null : Long.valueOf(prepare2.getLong(columnIndexOrThrow23))));
                    }
                    // The statement is closed here and in the catch rather than in a finally,
                    // which releases it once on each path before the list is returned or the error
                    // is rethrown.
                    prepare2.close();
                    return arrayList;
                } catch (Throwable th) {
                    prepare2.close();
                    throw th;
                }
            case 2:
                // MAX over an empty table yields one row holding NULL, so the isNull check returns
                // null rather than 0; with stored versions 3 and 7 the result is 7.
                SQLiteStatement prepare3 = ((SQLiteConnection) _connection).prepare("SELECT MAX(version) FROM delivery_addresses");
                try {
                    // A step that returns false is also handled and gives null.
                    return (prepare3.step() && !prepare3.isNull(0)) ? Long.valueOf(prepare3.getLong(0)) : null;
                } finally {
                    prepare3.close();
                }
            case 3:
                // Removes every delivery address, deleted or not.
                SQLiteStatement prepare4 = ((SQLiteConnection) _connection).prepare("DELETE FROM delivery_addresses");
                try {
                    prepare4.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare4.close();
                }
            case 4:
                // Returns the highest faq version, or null when the table is empty or every
                // version is NULL.
                SQLiteStatement prepare5 = ((SQLiteConnection) _connection).prepare("SELECT MAX(version) FROM faq");
                try {
                    return (prepare5.step() && !prepare5.isNull(0)) ? Long.valueOf(prepare5.getLong(0)) : null;
                } finally {
                    prepare5.close();
                }
            case 5:
                // Only faq rows that are not marked deleted are returned, so each Faq's deleted
                // flag is false.
                SQLiteStatement prepare6 = ((SQLiteConnection) _connection).prepare("SELECT * FROM faq WHERE is_deleted == 0");
                try {
                    int columnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "id");
                    int columnIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "title");
                    int columnIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "icon");
                    int columnIndexOrThrow27 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "uuid");
                    // questions_list is stored as text and is turned into the Faq's question data
                    // by FaqConverter; a NULL column is passed to the converter as null, so the
                    // converter decides what that field becomes.
                    int columnIndexOrThrow28 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "questions_list");
                    int columnIndexOrThrow29 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "sort");
                    int columnIndexOrThrow30 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "version");
                    int columnIndexOrThrow31 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "is_deleted");
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare6.step()) {
                        // sort is narrowed to int, version stays nullable, and the constructor
                        // arguments follow the order id, title, icon, uuid, converted questions,
                        // sort, version, deleted.
                        arrayList2.add(new Faq(prepare6.getLong(columnIndexOrThrow24), prepare6.isNull(columnIndexOrThrow25) ? null : prepare6.getText(columnIndexOrThrow25), prepare6.isNull(columnIndexOrThrow26) ? null : prepare6.getText(columnIndexOrThrow26), prepare6.isNull(columnIndexOrThrow27) ? null : prepare6.getText(columnIndexOrThrow27), FaqConverter.INSTANCE.fromString(prepare6.isNull(columnIndexOrThrow28) ? null : prepare6.getText(columnIndexOrThrow28)), (int) prepare6.getLong(columnIndexOrThrow29), prepare6.isNull(columnIndexOrThrow30) ? null : Long.valueOf(prepare6.getLong(columnIndexOrThrow30)), ((int) prepare6.getLong(columnIndexOrThrow31)) != 0));
                    }
                    prepare6.close();
                    return arrayList2;
                } catch (Throwable th2) {
                    prepare6.close();
                    throw th2;
                }
            case 6:
                // Clears the last_success table.
                SQLiteStatement prepare7 = ((SQLiteConnection) _connection).prepare("DELETE FROM last_success");
                try {
                    prepare7.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare7.close();
                }
            case 7:
                // Removes every group, top-level and nested alike.
                SQLiteStatement prepare8 = ((SQLiteConnection) _connection).prepare("DELETE FROM groups");
                try {
                    prepare8.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare8.close();
                }
            case 8:
                // Returns the highest group version, or null when the table is empty.
                SQLiteStatement prepare9 = ((SQLiteConnection) _connection).prepare("SELECT MAX(version) FROM groups");
                try {
                    return (prepare9.step() && !prepare9.isNull(0)) ? Long.valueOf(prepare9.getLong(0)) : null;
                } finally {
                    prepare9.close();
                }
            case 9:
                // Only top-level groups that are not deleted are returned, with the highest sort
                // first; groups with equal sort come back in an order SQLite does not fix.
                SQLiteStatement prepare10 = ((SQLiteConnection) _connection).prepare("SELECT * FROM groups WHERE parent_id is NULL AND is_deleted = 0  ORDER BY sort DESC");
                try {
                    int columnIndexOrThrow32 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "id");
                    int columnIndexOrThrow33 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "name");
                    int columnIndexOrThrow34 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "is_main");
                    int columnIndexOrThrow35 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "parent_id");
                    int columnIndexOrThrow36 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "root_id");
                    int columnIndexOrThrow37 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "is_last");
                    int columnIndexOrThrow38 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "sort");
                    int columnIndexOrThrow39 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "version");
                    int columnIndexOrThrow40 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "is_deleted");
                    int columnIndexOrThrow41 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "image_url");
                    ArrayList arrayList3 = new ArrayList();
                    while (prepare10.step()) {
                        long j = prepare10.getLong(columnIndexOrThrow32);
                        String text13 = prepare10.isNull(columnIndexOrThrow33) ? null : prepare10.getText(columnIndexOrThrow33);
                        // image_url is read early only to hold it in a local, and it is passed as
                        // the last Group constructor argument.
                        String text14 = prepare10.isNull(columnIndexOrThrow41) ? null : prepare10.getText(columnIndexOrThrow41);
                        // Here version is read with getLong and no null check, so a NULL version
                        // becomes 0. The WHERE clause requires a NULL parent_id, so the parent
                        // argument is always null for these rows.
                        arrayList3.add(new Group(j, text13, ((int) prepare10.getLong(columnIndexOrThrow34)) != 0, prepare10.isNull(columnIndexOrThrow35) ? null : Long.valueOf(prepare10.getLong(columnIndexOrThrow35)), prepare10.isNull(columnIndexOrThrow36) ? null : Long.valueOf(prepare10.getLong(columnIndexOrThrow36)), ((int) prepare10.getLong(columnIndexOrThrow37)) != 0, (int) prepare10.getLong(columnIndexOrThrow38), prepare10.getLong(columnIndexOrThrow39), ((int) prepare10.getLong(columnIndexOrThrow40)) != 0, text14));
                    }
                    prepare10.close();
                    return arrayList3;
                } catch (Throwable th3) {
                    prepare10.close();
                    throw th3;
                }
            case 10:
                // Empties the cart.
                SQLiteStatement prepare11 = ((SQLiteConnection) _connection).prepare("DELETE FROM cart_items");
                try {
                    prepare11.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare11.close();
                }
            case 11:
                // The item ids come back in table order, since there is no ORDER BY. A NULL
                // item_id becomes a null element instead of being skipped.
                SQLiteStatement prepare12 = ((SQLiteConnection) _connection).prepare("SELECT item_id FROM cart_items");
                try {
                    ArrayList arrayList4 = new ArrayList();
                    while (prepare12.step()) {
                        arrayList4.add(prepare12.isNull(0) ? null : Long.valueOf(prepare12.getLong(0)));
                    }
                    prepare12.close();
                    return arrayList4;
                } catch (Throwable th4) {
                    prepare12.close();
                    throw th4;
                }
            case 12:
                // Returns favorites that have no version yet, including ones marked deleted, since
                // is_deleted is not filtered; the version of every result is null.
                SQLiteStatement prepare13 = ((SQLiteConnection) _connection).prepare("SELECT * FROM favorite_items WHERE version IS NULL");
                try {
                    int columnIndexOrThrow42 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare13, "item_id");
                    int columnIndexOrThrow43 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare13, "version");
                    int columnIndexOrThrow44 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare13, "is_deleted");
                    ArrayList arrayList5 = new ArrayList();
                    while (prepare13.step()) {
                        // The deleted flag is kept as stored, so the caller sees both added and
                        // removed favorites.
                        arrayList5.add(new FavoriteItem(prepare13.getLong(columnIndexOrThrow42), prepare13.isNull(columnIndexOrThrow43) ? null : Long.valueOf(prepare13.getLong(columnIndexOrThrow43)), ((int) prepare13.getLong(columnIndexOrThrow44)) != 0));
                    }
                    prepare13.close();
                    return arrayList5;
                } catch (Throwable th5) {
                    prepare13.close();
                    throw th5;
                }
            case 13:
                // COUNT(*) always yields one non-null row, so this returns the number of cart
                // rows, 0 for an empty cart.
                SQLiteStatement prepare14 = ((SQLiteConnection) _connection).prepare("SELECT COUNT(*) FROM cart_items");
                try {
                    return (prepare14.step() && !prepare14.isNull(0)) ? Integer.valueOf((int) prepare14.getLong(0)) : null;
                } finally {
                    prepare14.close();
                }
            case 14:
                // Returns the highest favorite version, or null when no favorite has a version.
                SQLiteStatement prepare15 = ((SQLiteConnection) _connection).prepare("SELECT MAX(version) FROM favorite_items");
                try {
                    return (prepare15.step() && !prepare15.isNull(0)) ? Long.valueOf(prepare15.getLong(0)) : null;
                } finally {
                    prepare15.close();
                }
            case 15:
                // Clears the item_notify table.
                SQLiteStatement prepare16 = ((SQLiteConnection) _connection).prepare("DELETE FROM item_notify");
                try {
                    prepare16.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare16.close();
                }
            case 16:
                // Returns the ids of favorites that are not marked deleted, in table order.
                SQLiteStatement prepare17 = ((SQLiteConnection) _connection).prepare("SELECT item_id FROM favorite_items WHERE is_deleted = 0");
                try {
                    ArrayList arrayList6 = new ArrayList();
                    while (prepare17.step()) {
                        arrayList6.add(prepare17.isNull(0) ? null : Long.valueOf(prepare17.getLong(0)));
                    }
                    prepare17.close();
                    return arrayList6;
                } catch (Throwable th6) {
                    prepare17.close();
                    throw th6;
                }
            case 17:
                // Removes every favorite, whatever its version or deleted flag.
                SQLiteStatement prepare18 = ((SQLiteConnection) _connection).prepare("DELETE FROM favorite_items");
                try {
                    prepare18.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare18.close();
                }
            case 18:
                // SUM over zero rows is NULL in SQLite, so the CASE turns an empty cart into 0;
                // quantities 2 and 3 give 5, which is narrowed to int.
                SQLiteStatement prepare19 = ((SQLiteConnection) _connection).prepare("SELECT CASE WHEN COUNT(*) = 0 THEN 0 ELSE SUM(quantity) END FROM cart_items");
                try {
                    return (prepare19.step() && !prepare19.isNull(0)) ? Integer.valueOf((int) prepare19.getLong(0)) : null;
                } finally {
                    prepare19.close();
                }
            case 19:
                // Runs the same statement as case 18, so both ids give the same quantity total.
                SQLiteStatement prepare20 = ((SQLiteConnection) _connection).prepare("SELECT CASE WHEN COUNT(*) = 0 THEN 0 ELSE SUM(quantity) END FROM cart_items");
                try {
                    return (prepare20.step() && !prepare20.isNull(0)) ? Integer.valueOf((int) prepare20.getLong(0)) : null;
                } finally {
                    prepare20.close();
                }
            case 20:
                // Each row becomes a CartItem of item id and quantity; quantity is read with no
                // null check and is narrowed to int.
                SQLiteStatement prepare21 = ((SQLiteConnection) _connection).prepare("SELECT * FROM cart_items");
                try {
                    int columnIndexOrThrow45 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare21, "item_id");
                    int columnIndexOrThrow46 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare21, "quantity");
                    ArrayList arrayList7 = new ArrayList();
                    while (prepare21.step()) {
                        arrayList7.add(new CartItem(prepare21.getLong(columnIndexOrThrow45), (int) prepare21.getLong(columnIndexOrThrow46)));
                    }
                    prepare21.close();
                    return arrayList7;
                } catch (Throwable th7) {
                    prepare21.close();
                    throw th7;
                }
            case 21:
                // Removes every order row.
                SQLiteStatement prepare22 = ((SQLiteConnection) _connection).prepare("DELETE FROM orders");
                try {
                    prepare22.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare22.close();
                }
            case 22:
                // The table-qualified is_deleted filter keeps only live parameters; key and value
                // may be null.
                SQLiteStatement prepare23 = ((SQLiteConnection) _connection).prepare("SELECT * FROM parameters WHERE parameters.is_deleted = 0");
                try {
                    int columnIndexOrThrow47 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare23, "id");
                    int columnIndexOrThrow48 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare23, "key");
                    int columnIndexOrThrow49 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare23, "value");
                    int columnIndexOrThrow50 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare23, "is_deleted");
                    int columnIndexOrThrow51 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare23, "version");
                    ArrayList arrayList8 = new ArrayList();
                    while (prepare23.step()) {
                        long j2 = prepare23.getLong(columnIndexOrThrow47);
                        String text15 = prepare23.isNull(columnIndexOrThrow48) ? null : prepare23.getText(columnIndexOrThrow48);
                        String text16 = prepare23.isNull(columnIndexOrThrow49) ? null : prepare23.getText(columnIndexOrThrow49);
                        boolean z7 = ((int) prepare23.getLong(columnIndexOrThrow50)) != 0;
                        // A NULL version stays null here, where getLong alone would give 0.
                        if (prepare23.isNull(columnIndexOrThrow51)) {
                            l2 = null;
                        } else {
                            l2 = Long.valueOf(prepare23.getLong(columnIndexOrThrow51));
                        }
                        arrayList8.add(new Parameter(j2, text15, text16, z7, l2));
                    }
                    prepare23.close();
                    return arrayList8;
                } catch (Throwable th8) {
                    prepare23.close();
                    throw th8;
                }
            case 23:
                // Returns the highest parameter version, or null when the table is empty.
                SQLiteStatement prepare24 = ((SQLiteConnection) _connection).prepare("SELECT MAX(version) FROM parameters");
                try {
                    return (prepare24.step() && !prepare24.isNull(0)) ? Long.valueOf(prepare24.getLong(0)) : null;
                } finally {
                    prepare24.close();
                }
            case 24:
                // LIMIT 1 reads at most one token, and with no ORDER BY the row chosen follows
                // table order.
                SQLiteStatement prepare25 = ((SQLiteConnection) _connection).prepare("SELECT * FROM push_token LIMIT 1");
                try {
                    int columnIndexOrThrow52 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare25, "token");
                    int columnIndexOrThrow53 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare25, "is_hcm");
                    // An empty table gives null instead of a PushToken. The statement is closed
                    // here because this early return skips the close further down.
                    if (!prepare25.step()) {
                        prepare25.close();
                        return null;
                    }
                    if (prepare25.isNull(columnIndexOrThrow52)) {
                        text7 = null;
                    } else {
                        text7 = prepare25.getText(columnIndexOrThrow52);
                    }
                    // is_hcm becomes a boolean through a nonzero test, and the token text may be
                    // null.
                    PushToken pushToken = new PushToken(text7, ((int) prepare25.getLong(columnIndexOrThrow53)) != 0);
                    prepare25.close();
                    return pushToken;
                } catch (Throwable th9) {
                    prepare25.close();
                    throw th9;
                }
            case 25:
                // Counts favorite stores joined to a city listed in new_current_city; a store
                // linked to several matching cities is counted once per match.
                SQLiteStatement prepare26 = ((SQLiteConnection) _connection).prepare("SELECT COUNT(*) FROM favorite_stores JOIN store_cities ON favorite_stores.store_id = store_cities.store_id JOIN new_current_city ON new_current_city.id = store_cities.city_id WHERE is_deleted = 0");
                try {
                    return (prepare26.step() && !prepare26.isNull(0)) ? Integer.valueOf((int) prepare26.getLong(0)) : null;
                } finally {
                    prepare26.close();
                }
            case 26:
                // Removes every favorite store.
                SQLiteStatement prepare27 = ((SQLiteConnection) _connection).prepare("DELETE FROM favorite_stores");
                try {
                    prepare27.step();
                    return Unit.INSTANCE;
                } finally {
                    prepare27.close();
                }
            case 27:
                // Returns the highest store version, or null when the table is empty.
                SQLiteStatement prepare28 = ((SQLiteConnection) _connection).prepare("SELECT MAX(version) FROM stores");
                try {
                    return (prepare28.step() && !prepare28.isNull(0)) ? Long.valueOf(prepare28.getLong(0)) : null;
                } finally {
                    prepare28.close();
                }
            case 28:
                // Stores are returned only when store_cities links them to a city in
                // new_current_city; there is no DISTINCT, so a store linked to several matching
                // cities appears once per match.
                SQLiteStatement prepare29 = ((SQLiteConnection) _connection).prepare("SELECT stores.* FROM stores JOIN store_cities ON store_cities.store_id == stores.id JOIN new_current_city on new_current_city.id = store_cities.city_id WHERE is_deleted = 0");
                try {
                    int columnIndexOrThrow54 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "id");
                    // The address column is copied into the Store through setName, not into a
                    // field of its own.
                    int columnIndexOrThrow55 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "address");
                    int columnIndexOrThrow56 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "brand_name");
                    int columnIndexOrThrow57 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "brand_logo_url");
                    int columnIndexOrThrow58 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "phone");
                    int columnIndexOrThrow59 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "schedule");
                    int columnIndexOrThrow60 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "latitude");
                    int columnIndexOrThrow61 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "longitude");
                    int columnIndexOrThrow62 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "is_cashless");
                    int columnIndexOrThrow63 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "is_zoo");
                    int columnIndexOrThrow64 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "email");
                    int columnIndexOrThrow65 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "sort");
                    int columnIndexOrThrow66 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "is_deleted");
                    int columnIndexOrThrow67 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "version");
                    int columnIndexOrThrow68 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "is_favorite");
                    int columnIndexOrThrow69 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare29, "how_to_find");
                    ArrayList arrayList9 = new ArrayList();
                    while (prepare29.step()) {
                        // Store is created empty and filled through setters, while the other
                        // entities here get all their values through a constructor.
                        Store store = new Store();
                        store.setId(prepare29.getLong(columnIndexOrThrow54));
                        store.setName(prepare29.isNull(columnIndexOrThrow55) ? null : prepare29.getText(columnIndexOrThrow55));
                        store.setBrandName(prepare29.isNull(columnIndexOrThrow56) ? null : prepare29.getText(columnIndexOrThrow56));
                        store.setBrandLogoUrl(prepare29.isNull(columnIndexOrThrow57) ? null : prepare29.getText(columnIndexOrThrow57));
                        store.setPhone(prepare29.isNull(columnIndexOrThrow58) ? null : prepare29.getText(columnIndexOrThrow58));
                        store.setSchedule(prepare29.isNull(columnIndexOrThrow59) ? null : prepare29.getText(columnIndexOrThrow59));
                        store.setLatitude(prepare29.getDouble(columnIndexOrThrow60));
                        store.setLongitude(prepare29.getDouble(columnIndexOrThrow61));
                        // Integer flags become booleans by a nonzero test, so any nonzero value,
                        // such as 2, reads as true.
                        if (((int) prepare29.getLong(columnIndexOrThrow62)) != 0) {
                            z3 = true;
                        } else {
                            z3 = false;
                        }
                        store.setCashless(z3);
                        if (((int) prepare29.getLong(columnIndexOrThrow63)) != 0) {
                            z4 = true;
                        } else {
                            z4 = false;
                        }
                        store.setZoo(z4);
                        store.setEmail(prepare29.isNull(columnIndexOrThrow64) ? null : prepare29.getText(columnIndexOrThrow64));
                        store.setSort((int) prepare29.getLong(columnIndexOrThrow65));
                        if (((int) prepare29.getLong(columnIndexOrThrow66)) != 0) {
                            z5 = true;
                        } else {
                            z5 = false;
                        }
                        store.setDeleted(z5);
                        // version stays null when the column is NULL.
                        store.setVersion(prepare29.isNull(columnIndexOrThrow67) ? null : Long.valueOf(prepare29.getLong(columnIndexOrThrow67)));
                        // is_favorite comes from the stores row itself, not from the
                        // favorite_stores table.
                        store.setFavorite(((int) prepare29.getLong(columnIndexOrThrow68)) != 0);
                        if (prepare29.isNull(columnIndexOrThrow69)) {
                            text6 = null;
                        } else {
                            text6 = prepare29.getText(columnIndexOrThrow69);
                        }
                        store.setHowToFind(text6);
                        arrayList9.add(store);
                    }
                    prepare29.close();
                    return arrayList9;
                } catch (Throwable th10) {
                    prepare29.close();
                    throw th10;
                }
            default:
                // Any id not listed above lands here and returns the highest favorite_stores
                // version, or null when the table is empty.
                SQLiteStatement prepare30 = ((SQLiteConnection) _connection).prepare("SELECT MAX(version) FROM favorite_stores");
                try {
                    return (prepare30.step() && !prepare30.isNull(0)) ? Long.valueOf(prepare30.getLong(0)) : null;
                } finally {
                    prepare30.close();
                }
        }
    }
}
