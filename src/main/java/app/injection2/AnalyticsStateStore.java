/*
 * Holds five untyped fields whose contents depend on how the instance was built, and each method
 * casts them to the types it expects. Built with a stream context, the fields hold a two-entry
 * choice array, two 16-by-8 tables and a 256-entry table, which encodedSize reads and
 * releaseTables hands to h_2.e. Built by create, they hold a string deque restored from
 * SharedPreferences, the preference key, the separator and an executor, and peek2 and removeItem
 * share that deque under its own lock. The Room query methods instead expect flags to hold the
 * analytics database, and the enqueue methods expect ArrayLists in queue and table.
 */
package app.injection2;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cc.h_2;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.device.TaskRunnable;

import app.image.decode.ResultFactory;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import app.db.MetaDBEntity;
import app.db.ProfileDBEntity;

import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl;

import kotlin.Pair;

import kotlin.text.StringsKt;

import app.response.ExternalResponse;

import kotlin.collections.MapsKt;

/**
 * Calling a method on an instance whose fields hold other types fails with ClassCastException at
 * the first cast, so each instance must be used only through the methods that match how its fields
 * were filled.
 */
public final class AnalyticsStateStore {
    /**
     * The stream context in the decoder layout, or the ScheduledThreadPoolExecutor in the queue
     * layout.
     */
    public Object source;
    /**
     * The two choice entries, the SharedPreferences, or the Room database, depending on the
     * layout.
     */
    public Object flags;
    /**
     * Sixteen rows of eight entries for the first length band, the preference key, or the
     * ArrayList of response pairs.
     */
    public Object table;
    /**
     * Sixteen rows of eight entries for the second length band, or the item separator.
     */
    public Object subTable;
    /**
     * Two hundred fifty-six entries for the third length band, the ArrayDeque of stored items, or
     * the ArrayList of request pairs.
     */
    public Object queue;

    /**
     * Allocates fresh zeroed arrays; the row count of 16 bounds the index encodedSize accepts and
     * the loops in releaseTables.
     */
    public AnalyticsStateStore(xp.a_2 streamContext) {
        this.source = streamContext;
        this.flags = new short[2];
        this.table = new short[16][8];
        this.subTable = new short[16][8];
        this.queue = new short[256];
    }

    /** Restores the queue persisted in the preferences as a separator-joined string. */
    public static AnalyticsStateStore create(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        // The no-argument constructor leaves every field null, so each one is set here before the
        // deque is locked and filled.
        AnalyticsStateStore queue = new AnalyticsStateStore();
        queue.queue = new ArrayDeque();
        queue.flags = preferences;
        queue.table = "topic_operation_queue";
        queue.subTable = ",";
        queue.source = executor;
        // This is the same lock peek2 and removeItem take, so they never see a half-restored
        // deque.
        synchronized (((ArrayDeque) queue.queue)) {
            ((ArrayDeque) queue.queue).clear();
            // A missing key yields the empty default, which leaves the deque empty.
            String string = ((SharedPreferences) queue.flags).getString((String) queue.table, "");
            // Only a stored string that contains the separator is parsed, so a single item such as
            // "a" with no comma is not loaded.
            if (!TextUtils.isEmpty(string) && string.contains((String) queue.subTable)) {
                // The limit of -1 keeps trailing empty pieces, so "a,,b," splits into "a", "",
                // "b", "", and the loop below drops the empty ones so the deque receives "a" then
                // "b" in stored order.
                String[] split = string.split((String) queue.subTable, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String str : split) {
                    if (!TextUtils.isEmpty(str)) {
                        ((ArrayDeque) queue.queue).add(str);
                    }
                }
            }
        }
        return queue;
    }

    /**
     * Appends the factory and its class as a kotlin Pair to the list held in queue; duplicates are
     * kept and order is insertion order.
     */
    public final void enqueueRequest(ResultFactory resultFactory, Class cls) {
        ((ArrayList) this.queue).add(new Pair(resultFactory, cls));
    }

