/*
 * Defines the layout of a Room database at schema version 26: ten entity tables plus Room's
 * bookkeeping table. Room drives the delegate. createAllTables builds a fresh database,
 * dropAllTables clears the entity tables, onPreMigrate runs before migrations, onOpen attaches the
 * invalidation tracker, and onValidateSchema compares each live table with its expected layout.
 * The expected layouts in onValidateSchema must match the CREATE TABLE statements column by
 * column, or even a freshly created database fails validation.
 */
package app.database2;

import androidx.compose.ui.focus.c;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import io.jaldafen.android.data.db.CarrotSdkDB_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each callback acts only on the connection it is given; the delegate keeps no state of its own
 * beyond the database reference.
 */
public final class CarrotSdkDbOpenDelegate extends RoomOpenDelegate {
    /**
     * Used only in onOpen, to reach the database's invalidation tracker.
     */
    public final CarrotSdkDB_Impl database;

    public CarrotSdkDbOpenDelegate(CarrotSdkDB_Impl carrotSdkDB_Impl) {
        // Passes schema version 26 and two identity hashes to Room. The first hash is the same
        // string that createAllTables writes into room_master_table, so the two must stay
        // identical.
        super(26, "ee453277bdf344e060a8e75468419e0a", "d45101a96af169e0be12db0a36068606");
        this.database = carrotSdkDB_Impl;
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection sQLiteConnection) {
        // IF NOT EXISTS turns each statement into a no-op for a table that already exists, so
        // rerunning this method does not fail. Each table has a single text primary-key column,
        // and ID-only tables like this one store nothing but that key.
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `ReadMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `SendingMessageToBroadcastReceiver` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `SavedFile` (`id` TEXT NOT NULL, `localUri` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `ClosedMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `ExpirationMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Apart from id, every FailSendingMessage column is nullable, and onValidateSchema expects
        // exactly that: notNull false for the fifteen other columns.
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `FailSendingMessage` (`id` TEXT NOT NULL, `randomId` TEXT, `conversationId` TEXT, `created` TEXT, `body` TEXT, `bodyJson` TEXT, `read` INTEGER, `type` TEXT, `sentVia` TEXT, `first` INTEGER, `direction` TEXT, `status` TEXT, `replyType` TEXT, `messageFrom` TEXT, `attachPath` TEXT, `inSendingProcess` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `ShowedPush` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `PopUpDbEntity` (`id` TEXT NOT NULL, `state` TEXT NOT NULL, `bodyJson` TEXT NOT NULL, `expirationTime` INTEGER NOT NULL, `backgroundColor` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `TriggerDbEntity` (`id` TEXT NOT NULL, `kind` INTEGER NOT NULL, `url` TEXT NOT NULL, `comparison` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // bot_actions is keyed by messageId rather than id, and its created column is INTEGER,
        // while FailSendingMessage stores its own created as TEXT.
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `bot_actions` (`messageId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `actionsJson` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        // Room's bookkeeping table is created last. Its row with id 42 holds the constructor's
        // first hash, and INSERT OR REPLACE overwrites an earlier row with that id instead of
        // failing on the primary key.
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee453277bdf344e060a8e75468419e0a')");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection sQLiteConnection) {
        // Drops only the ten entity tables; room_master_table stays, and createAllTables later
        // overwrites its row. IF EXISTS keeps a drop from failing when a table is already gone.
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `ReadMessage`");
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `SendingMessageToBroadcastReceiver`");
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `SavedFile`");
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `ClosedMessage`");
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `ExpirationMessage`");
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `FailSendingMessage`");
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `ShowedPush`");
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `PopUpDbEntity`");
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `TriggerDbEntity`");
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `bot_actions`");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection sQLiteConnection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection sQLiteConnection) {
        int i = CarrotSdkDB_Impl.DATABASE_INDEX;
        // Hands the open connection to the database's invalidation tracker, so it can watch these
        // tables through that connection.
        this.database.getInvalidationTracker().internalInit$room_runtime(sQLiteConnection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection sQLiteConnection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection sQLiteConnection) {
        // Removes Room's full-text-search sync triggers before any migration statements run
        // against the connection.
        DBUtil.dropFtsSyncTriggers(sQLiteConnection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection sQLiteConnection) {
        // Each block builds the expected TableInfo for one table and compares it with what
        // TableInfo.read finds on the connection; the first table that differs ends validation
        // with false. Column arguments are name, type affinity, notNull, primary-key position and
        // default value, where position 1 marks the sole key column and 0 a non-key column.
        // Example: if an installed ReadMessage had a nullable id, read would report notNull false,
        // equals would fail, and the message would show both layouts.
        HashMap hashMap = new HashMap(1);
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        HashSet hashSet = new HashSet(0);
        // The two empty sets are the expected foreign keys and indices; ReadMessage declares
        // neither.
        TableInfo tableInfo = new TableInfo("ReadMessage", hashMap, hashSet, new HashSet(0));
        TableInfo read = TableInfo.read(sQLiteConnection, "ReadMessage");
        if (!tableInfo.equals(read)) {
            return new RoomOpenDelegate.ValidationResult(false, "ReadMessage(io.jaldafen.android.data.db.messages.ReadMessage).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(1);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("SendingMessageToBroadcastReceiver", hashMap2, hashSet2, new HashSet(0));
        TableInfo read2 = TableInfo.read(sQLiteConnection, "SendingMessageToBroadcastReceiver");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenDelegate.ValidationResult(false, "SendingMessageToBroadcastReceiver(io.jaldafen.android.data.db.messages.SendingMessageToBroadcastReceiver).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        HashMap hashMap3 = new HashMap(3);
        hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap3.put("localUri", new TableInfo.Column("localUri", "TEXT", true, 0, null, 1));
        hashMap3.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("SavedFile", hashMap3, hashSet3, new HashSet(0));
        TableInfo read3 = TableInfo.read(sQLiteConnection, "SavedFile");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenDelegate.ValidationResult(false, "SavedFile(io.jaldafen.android.data.db.files.SavedFile).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        HashMap hashMap4 = new HashMap(1);
        hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("ClosedMessage", hashMap4, hashSet4, new HashSet(0));
        TableInfo read4 = TableInfo.read(sQLiteConnection, "ClosedMessage");
        if (!tableInfo4.equals(read4)) {
            return new RoomOpenDelegate.ValidationResult(false, "ClosedMessage(io.jaldafen.android.data.db.messages.ClosedMessage).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
        }
        HashMap hashMap5 = new HashMap(1);
        hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        HashSet hashSet5 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("ExpirationMessage", hashMap5, hashSet5, new HashSet(0));
        TableInfo read5 = TableInfo.read(sQLiteConnection, "ExpirationMessage");
        if (!tableInfo5.equals(read5)) {
            return new RoomOpenDelegate.ValidationResult(false, "ExpirationMessage(io.jaldafen.android.data.db.messages.ExpirationMessage).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
        }
        // Sixteen columns are expected for FailSendingMessage. Fifteen are put here directly, and
        // the last, inSendingProcess, is passed to c.w together with this map.
        HashMap hashMap6 = new HashMap(16);
        hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap6.put("randomId", new TableInfo.Column("randomId", "TEXT", false, 0, null, 1));
        hashMap6.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, 1));
        hashMap6.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        hashMap6.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        hashMap6.put("bodyJson", new TableInfo.Column("bodyJson", "TEXT", false, 0, null, 1));
        hashMap6.put("read", new TableInfo.Column("read", "INTEGER", false, 0, null, 1));
        hashMap6.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap6.put("sentVia", new TableInfo.Column("sentVia", "TEXT", false, 0, null, 1));
        hashMap6.put("first", new TableInfo.Column("first", "INTEGER", false, 0, null, 1));
        hashMap6.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, 1));
        hashMap6.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        hashMap6.put("replyType", new TableInfo.Column("replyType", "TEXT", false, 0, null, 1));
        hashMap6.put("messageFrom", new TableInfo.Column("messageFrom", "TEXT", false, 0, null, 1));
        hashMap6.put("attachPath", new TableInfo.Column("attachPath", "TEXT", false, 0, null, 1));
        // The set that c.w returns is passed to TableInfo in the foreign-key position, where the
        // other tables pass an empty HashSet.
        HashSet hashSet6 = c.w(hashMap6, "inSendingProcess", new TableInfo.Column("inSendingProcess", "INTEGER", false, 0, null, 1), 0);
        TableInfo tableInfo6 = new TableInfo("FailSendingMessage", hashMap6, hashSet6, new HashSet(0));
        TableInfo read6 = TableInfo.read(sQLiteConnection, "FailSendingMessage");
        if (!tableInfo6.equals(read6)) {
            return new RoomOpenDelegate.ValidationResult(false, "FailSendingMessage(io.jaldafen.android.data.db.messages.FailSendingMessage).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
        }
        HashMap hashMap7 = new HashMap(1);
        hashMap7.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        HashSet hashSet7 = new HashSet(0);
        TableInfo tableInfo7 = new TableInfo("ShowedPush", hashMap7, hashSet7, new HashSet(0));
        TableInfo read7 = TableInfo.read(sQLiteConnection, "ShowedPush");
        if (!tableInfo7.equals(read7)) {
            return new RoomOpenDelegate.ValidationResult(false, "ShowedPush(io.jaldafen.android.data.db.messages.ShowedPush).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
        }
        HashMap hashMap8 = new HashMap(5);
        hashMap8.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap8.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        hashMap8.put("bodyJson", new TableInfo.Column("bodyJson", "TEXT", true, 0, null, 1));
        // expirationTime is the only INTEGER column of PopUpDbEntity and, like its other columns,
        // must be NOT NULL.
        hashMap8.put("expirationTime", new TableInfo.Column("expirationTime", "INTEGER", true, 0, null, 1));
        // Same pattern as FailSendingMessage: the final column goes to c.w, and the result serves
        // as the foreign-key set.
        HashSet hashSet8 = c.w(hashMap8, "backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", true, 0, null, 1), 0);
        TableInfo tableInfo8 = new TableInfo("PopUpDbEntity", hashMap8, hashSet8, new HashSet(0));
        TableInfo read8 = TableInfo.read(sQLiteConnection, "PopUpDbEntity");
        if (!tableInfo8.equals(read8)) {
            return new RoomOpenDelegate.ValidationResult(false, "PopUpDbEntity(io.jaldafen.android.data.db.popup.PopUpDbEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
        }
        HashMap hashMap9 = new HashMap(4);
        hashMap9.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap9.put("kind", new TableInfo.Column("kind", "INTEGER", true, 0, null, 1));
        hashMap9.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        HashSet hashSet9 = c.w(hashMap9, "comparison", new TableInfo.Column("comparison", "TEXT", true, 0, null, 1), 0);
        TableInfo tableInfo9 = new TableInfo("TriggerDbEntity", hashMap9, hashSet9, new HashSet(0));
        TableInfo read9 = TableInfo.read(sQLiteConnection, "TriggerDbEntity");
        if (!tableInfo9.equals(read9)) {
            return new RoomOpenDelegate.ValidationResult(false, "TriggerDbEntity(io.jaldafen.android.data.db.triggers.TriggerDbEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
        }
        HashMap hashMap10 = new HashMap(4);
        // messageId carries primary-key position 1, matching the PRIMARY KEY clause that
        // createAllTables uses for bot_actions.
        hashMap10.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        hashMap10.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, 1));
        hashMap10.put("actionsJson", new TableInfo.Column("actionsJson", "TEXT", true, 0, null, 1));
        HashSet hashSet10 = c.w(hashMap10, "created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1), 0);
        TableInfo tableInfo10 = new TableInfo("bot_actions", hashMap10, hashSet10, new HashSet(0));
        TableInfo read10 = TableInfo.read(sQLiteConnection, "bot_actions");
        if (!tableInfo10.equals(read10)) {
            return new RoomOpenDelegate.ValidationResult(false, "bot_actions(io.jaldafen.android.data.db.messages.BotActionsEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
        }
        // Reached only when all ten tables matched; a true result carries no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
