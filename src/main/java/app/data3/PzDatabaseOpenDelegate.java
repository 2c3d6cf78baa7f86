/*
 * Describes one SQLite schema to the Room library: 19 tables and one index, created, dropped and
 * checked through a single connection passed into each callback. Room calls createAllTables to
 * build a new database, dropAllTables when it discards the schema, onPreMigrate and onPostMigrate
 * around migrations, onValidateSchema to compare the expected schema with the one on disk, and
 * onOpen once the connection is ready. The CREATE statements, the DROP list and the TableInfo
 * expectations all describe the same tables, so a change to one must be mirrored in the other two
 * and in the identity hash. The only state held is the database reference used when the connection
 * opens.
 */
package app.data3;

import androidx.compose.ui.focus.c;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.cyroren.pz.db.PzDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Subclass of Room's RoomOpenDelegate; Room drives it through the overridden callbacks and never
 * needs anything beyond the connection argument and the stored database.
 */
public final class PzDatabaseOpenDelegate extends RoomOpenDelegate {

    /**
     * Database that owns this delegate; onOpen reaches its invalidation tracker through it, so it
     * must be set before any connection opens.
     */
    public final PzDatabase_Impl database;

    public PzDatabaseOpenDelegate(PzDatabase_Impl database) {
        // Passes the schema version, 23, and two identity hashes to Room. The first hash is the
        // same string that createAllTables writes into room_master_table, and the two must stay
        // equal or Room will treat the stored schema as a different one.
        super(23, "b88405df15a8a210fad1eba5df22ab6e", "f2b120783a9ca33e64bdbea4fb390ec1");
        this.database = database;
    }

