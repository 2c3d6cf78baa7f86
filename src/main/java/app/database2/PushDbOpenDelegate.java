/*
 * Builds, drops and checks the single ShowedPush table of the push database through Room's
 * connection-based open hooks. createAllTables writes the table and the master-table row holding
 * the hash passed to the constructor. onValidateSchema compares the file's table with a hand-built
 * TableInfo, and onOpen hands the connection to the database's invalidation tracker.
 */
package app.database2;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import io.jaldafen.android.data.db.PushDB_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open delegate for PushDB (schema version 2): creates, drops and validates its one table,
 * ShowedPush, as CarrotSdkDbOpenDelegate does for the same table. The identity hash is the MD5 of
 * the table's create statement; it must equal the value written to room_master_table.
 */
public final class PushDbOpenDelegate extends RoomOpenDelegate {
    public final PushDB_Impl database;

    public PushDbOpenDelegate(PushDB_Impl pushDB_Impl) {
        // Schema version 2; both hash arguments are the same literal, which has to match the one
        // inserted into room_master_table below.
        super(2, "8d03e670d0b1d5a6d7f705b0e343d38e", "8d03e670d0b1d5a6d7f705b0e343d38e");
        this.database = pushDB_Impl;
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection sQLiteConnection) {
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS `ShowedPush` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(sQLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(sQLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d03e670d0b1d5a6d7f705b0e343d38e')");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection sQLiteConnection) {
        // Only ShowedPush is dropped; the master table stays and is rewritten by the INSERT OR
        // REPLACE in createAllTables.
        SQLite.execSQL(sQLiteConnection, "DROP TABLE IF EXISTS `ShowedPush`");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection sQLiteConnection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection sQLiteConnection) {
        // Sets up the database's invalidation tracker on this connection.
        this.database.getInvalidationTracker().internalInit$room_runtime(sQLiteConnection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection sQLiteConnection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection sQLiteConnection) {
        // Removes Room's FTS sync triggers before the migration steps change tables.
        DBUtil.dropFtsSyncTriggers(sQLiteConnection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection sQLiteConnection) {
        HashMap hashMap = new HashMap(1);
        // Expected column: id, TEXT, NOT NULL, first primary key column, no default.
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        TableInfo tableInfo = new TableInfo("ShowedPush", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(sQLiteConnection, "ShowedPush");
        // TableInfo equality covers the columns with their types, nullability and key positions,
        // plus the foreign keys and indices. Both sets are empty here, so any extra column,
        // foreign key or index in the file fails validation.
        if (!tableInfo.equals(read)) {
            return new RoomOpenDelegate.ValidationResult(false, "ShowedPush(app.inject.provider.ShowedPush).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
