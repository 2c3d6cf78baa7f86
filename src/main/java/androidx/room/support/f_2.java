/*
 * Runs one of four database operations chosen by a mode number, with a single boolean as the only
 * argument. For the order queries the boolean becomes 1 or 0 and is compared against
 * is_certificate, so one instance reads either certificate orders or ordinary ones. Mode 0 instead
 * passes the boolean to a SupportSQLiteDatabase as its foreign-key setting. Order rows are mapped
 * column by column, and the serialized store, status, promo email and item fields are decoded
 * through OrderConverter. Each statement is opened and closed inside one invoke call.
 */
package androidx.room.support;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyroren.pz.valueobject.Order;
import com.cyroren.pz.valueobject.OrderItem;
import com.cyroren.pz.valueobject.OrderStatus;
import com.cyroren.pz.valueobject.OrderStore;
import com.cyroren.pz.valueobject.PromoEmail;
import com.cyroren.pz.valueobject.converters.OrderConverter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Database callbacks taking a single boolean argument, selected by mode.
public final class f_2 implements Function1
{
    /**
     * Value compared with is_certificate in the order queries, or the foreign-key switch in mode
     * 0.
     */
    public final boolean flag;
    /**
     * Branch selector; 0, 1 and 2 have their own cases, and every other value, negatives included,
     * runs the order count.
     */
    public final int mode;
    