    /**
     * Builds every table from scratch on an empty database. IF NOT EXISTS lets a repeated call
     * leave existing tables untouched instead of failing.
     */
    @Override
    public final void createAllTables(SQLiteConnection sqLiteConnection) {
        // Each NOT NULL in these statements must match a notNull flag of true in onValidateSchema;
        // nullable columns such as is_available_chat map to false there.
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `new_current_city` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `timezone` INTEGER NOT NULL, `is_show_bonus_programm` INTEGER NOT NULL, `is_available_chat` INTEGER, `latitude` REAL, `longitude` REAL, `phone` TEXT, PRIMARY KEY(`id`))");
        // Composite key: a row is identified by the pair tag plus extra_params, so the same tag
        // can appear once per distinct extra_params value.
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `last_success` (`tag` TEXT NOT NULL, `extra_params` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`tag`, `extra_params`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `client` (`id` INTEGER NOT NULL, `name` TEXT, `phone` TEXT NOT NULL, `email` TEXT, `birth_date` INTEGER NOT NULL, `gender` TEXT, `photo_url` TEXT, `card_number` TEXT, `card_type` TEXT, `bonuses` REAL NOT NULL, `is_block_orders_push` INTEGER NOT NULL, `is_block_advert_push` INTEGER NOT NULL, `message` TEXT, `profile_type` TEXT, `email_confirmed` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `parameters` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT, `is_deleted` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `faq` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `icon` TEXT, `uuid` TEXT NOT NULL, `questions_list` TEXT NOT NULL, `sort` INTEGER NOT NULL, `version` INTEGER, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Nullable and NOT NULL columns here must agree one to one with the 16 Column entries
        // built for stores in onValidateSchema.
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `stores` (`id` INTEGER NOT NULL, `address` TEXT NOT NULL, `brand_name` TEXT, `brand_logo_url` TEXT, `phone` TEXT, `schedule` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `is_cashless` INTEGER NOT NULL, `is_zoo` INTEGER NOT NULL, `email` TEXT, `sort` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `version` INTEGER, `is_favorite` INTEGER NOT NULL, `how_to_find` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `push_token` (`token` TEXT NOT NULL, `is_hcm` INTEGER NOT NULL, PRIMARY KEY(`token`))");
        // Composite key of id and is_certificate, so the same id may exist twice when
        // is_certificate differs; validation expects id at key position 1 and is_certificate at
        // position 2.
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `display_number` TEXT NOT NULL, `store` TEXT, `status` TEXT NOT NULL, `total_amount` REAL NOT NULL, `mod_total_amount` REAL, `delivery_cost` REAL, `payment_type` TEXT, `promo_email` TEXT, `form_url` TEXT, `delivery_address` TEXT, `sort` INTEGER NOT NULL, `version` INTEGER, `is_deleted` INTEGER NOT NULL, `items` TEXT, `share_link` TEXT, `sbolbank_invoice_id` TEXT, `merchant_login` TEXT, `api_key` TEXT, `is_certificate` INTEGER NOT NULL, PRIMARY KEY(`id`, `is_certificate`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `favorite_stores` (`store_id` INTEGER NOT NULL, `version` INTEGER, `is_deleted` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, PRIMARY KEY(`store_id`))");
        // Unlike most tables here, version in groups is NOT NULL, and validation checks it that
        // way.
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_main` INTEGER NOT NULL, `parent_id` INTEGER, `root_id` INTEGER, `is_last` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `version` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))");
        // Non-unique ascending index on parent_id; onValidateSchema expects exactly this index
        // name, column and order on groups.
        SQLite.execSQL(sqLiteConnection, "CREATE INDEX IF NOT EXISTS `index_groups_parent_id` ON `groups` (`parent_id`)");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `cart_items` (`item_id` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`item_id`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `favorite_items` (`item_id` INTEGER NOT NULL, `version` INTEGER, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`item_id`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `item_notify` (`item_id` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, PRIMARY KEY(`item_id`))");
        // The key is name, not id, so two rows may share an id but not a name.
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `suggestions` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // The key is the address text itself, so saving an address whose text already exists
        // collides with the stored row rather than adding another.
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `delivery_addresses` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address_text` TEXT NOT NULL, `appartment` INTEGER, `comment` TEXT, `house_building` TEXT, `is_deleted` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `version` INTEGER, PRIMARY KEY(`address_text`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `appeal_types` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `email` TEXT, `version` INTEGER, `is_deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Join-style table keyed by the pair store_id plus city_id, so a store may be linked to
        // many cities but each pair only once.
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `store_cities` (`store_id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, PRIMARY KEY(`store_id`, `city_id`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `app_message` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS `showed_advert_banners` (`advert_id` INTEGER NOT NULL, PRIMARY KEY(`advert_id`))");
        // Room's own bookkeeping table; it is created last and is not in dropAllTables, so the
        // stored hash survives a drop of the data tables.
        SQLite.execSQL(sqLiteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 keeps exactly one row; INSERT OR REPLACE overwrites that row on each
        // run. The hash must equal the first hash given to the constructor.
        SQLite.execSQL(sqLiteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b88405df15a8a210fad1eba5df22ab6e')");
    }

    /**
     * Removes the same 19 tables that createAllTables makes, leaving room_master_table in place.
     * Dropping groups also removes its index, since SQLite deletes a table's indices with the
     * table.
     */
    @Override
    public final void dropAllTables(SQLiteConnection sqLiteConnection) {
        // IF EXISTS lets this run on a partly built database without raising an error for a
        // missing table.
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `new_current_city`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `last_success`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `client`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `parameters`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `faq`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `stores`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `push_token`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `orders`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `favorite_stores`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `groups`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `cart_items`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `favorite_items`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `item_notify`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `suggestions`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `delivery_addresses`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `appeal_types`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `store_cities`");
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `app_message`");
        // Last data table in both lists; keeping the two lists in the same order makes a missing
        // entry easy to spot.
        SQLite.execSQL(sqLiteConnection, "DROP TABLE IF EXISTS `showed_advert_banners`");
    }

    /**
     * No extra work is done when the database is first created; all tables come from
     * createAllTables.
     */
    @Override
    public final void onCreate(SQLiteConnection sqLiteConnection) {
    }

    /**
     * Runs once the connection is open and the schema is settled.
     */
    @Override
    public final void onOpen(SQLiteConnection sqLiteConnection) {
        int i = PzDatabase_Impl.DEFAULT_VALUE;
        // Hands the open connection to the database's invalidation tracker so it can follow later
        // table changes; without this call, observers of those tables would not be told of writes.
        this.database.getInvalidationTracker().internalInit$room_runtime(sqLiteConnection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection sqLiteConnection) {
    }

    /**
     * Runs on the connection before any migration steps.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection sqLiteConnection) {
        // Removes full-text search sync triggers through Room's DBUtil before migrating, so a
        // migration works on tables without those triggers attached.
        DBUtil.dropFtsSyncTriggers(sqLiteConnection);
    }

    /**
     * Checks each table in turn: builds the expected TableInfo by hand, reads the actual one from
     * the database with TableInfo.read and compares them with equals. The first table that differs
     * ends the method with a false result and a message; only if all 19 match does it return true
     * with no message.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection sqLiteConnection) {
        // Initial capacity equals the column count, 8 for new_current_city, so the map holds all
        // columns without resizing.
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(8);
        // Column arguments are name, SQLite type, not-null flag, primary-key position, default
        // value, and a final flag. Position 0 means the column is outside the key; 1 and up give
        // its place in the key, so here id is the sole key column.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("timezone", new TableInfo.Column("timezone", "INTEGER", true, 0, null, 1));
        hashMap.put("is_show_bonus_programm", new TableInfo.Column("is_show_bonus_programm", "INTEGER", true, 0, null, 1));
        // false because the CREATE statement leaves is_available_chat nullable; a mismatch here
        // alone would fail validation.
        hashMap.put("is_available_chat", new TableInfo.Column("is_available_chat", "INTEGER", false, 0, null, 1));
        hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        // The column passed here is the eighth and last one in new_current_city's CREATE
        // statement, and the set returned by c.w is handed to TableInfo as its foreign-key set.
        HashSet foreignKeys = c.w(hashMap, "phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1), 0);
        // Empty index set: new_current_city has no index in createAllTables.
        HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
        // Expected description assembled from the hand-built columns, foreign keys and indices.
        TableInfo tableInfo = new TableInfo("new_current_city", hashMap, foreignKeys, hashSet);
        // Actual description read from the live database, for the same table name.
        TableInfo tableInfo2 = TableInfo.read(sqLiteConnection, "new_current_city");
        // Any difference in name, columns, foreign keys or indices counts as a mismatch.
        if (!tableInfo.equals(tableInfo2)) {
            // The result carries false plus a String built by c.r from the table label, the
            // expected TableInfo and the found one, so the report shows both side by side.
            return new RoomOpenDelegate.ValidationResult(false, c.r("new_current_city(com.cyroren.pz.valueobject.City).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2));
        }
        // Three columns: tag, extra_params and timestamp.
        HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(3);
        hashMap2.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        // Position 2: extra_params is the second key column after tag, matching PRIMARY KEY(`tag`,
        // `extra_params`).
        hashMap2.put("extra_params", new TableInfo.Column("extra_params", "TEXT", true, 2, null, 1));
        HashSet foreignKeys2 = c.w(hashMap2, "timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
        TableInfo tableInfo3 = new TableInfo("last_success", hashMap2, foreignKeys2, hashSet2);
        TableInfo tableInfo4 = TableInfo.read(sqLiteConnection, "last_success");
        if (!tableInfo3.equals(tableInfo4)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("last_success(com.cyroren.pz.valueobject.LastSuccess).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4));
        }
        // Fifteen columns for client, the same count as its CREATE statement.
        HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(15);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // phone is the only text column of client declared NOT NULL, so it is the only text column
        // here with true.
        hashMap3.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        hashMap3.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        hashMap3.put("birth_date", new TableInfo.Column("birth_date", "INTEGER", true, 0, null, 1));
        hashMap3.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        hashMap3.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, 1));
        hashMap3.put("card_number", new TableInfo.Column("card_number", "TEXT", false, 0, null, 1));
        hashMap3.put("card_type", new TableInfo.Column("card_type", "TEXT", false, 0, null, 1));
        hashMap3.put("bonuses", new TableInfo.Column("bonuses", "REAL", true, 0, null, 1));
        hashMap3.put("is_block_orders_push", new TableInfo.Column("is_block_orders_push", "INTEGER", true, 0, null, 1));
        hashMap3.put("is_block_advert_push", new TableInfo.Column("is_block_advert_push", "INTEGER", true, 0, null, 1));
        hashMap3.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        hashMap3.put("profile_type", new TableInfo.Column("profile_type", "TEXT", false, 0, null, 1));
        HashSet foreignKeys3 = c.w(hashMap3, "email_confirmed", new TableInfo.Column("email_confirmed", "INTEGER", false, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet3 = new HashSet<>(0);
        TableInfo tableInfo5 = new TableInfo("client", hashMap3, foreignKeys3, hashSet3);
        TableInfo tableInfo6 = TableInfo.read(sqLiteConnection, "client");
        if (!tableInfo5.equals(tableInfo6)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("client(com.cyroren.pz.valueobject.Client).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6));
        }
        // Five columns for parameters; only id is in the key.
        HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(5);
        hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        hashMap4.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        hashMap4.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys4 = c.w(hashMap4, "version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
        TableInfo tableInfo7 = new TableInfo("parameters", hashMap4, foreignKeys4, hashSet4);
        TableInfo tableInfo8 = TableInfo.read(sqLiteConnection, "parameters");
        if (!tableInfo7.equals(tableInfo8)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("parameters(com.cyroren.pz.valueobject.Parameter).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8));
        }
        // Eight columns for faq, with version nullable and is_deleted not.
        HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(8);
        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap5.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        hashMap5.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        hashMap5.put("questions_list", new TableInfo.Column("questions_list", "TEXT", true, 0, null, 1));
        hashMap5.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        hashMap5.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        HashSet foreignKeys5 = c.w(hashMap5, "is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet5 = new HashSet<>(0);
        TableInfo tableInfo9 = new TableInfo("faq", hashMap5, foreignKeys5, hashSet5);
        TableInfo tableInfo10 = TableInfo.read(sqLiteConnection, "faq");
        if (!tableInfo9.equals(tableInfo10)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("faq(com.cyroren.pz.valueobject.Faq).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfo10));
        }
        // Sixteen columns for stores, the widest table apart from orders.
        HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(16);
        hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        hashMap6.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, 1));
        hashMap6.put("brand_logo_url", new TableInfo.Column("brand_logo_url", "TEXT", false, 0, null, 1));
        hashMap6.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        hashMap6.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, 1));
        hashMap6.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        hashMap6.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        hashMap6.put("is_cashless", new TableInfo.Column("is_cashless", "INTEGER", true, 0, null, 1));
        hashMap6.put("is_zoo", new TableInfo.Column("is_zoo", "INTEGER", true, 0, null, 1));
        hashMap6.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        hashMap6.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        hashMap6.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        hashMap6.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        hashMap6.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys6 = c.w(hashMap6, "how_to_find", new TableInfo.Column("how_to_find", "TEXT", false, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet6 = new HashSet<>(0);
        TableInfo tableInfo11 = new TableInfo("stores", hashMap6, foreignKeys6, hashSet6);
        TableInfo tableInfo12 = TableInfo.read(sqLiteConnection, "stores");
        if (!tableInfo11.equals(tableInfo12)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("stores(com.cyroren.pz.valueobject.Store).\n Expected:\n", tableInfo11, "\n Found:\n", tableInfo12));
        }
        // Two columns; token is the text primary key, so each token is stored once.
        HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(2);
        hashMap7.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, 1));
        HashSet foreignKeys7 = c.w(hashMap7, "is_hcm", new TableInfo.Column("is_hcm", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet7 = new HashSet<>(0);
        TableInfo tableInfo13 = new TableInfo("push_token", hashMap7, foreignKeys7, hashSet7);
        TableInfo tableInfo14 = TableInfo.read(sqLiteConnection, "push_token");
        if (!tableInfo13.equals(tableInfo14)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("push_token(com.cyroren.pz.valueobject.PushToken).\n Expected:\n", tableInfo13, "\n Found:\n", tableInfo14));
        }
        // Twenty columns for orders, matching its CREATE statement.
        HashMap<String, TableInfo.Column> hashMap8 = new HashMap<>(20);
        // id is key position 1; is_certificate below is position 2, giving the composite key.
        hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap8.put("display_number", new TableInfo.Column("display_number", "TEXT", true, 0, null, 1));
        hashMap8.put("store", new TableInfo.Column("store", "TEXT", false, 0, null, 1));
        hashMap8.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        hashMap8.put("total_amount", new TableInfo.Column("total_amount", "REAL", true, 0, null, 1));
        hashMap8.put("mod_total_amount", new TableInfo.Column("mod_total_amount", "REAL", false, 0, null, 1));
        hashMap8.put("delivery_cost", new TableInfo.Column("delivery_cost", "REAL", false, 0, null, 1));
        hashMap8.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0, null, 1));
        hashMap8.put("promo_email", new TableInfo.Column("promo_email", "TEXT", false, 0, null, 1));
        hashMap8.put("form_url", new TableInfo.Column("form_url", "TEXT", false, 0, null, 1));
        hashMap8.put("delivery_address", new TableInfo.Column("delivery_address", "TEXT", false, 0, null, 1));
        hashMap8.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        hashMap8.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        hashMap8.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        hashMap8.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, 1));
        hashMap8.put("share_link", new TableInfo.Column("share_link", "TEXT", false, 0, null, 1));
        hashMap8.put("sbolbank_invoice_id", new TableInfo.Column("sbolbank_invoice_id", "TEXT", false, 0, null, 1));
        hashMap8.put("merchant_login", new TableInfo.Column("merchant_login", "TEXT", false, 0, null, 1));
        hashMap8.put("api_key", new TableInfo.Column("api_key", "TEXT", false, 0, null, 1));
        // Position 2 marks is_certificate as the second part of the key after id.
        HashSet foreignKeys8 = c.w(hashMap8, "is_certificate", new TableInfo.Column("is_certificate", "INTEGER", true, 2, null, 1), 0);
        HashSet<TableInfo.Index> hashSet8 = new HashSet<>(0);
        TableInfo tableInfo15 = new TableInfo("orders", hashMap8, foreignKeys8, hashSet8);
        TableInfo tableInfo16 = TableInfo.read(sqLiteConnection, "orders");
        if (!tableInfo15.equals(tableInfo16)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("orders(com.cyroren.pz.valueobject.Order).\n Expected:\n", tableInfo15, "\n Found:\n", tableInfo16));
        }
        // Four columns for favorite_stores, keyed by store_id alone.
        HashMap<String, TableInfo.Column> hashMap9 = new HashMap<>(4);
        hashMap9.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 1, null, 1));
        hashMap9.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        hashMap9.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys9 = c.w(hashMap9, "is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet9 = new HashSet<>(0);
        TableInfo tableInfo17 = new TableInfo("favorite_stores", hashMap9, foreignKeys9, hashSet9);
        TableInfo tableInfo18 = TableInfo.read(sqLiteConnection, "favorite_stores");
        if (!tableInfo17.equals(tableInfo18)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("favorite_stores(com.cyroren.pz.valueobject.FavoriteStore).\n Expected:\n", tableInfo17, "\n Found:\n", tableInfo18));
        }
        // Ten columns for groups.
        HashMap<String, TableInfo.Column> hashMap10 = new HashMap<>(10);
        hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap10.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap10.put("is_main", new TableInfo.Column("is_main", "INTEGER", true, 0, null, 1));
        hashMap10.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, 1));
        hashMap10.put("root_id", new TableInfo.Column("root_id", "INTEGER", false, 0, null, 1));
        hashMap10.put("is_last", new TableInfo.Column("is_last", "INTEGER", true, 0, null, 1));
        hashMap10.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        // true here, unlike the version columns of the other tables, matching version INTEGER NOT
        // NULL in groups.
        hashMap10.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        hashMap10.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys10 = c.w(hashMap10, "image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1), 0);
        // Capacity 1 for the single index on groups.
        HashSet<TableInfo.Index> hashSet10 = new HashSet<>(1);
        // Index arguments are name, unique flag, columns and orders: not unique, one column
        // parent_id, ascending, as in the CREATE INDEX statement.
        hashSet10.add(new TableInfo.Index("index_groups_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
        TableInfo tableInfo19 = new TableInfo("groups", hashMap10, foreignKeys10, hashSet10);
        TableInfo tableInfo20 = TableInfo.read(sqLiteConnection, "groups");
        if (!tableInfo19.equals(tableInfo20)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("groups(com.cyroren.pz.valueobject.Group).\n Expected:\n", tableInfo19, "\n Found:\n", tableInfo20));
        }
        // Two columns; item_id is the key, so each item has at most one quantity row.
        HashMap<String, TableInfo.Column> hashMap11 = new HashMap<>(2);
        hashMap11.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys11 = c.w(hashMap11, "quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet11 = new HashSet<>(0);
        TableInfo tableInfo21 = new TableInfo("cart_items", hashMap11, foreignKeys11, hashSet11);
        TableInfo tableInfo22 = TableInfo.read(sqLiteConnection, "cart_items");
        if (!tableInfo21.equals(tableInfo22)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("cart_items(com.cyroren.pz.valueobject.CartItem).\n Expected:\n", tableInfo21, "\n Found:\n", tableInfo22));
        }
        // Three columns for favorite_items, keyed by item_id.
        HashMap<String, TableInfo.Column> hashMap12 = new HashMap<>(3);
        hashMap12.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, 1));
        hashMap12.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        HashSet foreignKeys12 = c.w(hashMap12, "is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet12 = new HashSet<>(0);
        TableInfo tableInfo23 = new TableInfo("favorite_items", hashMap12, foreignKeys12, hashSet12);
        TableInfo tableInfo24 = TableInfo.read(sqLiteConnection, "favorite_items");
        if (!tableInfo23.equals(tableInfo24)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("favorite_items(com.cyroren.pz.valueobject.FavoriteItem).\n Expected:\n", tableInfo23, "\n Found:\n", tableInfo24));
        }
        // Two columns for item_notify, keyed by item_id.
        HashMap<String, TableInfo.Column> hashMap13 = new HashMap<>(2);
        hashMap13.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, 1));
        HashSet foreignKeys13 = c.w(hashMap13, "is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet13 = new HashSet<>(0);
        TableInfo tableInfo25 = new TableInfo("item_notify", hashMap13, foreignKeys13, hashSet13);
        TableInfo tableInfo26 = TableInfo.read(sqLiteConnection, "item_notify");
        if (!tableInfo25.equals(tableInfo26)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("item_notify(com.cyroren.pz.valueobject.NotifyItem).\n Expected:\n", tableInfo25, "\n Found:\n", tableInfo26));
        }
        // Two columns for suggestions.
        HashMap<String, TableInfo.Column> hashMap14 = new HashMap<>(2);
        // Position 0: id is not part of this table's key, even though it is NOT NULL.
        hashMap14.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        // Position 1 makes name the whole key, matching PRIMARY KEY(`name`).
        HashSet foreignKeys14 = c.w(hashMap14, "name", new TableInfo.Column("name", "TEXT", true, 1, null, 1), 0);
        HashSet<TableInfo.Index> hashSet14 = new HashSet<>(0);
        TableInfo tableInfo27 = new TableInfo("suggestions", hashMap14, foreignKeys14, hashSet14);
        TableInfo tableInfo28 = TableInfo.read(sqLiteConnection, "suggestions");
        if (!tableInfo27.equals(tableInfo28)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("suggestions(com.cyroren.pz.valueobject.Suggestion).\n Expected:\n", tableInfo27, "\n Found:\n", tableInfo28));
        }
        // Nine columns for delivery_addresses.
        HashMap<String, TableInfo.Column> hashMap15 = new HashMap<>(9);
        hashMap15.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        hashMap15.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        // address_text is the sole key column, position 1; latitude, longitude and the rest stay
        // at 0.
        hashMap15.put("address_text", new TableInfo.Column("address_text", "TEXT", true, 1, null, 1));
        hashMap15.put("appartment", new TableInfo.Column("appartment", "INTEGER", false, 0, null, 1));
        hashMap15.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
        hashMap15.put("house_building", new TableInfo.Column("house_building", "TEXT", false, 0, null, 1));
        hashMap15.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        hashMap15.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys15 = c.w(hashMap15, "version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet15 = new HashSet<>(0);
        TableInfo tableInfo29 = new TableInfo("delivery_addresses", hashMap15, foreignKeys15, hashSet15);
        TableInfo tableInfo30 = TableInfo.read(sqLiteConnection, "delivery_addresses");
        if (!tableInfo29.equals(tableInfo30)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("delivery_addresses(com.cyroren.pz.valueobject.DeliveryAddress).\n Expected:\n", tableInfo29, "\n Found:\n", tableInfo30));
        }
        // Six columns for appeal_types.
        HashMap<String, TableInfo.Column> hashMap16 = new HashMap<>(6);
        hashMap16.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap16.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap16.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap16.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        hashMap16.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
        HashSet foreignKeys16 = c.w(hashMap16, "is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1), 0);
        HashSet<TableInfo.Index> hashSet16 = new HashSet<>(0);
        TableInfo tableInfo31 = new TableInfo("appeal_types", hashMap16, foreignKeys16, hashSet16);
        TableInfo tableInfo32 = TableInfo.read(sqLiteConnection, "appeal_types");
        if (!tableInfo31.equals(tableInfo32)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("appeal_types(com.cyroren.pz.valueobject.AppealType).\n Expected:\n", tableInfo31, "\n Found:\n", tableInfo32));
        }
        // Two columns, both in the key.
        HashMap<String, TableInfo.Column> hashMap17 = new HashMap<>(2);
        hashMap17.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 1, null, 1));
        // Position 2: city_id follows store_id in the composite key.
        HashSet foreignKeys17 = c.w(hashMap17, "city_id", new TableInfo.Column("city_id", "INTEGER", true, 2, null, 1), 0);
        HashSet<TableInfo.Index> hashSet17 = new HashSet<>(0);
        TableInfo tableInfo33 = new TableInfo("store_cities", hashMap17, foreignKeys17, hashSet17);
        TableInfo tableInfo34 = TableInfo.read(sqLiteConnection, "store_cities");
        if (!tableInfo33.equals(tableInfo34)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("store_cities(com.cyroren.pz.valueobject.StoreCity).\n Expected:\n", tableInfo33, "\n Found:\n", tableInfo34));
        }
        // One column; id is the whole table and its key.
        HashMap<String, TableInfo.Column> hashMap18 = new HashMap<>(1);
        HashSet foreignKeys18 = c.w(hashMap18, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
        HashSet<TableInfo.Index> hashSet18 = new HashSet<>(0);
        TableInfo tableInfo35 = new TableInfo("app_message", hashMap18, foreignKeys18, hashSet18);
        TableInfo tableInfo36 = TableInfo.read(sqLiteConnection, "app_message");
        if (!tableInfo35.equals(tableInfo36)) {
            return new RoomOpenDelegate.ValidationResult(false, c.r("app_message(com.cyroren.pz.valueobject.AppMessage).\n Expected:\n", tableInfo35, "\n Found:\n", tableInfo36));
        }
        // One column; advert_id is the whole table and its key.
        HashMap<String, TableInfo.Column> hashMap19 = new HashMap<>(1);
        HashSet foreignKeys19 = c.w(hashMap19, "advert_id", new TableInfo.Column("advert_id", "INTEGER", true, 1, null, 1), 0);
        HashSet<TableInfo.Index> hashSet19 = new HashSet<>(0);
        TableInfo tableInfo37 = new TableInfo("showed_advert_banners", hashMap19, foreignKeys19, hashSet19);
        TableInfo tableInfo38 = TableInfo.read(sqLiteConnection, "showed_advert_banners");
        // Last table: the test is inverted so a match returns the overall success result, true
        // with no message.
        if (tableInfo37.equals(tableInfo38)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        // Reached only when showed_advert_banners differs, reporting it in the same
        // expected-versus-found form as the other tables.
        return new RoomOpenDelegate.ValidationResult(false, c.r("showed_advert_banners(com.cyroren.pz.valueobject.AdvertBannerWithItems).\n Expected:\n", tableInfo37, "\n Found:\n", tableInfo38));
    }
}
