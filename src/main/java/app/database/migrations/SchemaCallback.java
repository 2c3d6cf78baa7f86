/*
 * Drives the life cycle of the clickstream SQLite file through Room's open helper hooks. One
 * statement list, CREATE, builds a fresh database in createAllTables and is also the reference
 * that onValidateSchema checks an upgraded file against, so a schema change made there reaches
 * both. A second list, TABLES, gives the drop order for a destructive migration. Each hook that
 * informs callbacks fetches the list from the database object anew and skips that step when the
 * list is null. onOpen stores the connection on the database and turns on foreign key enforcement
 * before any open callback runs.
 */
package app.database.migrations;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl;

/**
 * The clickstream database's open delegate (version 19): the tables its entities and DAOs use, as
 * the entity inserters (app.injection2.EntityInserter) write them — a column bound without a null
 * check is NOT NULL — and, for the perfmon tables and sba_meta, exactly as SchemaMigration's
 * steps 15 to 19 create them; the callbacks of the database are told of create, open and a
 * destructive migration.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * The generated database whose callback list this delegate reads and whose connection onOpen
     * sets.
     */
    public final ClickstreamAnalyticsDB_Impl database;

    /**
     * Run in array order: every index follows the table it is on, since SQLite rejects an index on
     * a table that does not exist yet, and parent tables such as sba_meta and sba_profile come
     * before the tables whose foreign keys name them. The last two statements make Room's master
     * table and write its single row with id 42; INSERT OR REPLACE keeps it one row when run
     * again. Each table statement must keep the exact opening prefix and ", " between columns,
     * since onValidateSchema parses it.
     */
    private static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `sba_meta` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiKey` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `deviceVendor` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `deviceMemorySize` TEXT NOT NULL, `operationSystemVersion` TEXT NOT NULL, `systemLanguage` TEXT NOT NULL, `screenSize` TEXT NOT NULL, `applicationName` TEXT NOT NULL, `deviceAbi` TEXT NOT NULL, `customIdentifiers` TEXT)",
        "CREATE TABLE IF NOT EXISTS `sba_profile` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `hashUserLoginId` TEXT NOT NULL, `appBuild` TEXT NOT NULL, `appDistributor` TEXT NOT NULL, `clientBlock` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `applicationLanguage` TEXT NOT NULL, `appVersionNumber` TEXT NOT NULL, `customIdentifiers` TEXT, `utm` TEXT)",
        "CREATE TABLE IF NOT EXISTS `sba_data` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meta_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL, `event_category` TEXT, `event_action` TEXT NOT NULL, `event_type` TEXT, `value` TEXT, `time_stamp` TEXT NOT NULL, `geo_latitude` TEXT, `geo_longitude` TEXT, `cellular_provider` TEXT, `battery_level` TEXT, `connection_type` TEXT, `internal_ip` TEXT, `wifi_name` TEXT, `properties_map` TEXT, FOREIGN KEY(`meta_id`) REFERENCES `sba_meta`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`profile_id`) REFERENCES `sba_profile`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_sba_data_meta_id` ON `sba_data` (`meta_id`)",
        "CREATE INDEX IF NOT EXISTS `index_sba_data_profile_id` ON `sba_data` (`profile_id`)",
        "CREATE TABLE IF NOT EXISTS `sba_crashes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meta_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL, `event_type` TEXT NOT NULL, `geo_latitude` TEXT, `geo_longitude` TEXT, `cellular_provider` TEXT, `battery_level` TEXT, `connection_type` TEXT, `internal_ip` TEXT, `wifi_name` TEXT, `ram_free` TEXT, `disk_free` TEXT, `time_stamp` TEXT NOT NULL, `properties_map` TEXT, `threads_info` TEXT, FOREIGN KEY(`meta_id`) REFERENCES `sba_meta`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`profile_id`) REFERENCES `sba_profile`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_sba_crashes_meta_id` ON `sba_crashes` (`meta_id`)",
        "CREATE INDEX IF NOT EXISTS `index_sba_crashes_profile_id` ON `sba_crashes` (`profile_id`)",
        "CREATE TABLE IF NOT EXISTS `sba_crashes_throwables` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crash_id` INTEGER NOT NULL, `crash_action` TEXT NOT NULL, `message` TEXT, `nested_order` INTEGER NOT NULL, FOREIGN KEY(`crash_id`) REFERENCES `sba_crashes`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_sba_crashes_throwables_crash_id` ON `sba_crashes_throwables` (`crash_id`)",
        "CREATE TABLE IF NOT EXISTS `sba_crashes_throwables_stacktrace` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clickstream_throwable_id` INTEGER NOT NULL, `declaring_class` TEXT NOT NULL, `method_name` TEXT NOT NULL, `file_name` TEXT, `line_number` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, FOREIGN KEY(`clickstream_throwable_id`) REFERENCES `sba_crashes_throwables`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_sba_crashes_throwables_stacktrace_clickstream_throwable_id` ON `sba_crashes_throwables_stacktrace` (`clickstream_throwable_id`)",
        "CREATE TABLE IF NOT EXISTS `sba_crashes_thread_snapshots` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crash_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `group` TEXT NOT NULL, `state` INTEGER NOT NULL, `id` TEXT NOT NULL, `isMainThread` INTEGER NOT NULL, `isAffected` INTEGER NOT NULL, FOREIGN KEY(`crash_id`) REFERENCES `sba_crashes`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_sba_crashes_thread_snapshots_crash_id` ON `sba_crashes_thread_snapshots` (`crash_id`)",
        "CREATE TABLE IF NOT EXISTS `sba_crashes_thread_snapshot_stacktrace` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thread_snapshot_id` INTEGER NOT NULL, `declaring_class` TEXT NOT NULL, `method_name` TEXT NOT NULL, `file_name` TEXT, `line_number` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, FOREIGN KEY(`thread_snapshot_id`) REFERENCES `sba_crashes_thread_snapshots`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_sba_crashes_thread_snapshot_stacktrace_thread_snapshot_id` ON `sba_crashes_thread_snapshot_stacktrace` (`thread_snapshot_id`)",
        "CREATE TABLE IF NOT EXISTS `sba_perfmon_network` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meta_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL, `geo_latitude` TEXT, `geo_longitude` TEXT, `cellular_provider` TEXT, `battery_level` TEXT, `connection_type` TEXT, `internal_ip` TEXT, `wifi_name` TEXT, `client` TEXT NOT NULL, `path` TEXT NOT NULL, `host` TEXT NOT NULL, `request_type` TEXT NOT NULL, `response_code` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `vpn` INTEGER NOT NULL, `internet` INTEGER NOT NULL, `foreground` INTEGER NOT NULL, `exception` TEXT NOT NULL, `message` TEXT NOT NULL, `comment` TEXT NOT NULL, `request_size` INTEGER, `request_time` INTEGER, `response_size` INTEGER, `response_time` INTEGER, `duration` INTEGER, `connection_time` INTEGER, `ram_free` INTEGER, `disk_free` INTEGER, `cpu_used` INTEGER, `response_headers` TEXT DEFAULT NULL, `queries` TEXT DEFAULT NULL, FOREIGN KEY(`meta_id`) REFERENCES `sba_meta`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`profile_id`) REFERENCES `sba_profile`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_sba_perfmon_network_meta_id` ON `sba_perfmon_network` (`meta_id`)",
        "CREATE INDEX IF NOT EXISTS `index_sba_perfmon_network_profile_id` ON `sba_perfmon_network` (`profile_id`)",
        "CREATE TABLE IF NOT EXISTS `sba_perfmon_timing_events` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meta_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL, `event_action` TEXT NOT NULL, `properties_map` TEXT, FOREIGN KEY(`meta_id`) REFERENCES `sba_meta`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`profile_id`) REFERENCES `sba_profile`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_sba_perfmon_timing_events_meta_id` ON `sba_perfmon_timing_events` (`meta_id`)",
        "CREATE INDEX IF NOT EXISTS `index_sba_perfmon_timing_events_profile_id` ON `sba_perfmon_timing_events` (`profile_id`)",
        "CREATE TABLE IF NOT EXISTS `sba_perfmon_timing_points` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timing_event_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `time_stamp` TEXT NOT NULL, `index` INTEGER NOT NULL, `vpn` INTEGER NOT NULL, `internet` INTEGER NOT NULL, `connection_type` TEXT, `cellular_provider` TEXT, `foreground` INTEGER NOT NULL, `internal_ip` TEXT, `geo_latitude` TEXT, `geo_longitude` TEXT, `battery_level` TEXT, `free_ram` INTEGER, `free_hdd` INTEGER, `fps` TEXT, `properties_map` TEXT, FOREIGN KEY(`timing_event_id`) REFERENCES `sba_perfmon_timing_events`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "CREATE INDEX IF NOT EXISTS `index_sba_perfmon_timing_points_timing_event_id` ON `sba_perfmon_timing_points` (`timing_event_id`)",
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c755016a172baf040b98658553d889b')",
    };

    /** The tables, children before parents (the order they are dropped in). */
    private static final String[] TABLES = {
        "sba_crashes_thread_snapshot_stacktrace", "sba_crashes_thread_snapshots", "sba_crashes_throwables_stacktrace",
        "sba_crashes_throwables", "sba_crashes", "sba_data", "sba_perfmon_timing_points", "sba_perfmon_timing_events",
        "sba_perfmon_network", "sba_profile", "sba_meta",
    };

    /**
     * The 19 passed up is the schema version this delegate describes.
     */
    public SchemaCallback(ClickstreamAnalyticsDB_Impl database) {
        super(19);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets a statement run on a file that already has that table or index
        // without failing.
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Children are dropped first: with foreign keys turned on in onOpen, SQLite treats
        // dropping a table like deleting its rows, so dropping a parent that child rows still
        // point at would fail. Indexes go with their tables, and room_master_table is not in the
        // list, so it stays.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Callbacks hear of the destructive migration only after every listed table is gone, so
        // one that seeds data sees none of the old tables.
        List callbacks = ClickstreamAnalyticsDB_Impl.getCallbacks(this.database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file; a null callback list means nothing is
        // notified.
        List callbacks = ClickstreamAnalyticsDB_Impl.getCallbacks(this.database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Stored first, so the open callbacks already find this connection on the database.
        ClickstreamAnalyticsDB_Impl.setDatabase(this.database, db);
        // SQLite leaves foreign key enforcement off for each connection by default, so the
        // REFERENCES clauses above only take effect once this runs on each open.
        db.execSQL("PRAGMA foreign_keys = ON");
        List callbacks = ClickstreamAnalyticsDB_Impl.getCallbacks(this.database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }

    /**
     * After a migration every table must be there with at least the columns the DAOs read and
     * write; the first table that is not fails the open with what was expected and found.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Walks the same CREATE list that createAllTables runs, so the expected columns are
        // exactly those a fresh install gets.
        for (String sql : CREATE) {
            // Index statements and room_master_table, whose name has no backtick, are skipped, so
            // only the tables are checked.
            if (!sql.startsWith("CREATE TABLE IF NOT EXISTS `")) {
                continue;
            }
            // The prefix "CREATE TABLE IF NOT EXISTS `" is 28 characters long, so the name runs
            // from index 28 to the next backtick; for the first statement that gives sba_meta.
            String table = sql.substring(28, sql.indexOf('`', 28));
            // A table absent from the file reads with no columns, so it fails on its first column
            // below.
            TableInfo found = TableInfo.read(db, table);
            // Splitting the text after the first "(" on ", " gives one part per column plus the
            // FOREIGN KEY clauses; for sba_data the parts begin "`_id` INTEGER ...", "`meta_id`
            // INTEGER NOT NULL". The last column keeps the closing parenthesis, which does not
            // touch its name.
            for (String part : sql.substring(sql.indexOf('(') + 1).split(", ")) {
                // Only parts that open with a backtick are column definitions, and the name
                // between the backticks must be among the file's columns. Type, nullability and
                // defaults are not compared.
                if (part.startsWith("`") && !found.columns.containsKey(part.substring(1, part.indexOf('`', 1)))) {
                    // The message names the table, the whole expected column definition and every
                    // column name actually found, e.g. "sba_meta: expected column `apiKey` TEXT
                    // NOT NULL" followed by the found set.
                    return new RoomOpenHelper.ValidationResult(false, table + ": expected column " + part + "\n Found: " + found.columns.keySet());
                }
            }
        }
        // Reached only when every column of every table was found.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