    /**
     * Boolean first, mode second. Unlike c, swapped arguments cannot compile here, because boolean
     * and int do not convert into each other.
     */
    public f_2(final boolean flag, final int mode) {
        this.mode = mode;
        this.flag = flag;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int n = this.mode;
        final boolean flag = this.flag;
        switch (n) {
            case 2: {
                // SQLite has no boolean type, so true binds as 1 and false binds as 0, which
                // matches how is_certificate is read back as nonzero further down.
                final int flagValue = (int)(flag ? 1L : 0L);
                // Lists non-deleted orders whose is_certificate equals the flag. There is no ORDER
                // BY, so rows arrive in whatever order SQLite returns them.
                final SQLiteStatement prepare = ((SQLiteConnection)o).prepare("SELECT * FROM orders WHERE is_deleted = 0 AND is_certificate == ?");
                try {
                    prepare.bindLong(1, (long)flagValue);
                    // Positions for all twenty columns are resolved by name before the loop, so a
                    // missing column throws before any order is built.
                    final int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                    final int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "display_number");
                    final int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "store");
                    final int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "status");
                    final int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "total_amount");
                    final int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mod_total_amount");
                    final int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "delivery_cost");
                    final int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "payment_type");
                    final int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "promo_email");
                    final int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "form_url");
                    final int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "delivery_address");
                    final int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "sort");
                    final int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "version");
                    final int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_deleted");
                    final int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "items");
                    final int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "share_link");
                    final int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "sbolbank_invoice_id");
                    final int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "merchant_login");
                    final int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "api_key");
                    final int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "is_certificate");
                    final ArrayList list = new ArrayList<Order>();
                    while (prepare.step()) {
                        final long long1 = prepare.getLong(columnIndexOrThrow);
                        String text;
                        if (prepare.isNull(columnIndexOrThrow2)) {
                            text = null;
                        }
                        else {
                            text = prepare.getText(columnIndexOrThrow2);
                        }
                        String text2;
                        if (prepare.isNull(columnIndexOrThrow3)) {
                            text2 = null;
                        }
                        else {
                            text2 = prepare.getText(columnIndexOrThrow3);
                        }
                        // text2 is null when the store column is NULL and is handed to the
                        // converter as is; the same pattern applies to status, promo email and
                        // items.
                        final OrderStore orderStore = OrderConverter.INSTANCE.storeFromString(text2);
                        String text3;
                        if (prepare.isNull(columnIndexOrThrow4)) {
                            text3 = null;
                        }
                        else {
                            text3 = prepare.getText(columnIndexOrThrow4);
                        }
                        final OrderStatus statusFromString = OrderConverter.INSTANCE.statusFromString(text3);
                        // total_amount is read as a primitive double, while mod_total_amount and
                        // delivery_cost are boxed so that a NULL stays null.
                        final double double1 = prepare.getDouble(columnIndexOrThrow5);
                        Double value;
                        if (prepare.isNull(columnIndexOrThrow6)) {
                            value = null;
                        }
                        else {
                            value = prepare.getDouble(columnIndexOrThrow6);
                        }
                        Double value2;
                        if (prepare.isNull(columnIndexOrThrow7)) {
                            value2 = null;
                        }
                        else {
                            value2 = prepare.getDouble(columnIndexOrThrow7);
                        }
                        String text4;
                        if (prepare.isNull(columnIndexOrThrow8)) {
                            text4 = null;
                        }
                        else {
                            text4 = prepare.getText(columnIndexOrThrow8);
                        }
                        String text5;
                        if (prepare.isNull(columnIndexOrThrow9)) {
                            text5 = null;
                        }
                        else {
                            text5 = prepare.getText(columnIndexOrThrow9);
                        }
                        final PromoEmail promoEmailFromString = OrderConverter.INSTANCE.promoEmailFromString(text5);
                        String text6;
                        if (prepare.isNull(columnIndexOrThrow10)) {
                            text6 = null;
                        }
                        else {
                            text6 = prepare.getText(columnIndexOrThrow10);
                        }
                        String text7;
                        if (prepare.isNull(columnIndexOrThrow11)) {
                            text7 = null;
                        }
                        else {
                            text7 = prepare.getText(columnIndexOrThrow11);
                        }
                        final int n2 = (int)prepare.getLong(columnIndexOrThrow12);
                        Long value4;
                        if (prepare.isNull(columnIndexOrThrow13)) {
                            value4 = null;
                        }
                        else {
                            value4 = prepare.getLong(columnIndexOrThrow13);
                        }
                        final boolean b = (int)prepare.getLong(columnIndexOrThrow14) != 0;
                        String text8;
                        if (prepare.isNull(columnIndexOrThrow15)) {
                            text8 = null;
                        }
                        else {
                            text8 = prepare.getText(columnIndexOrThrow15);
                        }
                        // The items column holds the serialized item list, and itemsFromString
                        // rebuilds the list from that text.
                        final List<OrderItem> itemsFromString = OrderConverter.INSTANCE.itemsFromString(text8);
                        String text9;
                        if (prepare.isNull(columnIndexOrThrow16)) {
                            text9 = null;
                        }
                        else {
                            text9 = prepare.getText(columnIndexOrThrow16);
                        }
                        String text10;
                        if (prepare.isNull(columnIndexOrThrow17)) {
                            text10 = null;
                        }
                        else {
                            text10 = prepare.getText(columnIndexOrThrow17);
                        }
                        String text11;
                        if (prepare.isNull(columnIndexOrThrow18)) {
                            text11 = null;
                        }
                        else {
                            text11 = prepare.getText(columnIndexOrThrow18);
                        }
                        String text12;
                        if (prepare.isNull(columnIndexOrThrow19)) {
                            text12 = null;
                        }
                        else {
                            text12 = prepare.getText(columnIndexOrThrow19);
                        }
                        // Order is built positionally from nineteen values in column order from id
                        // to api_key, leaving out is_certificate. A new column or a reordered
                        // constructor must be matched here.
                        final Order order = new Order(long1, text, orderStore, statusFromString, double1, value, value2, text4, promoEmailFromString, text6, text7, n2, value4, b, itemsFromString, text9, text10, text11, text12);
                        // is_certificate is set after construction because the constructor has no
                        // slot for it. For every returned row it equals flag, since the WHERE
                        // clause only admits the value 1 when flag is true and 0 when it is false.
                        order.setCertificate((int)prepare.getLong(columnIndexOrThrow20) != 0);
                        list.add(order);
                    }
                    return list;
                }
                finally {
                    prepare.close();
                }
            }
            // Turns foreign-key enforcement on or off for the database o and returns Unit; no
            // statement is prepared.
            case 0: {
                ((SupportSQLiteDatabase)o).setForeignKeyConstraintsEnabled(flag);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final int flagValue2 = (int)(flag ? 1L : 0L);
                // Counts matching orders including deleted ones, because only is_certificate is
                // filtered. COUNT(*) yields a row even when nothing matches, so that case returns
                // 0; null remains only if step finds no row.
                final SQLiteStatement prepare2 = ((SQLiteConnection)o).prepare("SELECT COUNT(*) FROM orders WHERE is_certificate == ?");
                try {
                    prepare2.bindLong(1, (long)flagValue2);
                    Integer value11 = null;
                    if (prepare2.step()) {
                        if (!prepare2.isNull(0)) {
                            value11 = (int)prepare2.getLong(0);
                        }
                    }
                    return value11;
                }
                finally {
                    prepare2.close();
                }
            }
            // Appears after default in the source but is still chosen for mode 1, because a switch
            // matches its labels regardless of their order.
            case 1: {
                final int flagValue3 = (int)(flag ? 1L : 0L);
                // MAX yields one row holding NULL when no order matches, so the result is null
                // rather than 0; matching versions 3 and 7 give 7. Deleted orders count toward the
                // maximum.
                final SQLiteStatement prepare3 = ((SQLiteConnection)o).prepare("SELECT MAX(version) FROM orders WHERE is_certificate == ?");
                try {
                    prepare3.bindLong(1, (long)flagValue3);
                    Long value15 = null;
                    if (prepare3.step()) {
                        if (!prepare3.isNull(0)) {
                            value15 = prepare3.getLong(0);
                        }
                    }
                    return value15;
                }
                finally {
                    prepare3.close();
                }
            }
        }
    }
}