    /**
     * Works like enqueueRequest but appends to the list held in table.
     */
    public final void enqueueResponse(ExternalResponse externalResponse, Class cls) {
        ((ArrayList) this.table).add(new Pair(externalResponse, cls));
    }

    /** Decodes a length from the low, mid or high table, chosen by the two choice bits. */
    public final int encodedSize(int i) throws IOException {
        // The index i picks a row of the first or second table and must be 0 to 15, while the
        // third band ignores it. The result is the band's read plus 2, 10 or 18, so a read of 3
        // from the second band returns 13.
        xp.a_2 streamContext = (xp.a_2) this.source;
        if (streamContext.n.a((short[]) this.flags, 0) == 0) {
            return streamContext.n.b(((short[][]) this.table)[i]) + 2;
        }
        // Reached only when the first choice read was nonzero.
        if (streamContext.n.a((short[]) this.flags, 1) == 0) {
            return streamContext.n.b(((short[][]) this.subTable)[i]) + 10;
        }
        return streamContext.n.b((short[]) this.queue) + 18;
    }

    public final MetaDBEntity getLatestMeta() {
        // MAX(_id) selects the row with the highest id; on an empty table the subquery yields
        // NULL, no row matches, and the method returns null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sba_meta WHERE _id = (SELECT MAX(_id) FROM sba_meta)", 0);
        RoomDatabase roomDatabase = (ClickstreamAnalyticsDB_Impl) this.flags;
        // Room throws here if this is called from inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        String str = null;
        MetaDBEntity metaDBEntity = null;
        // The false argument asks Room not to copy the cursor into memory, and null passes no
        // cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is missing, before any row
            // is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "apiKey");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sdkVersion");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "deviceVendor");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "deviceModel");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "deviceMemorySize");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "operationSystemVersion");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "systemLanguage");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "screenSize");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "applicationName");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "deviceAbi");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "customIdentifiers");
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndexOrThrow);
                String string = query.getString(columnIndexOrThrow2);
                String string2 = query.getString(columnIndexOrThrow3);
                String string3 = query.getString(columnIndexOrThrow4);
                String string4 = query.getString(columnIndexOrThrow5);
                String string5 = query.getString(columnIndexOrThrow6);
                String string6 = query.getString(columnIndexOrThrow7);
                String string7 = query.getString(columnIndexOrThrow8);
                String string8 = query.getString(columnIndexOrThrow9);
                String string9 = query.getString(columnIndexOrThrow10);
                String string10 = query.getString(columnIndexOrThrow11);
                // customIdentifiers is the only column checked for null; the other text columns
                // are read with getString as they stand.
                if (!query.isNull(columnIndexOrThrow12)) {
                    str = query.getString(columnIndexOrThrow12);
                }
                Map customIdentifiers;
                // A null column and a value that is blank both fall back to an empty map.
                if (str != null && !StringsKt.isBlank(str)) {
                    // Because the map serializer is nullable, the JSON text null decodes to a null
                    // map, so customIdentifiers can still be null here; malformed JSON throws, and
                    // the finally block still runs.
                    customIdentifiers = (Map) Json.Default.decodeFromString(BuiltinSerializersKt.getNullable(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE))), str);
                } else {
                    customIdentifiers = MapsKt.emptyMap();
                }
                metaDBEntity = new MetaDBEntity(i, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, customIdentifiers);
            }
        } finally {
            // Closing the cursor and releasing the query happen even when decoding throws, which
            // returns the query object to Room.
            query.close();
            acquire.release();
        }
        return metaDBEntity;
    }

    public final ProfileDBEntity getLatestProfile() {
        // Uses the same newest-row lookup as getLatestMeta and returns null when sba_profile has
        // no rows.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sba_profile WHERE _id = (SELECT MAX(_id) FROM sba_profile)", 0);
        RoomDatabase roomDatabase = (ClickstreamAnalyticsDB_Impl) this.flags;
        roomDatabase.assertNotSuspendingTransaction();
        String str = null;
        ProfileDBEntity profileDBEntity = null;
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "deviceId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hashUserLoginId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "appBuild");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "appDistributor");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "clientBlock");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "appVersion");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "applicationLanguage");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "appVersionNumber");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "customIdentifiers");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "utm");
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndexOrThrow);
                String string = query.getString(columnIndexOrThrow2);
                String string2 = query.getString(columnIndexOrThrow3);
                String string3 = query.getString(columnIndexOrThrow4);
                String string4 = query.getString(columnIndexOrThrow5);
                String string5 = query.getString(columnIndexOrThrow6);
                String string6 = query.getString(columnIndexOrThrow7);
                String string7 = query.getString(columnIndexOrThrow8);
                String string8 = query.getString(columnIndexOrThrow9);
                String string9 = query.getString(columnIndexOrThrow10);
                String string10 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                // The empty map is the default for both maps, so customIdentifiers and utm can be the
                // same object.
                Map utm = MapsKt.emptyMap();
                Map customIdentifiers;
                if (string10 != null && !StringsKt.isBlank(string10)) {
                    customIdentifiers = (Map) Json.Default.decodeFromString(BuiltinSerializersKt.getNullable(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE))), string10);
                } else {
                    customIdentifiers = utm;
                }
                // utm is decoded in the same way as customIdentifiers, and it stays the shared
                // empty map when the column is null or blank.
                if (!query.isNull(columnIndexOrThrow12)) {
                    str = query.getString(columnIndexOrThrow12);
                }
                if (str != null && !StringsKt.isBlank(str)) {
                    utm = (Map) Json.Default.decodeFromString(BuiltinSerializersKt.getNullable(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE))), str);
                }
                profileDBEntity = new ProfileDBEntity(i, string, string2, string3, string4, string5, string6, string7, string8, string9, customIdentifiers, utm);
            }
        } finally {
            query.close();
            acquire.release();
        }
        return profileDBEntity;
    }

    /**
     * Returns the head without removing it, or null when the deque is empty; a head that is not a
     * String would throw ClassCastException.
     */
    public final String peek2() {
        String str;
        synchronized (((ArrayDeque) this.queue)) {
            Object peek = ((ArrayDeque) this.queue).peek();
            str = peek != null ? (String) peek : null;
        }
        return str;
    }

    /**
     * Removes the first element equal to obj while holding the deque lock.
     */
    public final boolean removeItem(Object obj) {
        synchronized (((ArrayDeque) this.queue)) {
            boolean remove = ((ArrayDeque) this.queue).remove(obj);
            // The executor task with code 12 is submitted only when something was removed, so
            // removing an absent item schedules nothing; execute returns at once and the task runs
            // later on the executor.
            if (remove) {
                ((ScheduledThreadPoolExecutor) this.source).execute(new TaskRunnable(this, 12));
            }
            return remove;
        }
    }

    /**
     * Hands each array built by the stream-context constructor to h_2.e, in order: the choice
     * pair, all 16 rows of both tables, then the 256-entry table.
     */
    public final void releaseTables() {
        short[][] sArr = (short[][]) this.table;
        h_2.e((short[]) this.flags);
        for (int i = 0; i < sArr.length; i++) {
            h_2.e(sArr[i]);
        }
        // The bound comes from table, which matches subTable because the constructor gives both
        // tables 16 rows.
        for (int i2 = 0; i2 < sArr.length; i2++) {
            h_2.e(((short[][]) this.subTable)[i2]);
        }
        h_2.e((short[]) this.queue);
    }

    /**
     * Leaves every field null; create uses it and sets the fields itself.
     */
    public AnalyticsStateStore() {
    }
}
