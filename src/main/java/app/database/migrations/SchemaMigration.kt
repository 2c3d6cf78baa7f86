/*
 * Applies one fixed batch of SQLite schema or data changes to a Room database, picking the batch
 * by step rather than by the start and end versions handed to the Migration base class. Room calls
 * migrate with the open database when it upgrades across startVersion to endVersion, so each
 * instance runs exactly one branch. Several instances must be registered to cover a chain of
 * upgrades. Some branches read tables or columns that other branches create, such as the sba_meta
 * rebuild that copies the sdkVersion column. An SQL error from any execSQL call propagates out of
 * migrate.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cyroren.pz.valueobject.FavoriteItem

// step selects which of the schema changes below this migration applies
class SchemaMigration(startVersion: Int, endVersion: Int, val step: Int) :
    Migration(
        startVersion,
        endVersion
    ) {
    /**
     * Statements within a branch run in the order written, and later statements in a branch often
     * depend on earlier ones having succeeded.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Any step value not listed, including negative numbers or values above 24, runs the else
        // branch.
        when (step) {
            0 -> {
                // SQLite only accepts a NOT NULL column added by ALTER TABLE when it has a
                // default, and existing rows receive that default.
                database.execSQL("ALTER TABLE `sba_meta` ADD COLUMN `sdkVersion` TEXT NOT NULL DEFAULT ''")
            }

            1 -> {
                // IF NOT EXISTS turns the create into a no-op when the table is already present.
                // The two foreign keys point at sba_meta and sba_profile.
                database.execSQL("CREATE TABLE IF NOT EXISTS `sba_perfmon_network` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meta_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL, `geo_latitude` TEXT, `geo_longitude` TEXT, `cellular_provider` TEXT, `battery_level` TEXT, `connection_type` TEXT, `internal_ip` TEXT, `wifi_name` TEXT, `client` TEXT NOT NULL, `path` TEXT NOT NULL, `host` TEXT NOT NULL, `request_type` TEXT NOT NULL, `response_code` TEXT NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `vpn` INTEGER NOT NULL, `internet` INTEGER NOT NULL, `foreground` INTEGER NOT NULL, `exception` TEXT NOT NULL, `message` TEXT NOT NULL, `comment` TEXT NOT NULL, `request_size` INTEGER, `request_time` INTEGER, `response_size` INTEGER, `response_time` INTEGER, `duration` INTEGER, `connection_time` INTEGER, `ram_free` INTEGER, `disk_free` INTEGER, `cpu_used` INTEGER, FOREIGN KEY(`meta_id`) REFERENCES `sba_meta`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`profile_id`) REFERENCES `sba_profile`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Indexes on both foreign key columns keep lookups by meta or profile from
                // scanning the whole table.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_network_meta_id` ON `sba_perfmon_network` (`meta_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_network_profile_id` ON `sba_perfmon_network` (`profile_id`)")
                // SQLite cannot change an existing table's definition in place, so sba_meta is
                // rebuilt: create a new table, copy the rows, drop the old table, then rename.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_sba_meta` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiKey` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `deviceVendor` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `deviceMemorySize` TEXT NOT NULL, `operationSystemVersion` TEXT NOT NULL, `systemLanguage` TEXT NOT NULL, `screenSize` TEXT NOT NULL, `applicationName` TEXT NOT NULL, `deviceAbi` TEXT NOT NULL, `customIdentifiers` TEXT)")
                // Every column is copied by name, so sba_meta must already have sdkVersion (added
                // by step 0) or this insert fails; _id values are kept, so rows that reference
                // them stay valid.
                database.execSQL("INSERT INTO `_new_sba_meta` (`_id`,`apiKey`,`sdkVersion`,`deviceVendor`,`deviceModel`,`deviceMemorySize`,`operationSystemVersion`,`systemLanguage`,`screenSize`,`applicationName`,`deviceAbi`,`customIdentifiers`) SELECT `_id`,`apiKey`,`sdkVersion`,`deviceVendor`,`deviceModel`,`deviceMemorySize`,`operationSystemVersion`,`systemLanguage`,`screenSize`,`applicationName`,`deviceAbi`,`customIdentifiers` FROM `sba_meta`")
                // The drop must follow the copy, and must happen before the rename so that the
                // name sba_meta is free.
                database.execSQL("DROP TABLE `sba_meta`")
                database.execSQL("ALTER TABLE `_new_sba_meta` RENAME TO `sba_meta`")

            }
            2 -> {
                // Each timing event row links to one meta row and one profile row, mirroring the
                // network table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `sba_perfmon_timing_events` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meta_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL, `event_action` TEXT NOT NULL, `properties_map` TEXT, FOREIGN KEY(`meta_id`) REFERENCES `sba_meta`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`profile_id`) REFERENCES `sba_profile`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_timing_events_meta_id` ON `sba_perfmon_timing_events` (`meta_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_timing_events_profile_id` ON `sba_perfmon_timing_events` (`profile_id`)")
                // Timing points belong to a timing event through timing_event_id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `sba_perfmon_timing_points` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timing_event_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `time_stamp` TEXT NOT NULL, `index` INTEGER NOT NULL, `vpn` INTEGER NOT NULL, `internet` INTEGER NOT NULL, `connection_type` TEXT, `cellular_provider` TEXT, `foreground` INTEGER NOT NULL, `internal_ip` TEXT, `geo_latitude` TEXT, `geo_longitude` TEXT, `battery_level` TEXT, `free_ram` INTEGER, `free_hdd` INTEGER, `fps` TEXT, `properties_map` TEXT, FOREIGN KEY(`timing_event_id`) REFERENCES `sba_perfmon_timing_events`(`_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_sba_perfmon_timing_points_timing_event_id` ON `sba_perfmon_timing_points` (`timing_event_id`)")
            }

            3 -> {
                // Both columns are nullable with a NULL default, so existing network rows get NULL
                // in each.
                database.execSQL("ALTER TABLE `sba_perfmon_network` ADD COLUMN `response_headers` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `sba_perfmon_network` ADD COLUMN `queries` TEXT DEFAULT NULL")
            }

            4 -> {
                // IF EXISTS lets this branch succeed whether or not news is present.
                database.execSQL("DROP TABLE IF EXISTS news")
            }



            5 -> {
                // The new column is nullable, so existing store rows get NULL.
                database.execSQL("ALTER TABLE stores ADD column how_to_find TEXT")
                // There is no WHERE clause, so the version of every store row becomes null.
                database.execSQL("UPDATE stores SET version = null")

            }

            6 -> {
                // Three nullable text columns are added one at a time, because SQLite's ALTER
                // TABLE adds only one column per statement.
                database.execSQL("ALTER TABLE orders ADD column sbolbank_invoice_id TEXT")
                database.execSQL("ALTER TABLE orders ADD column merchant_login TEXT")
                database.execSQL("ALTER TABLE orders ADD column api_key TEXT")
            }

            7 -> {
                database.execSQL("DROP TABLE IF EXISTS regions")

                // The city table is recreated under a new name with a single-column primary key.
                database.execSQL("CREATE TABLE IF NOT EXISTS new_current_city (id INTEGER NOT NULL, name TEXT NOT NULL, timezone INTEGER NOT NULL, is_show_bonus_programm INTEGER NOT NULL, PRIMARY KEY(id))")
                // Only cities with a matching current_city row are kept. For example, cities 1, 2
                // and 3 with current_city.city_id = 2 yield one row, id 2. An empty current_city
                // yields an empty table, and two current_city rows with the same city_id break the
                // primary key and make the insert fail.
                database.execSQL("INSERT INTO new_current_city (id, name, timezone, is_show_bonus_programm) "
                        + "SELECT c.id, c.name, c.timezone, c.is_show_bonus_programm "
                        + "FROM cities c " + "JOIN current_city "
                        + "ON current_city.city_id == c.id")
                // Both source tables are dropped only after the copy, because the insert reads
                // from them.
                database.execSQL("DROP TABLE IF EXISTS cities")
                database.execSQL("DROP TABLE IF EXISTS current_city")
            }

            8 -> {
                // Dropping before recreating discards every existing store row, so the new
                // definition starts empty.
                database.execSQL("DROP TABLE IF EXISTS stores")

                database.execSQL("CREATE TABLE IF NOT EXISTS stores (id INTEGER NOT NULL, address TEXT NOT NULL, brand_name TEXT, brand_logo_url TEXT, phone TEXT, schedule TEXT, latitude REAL NOT NULL, longitude REAL NOT NULL, is_cashless INTEGER NOT NULL, is_zoo INTEGER NOT NULL, email TEXT, sort INTEGER NOT NULL, is_deleted INTEGER NOT NULL, version INTEGER, is_favorite INTEGER NOT NULL, how_to_find TEXT, PRIMARY KEY(id))")
                // The composite key allows a store in many cities, but the same store and city
                // pair only once.
                database.execSQL("CREATE TABLE IF NOT EXISTS store_cities (store_id INTEGER NOT NULL, city_id INTEGER NOT NULL, PRIMARY KEY(store_id, city_id))")
            }

            9 -> {
                // These drops lack IF EXISTS, so execSQL throws if any of the five tables is
                // absent.
                database.execSQL("DROP TABLE specials")
                database.execSQL("DROP TABLE specials_items")
                database.execSQL("DROP TABLE specials_cities")
                database.execSQL("DROP TABLE specials_groups")
                database.execSQL("DROP TABLE home_banners")

            }

            10 -> {
                // The table holds only ids.
                database.execSQL("CREATE TABLE IF NOT EXISTS app_message (id INTEGER NOT NULL, PRIMARY KEY(id))")
            }

            11 -> {
                // Every store row is removed, with no WHERE clause.
                database.execSQL("DELETE FROM stores")
                // The version of every order is cleared.
                database.execSQL("UPDATE orders SET version = null")
            }

            12 -> {
                // The new column is nullable, so existing city rows get NULL.
                database.execSQL("ALTER TABLE new_current_city ADD column is_available_chat INTEGER")
            }

            13 -> {
                // SQLite gives DOUBLE the REAL affinity, and existing rows get NULL coordinates.
                database.execSQL("ALTER TABLE new_current_city ADD column latitude DOUBLE")
                database.execSQL("ALTER TABLE new_current_city ADD column longitude DOUBLE")
            }

            14 -> {
                // The token is the primary key, so each token can be stored only once.
                database.execSQL("CREATE TABLE IF NOT EXISTS push_token (token TEXT NOT NULL, is_hcm INTEGER NOT NULL, PRIMARY KEY(token))")
            }

            15 -> {
                // Existing city rows get a NULL phone.
                database.execSQL("ALTER TABLE new_current_city ADD column phone TEXT")
            }

            16 -> {
                // One row per advert id, since it is the primary key.
                database.execSQL("CREATE TABLE IF NOT EXISTS showed_advert_banners (advert_id INTEGER NOT NULL, PRIMARY KEY(advert_id))")
            }

            17 -> {
                // The new column is nullable, and existing rows get NULL.
                database.execSQL("ALTER TABLE appeal_types ADD column email TEXT")

                // The version of every appeal type row is cleared.
                database.execSQL("UPDATE appeal_types SET version = null")
            }

            18 -> {
                // The key is the pair (id, is_certificate), so the same id may appear twice when
                // is_certificate differs.
                database.execSQL("CREATE TABLE IF NOT EXISTS orders (id INTEGER NOT NULL, display_number TEXT NOT NULL, store TEXT, status TEXT NOT NULL, total_amount REAL NOT NULL, mod_total_amount REAL, delivery_cost REAL, payment_type TEXT, promo_email TEXT, form_url TEXT, delivery_address TEXT, sort INTEGER NOT NULL, version INTEGER, is_deleted INTEGER NOT NULL, items TEXT, is_certificate INTEGER NOT NULL, PRIMARY KEY(id, is_certificate))")
            }

            19 -> {
                // apply makes database the receiver, so each bare execSQL below runs against it.
                database.apply {
                    execSQL("CREATE TABLE IF NOT EXISTS favorite_stores (store_id INTEGER NOT NULL, version INTEGER, is_deleted INTEGER NOT NULL, is_synced INTEGER NOT NULL, PRIMARY KEY(store_id))")

                    // Stores
                    execSQL("ALTER TABLE stores ADD COLUMN brand_logo_url TEXT")
                    // The version of every store row is cleared.
                    execSQL("UPDATE stores SET version = NULL")
                    // These three indexes have no IF NOT EXISTS, so an index already holding one
                    // of these names makes execSQL throw.
                    execSQL("CREATE INDEX index_stores_id ON stores (id)")
                    execSQL("CREATE INDEX index_stores_city_id ON stores (city_id)")
                    execSQL("CREATE INDEX index_stores_is_deleted ON stores (is_deleted)")

                    // Specials
                    execSQL("CREATE TABLE IF NOT EXISTS specials (id INTEGER NOT NULL, title TEXT NOT NULL, preview_descr TEXT, preview_image_url TEXT, preview_image_ratio REAL, detail_descr_under TEXT, detail_image_url TEXT, detail_image_ratio REAL, is_main INTEGER NOT NULL, date_publish INTEGER NOT NULL, active_days INTEGER NOT NULL, sort INTEGER NOT NULL, group_id INTEGER, version INTEGER NOT NULL, is_deleted INTEGER NOT NULL, PRIMARY KEY(id))")

                    // specials_items has no foreign key, unlike specials_cities.
                    execSQL("CREATE TABLE IF NOT EXISTS specials_items (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, special_id INTEGER NOT NULL, item_id INTEGER NOT NULL)")
                    // When SQLite foreign key enforcement is on, updating or deleting a special
                    // cascades to its city rows, and the deferred check runs at commit rather than
                    // per statement.
                    execSQL("CREATE TABLE IF NOT EXISTS specials_cities (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, special_id INTEGER NOT NULL, city_id INTEGER NOT NULL, FOREIGN KEY(special_id) REFERENCES specials(id) ON UPDATE CASCADE ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
                    // Group ids are supplied by the caller, not autoincremented.
                    execSQL("CREATE TABLE IF NOT EXISTS specials_groups (id INTEGER NOT NULL, title TEXT NOT NULL, version INTEGER NOT NULL, is_deleted INTEGER NOT NULL, PRIMARY KEY(id))")
                    // The index matches the foreign key column, so cascades can find child rows
                    // without a full scan.
                    execSQL("CREATE INDEX IF NOT EXISTS index_specials_cities_special_id ON specials_cities (special_id)")

                    // The item and special references are plain nullable integers, with no foreign
                    // keys.
                    execSQL("CREATE TABLE IF NOT EXISTS home_banners (id INTEGER NOT NULL, item_id INTEGER, special_id INTEGER, sort INTEGER NOT NULL, is_deleted INTEGER NOT NULL, image_url TEXT NOT NULL, version INTEGER, PRIMARY KEY(id))")

                    // parent_id and root_id are nullable, and the index on parent_id supports
                    // finding child groups.
                    execSQL("CREATE TABLE IF NOT EXISTS groups (id INTEGER NOT NULL, name TEXT NOT NULL, is_main INTEGER NOT NULL, parent_id INTEGER, root_id INTEGER, is_last INTEGER NOT NULL, sort INTEGER NOT NULL, version INTEGER NOT NULL, is_deleted INTEGER NOT NULL, image_url TEXT, PRIMARY KEY(id))")
                    execSQL("CREATE INDEX IF NOT EXISTS index_groups_parent_id ON groups (parent_id)")

                    // Each item appears at most once, with its quantity held in the row.
                    execSQL("CREATE TABLE IF NOT EXISTS cart_items (item_id INTEGER NOT NULL, quantity INTEGER NOT NULL, PRIMARY KEY(item_id))")

                    // favorite_items has no is_synced column, unlike favorite_stores above.
                    execSQL("CREATE TABLE IF NOT EXISTS favorite_items (item_id INTEGER NOT NULL, version INTEGER, is_deleted INTEGER NOT NULL, PRIMARY KEY(item_id))")

                    // Each item has a single notify flag row.
                    execSQL("CREATE TABLE IF NOT EXISTS item_notify (item_id INTEGER NOT NULL, is_active INTEGER NOT NULL, PRIMARY KEY(item_id))")
                    // The key is name, not id, so two suggestions with the same name conflict,
                    // while repeated ids are allowed.
                    execSQL("CREATE TABLE IF NOT EXISTS suggestions (id INTEGER NOT NULL, name TEXT NOT NULL, PRIMARY KEY(name))")

                    // address delivery entity
                    execSQL("CREATE TABLE IF NOT EXISTS delivery_addresses (latitude REAL NOT NULL, longitude REAL NOT NULL, address_text TEXT NOT NULL, appartment INTEGER, comment TEXT, house_building TEXT, is_deleted INTEGER NOT NULL, city_id INTEGER NOT NULL, version INTEGER, PRIMARY KEY(address_text))")
                }
            }

            // run executes its block after the create statement returns; the block ignores that
            // result and uses database directly.
            20 -> database.execSQL("CREATE TABLE IF NOT EXISTS appeal_types (id INTEGER NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, version INTEGER, is_deleted INTEGER NOT NULL, PRIMARY KEY(id))")
                    .run {
                        // Every favorite item row is removed.
                        database.execSQL("DELETE FROM favorite_items")
                        // The tag value is the runtime simple name of the FavoriteItem class,
                        // interpolated into the SQL text, so only last_success rows with that
                        // exact tag are deleted.
                        database.execSQL("DELETE FROM last_success where tag = '${FavoriteItem::class.simpleName}'")
                    }

            21 -> {
                // Existing client rows get NULL in cardType.
                database.execSQL("ALTER TABLE client ADD COLUMN cardType TEXT")
            }

            22 -> {
                // Existing client rows get NULL in message.
                database.execSQL("ALTER TABLE client ADD COLUMN message TEXT")
            }

            23 -> {
                // Dropping the table first discards all client rows, including the cardType and
                // message columns added by steps 21 and 22.
                database.execSQL("DROP TABLE client")
                // The recreated table uses card_type rather than cardType.
                database.execSQL("CREATE TABLE IF NOT EXISTS client (id INTEGER NOT NULL, name TEXT, phone TEXT NOT NULL, email TEXT, birth_date INTEGER NOT NULL, gender TEXT, photo_url TEXT, card_number TEXT, card_type TEXT, bonuses REAL NOT NULL, is_block_orders_push INTEGER NOT NULL, is_block_advert_push INTEGER NOT NULL, message TEXT, profile_type TEXT, PRIMARY KEY(id))")
            }

            // Only cart rows whose quantity is exactly zero are removed; rows with any other
            // quantity stay.
            24 -> database.execSQL("DELETE FROM cart_items WHERE quantity = 0")

            else -> {
                // Existing orders get NULL in share_link.
                database.execSQL("ALTER TABLE orders ADD column share_link TEXT")
                // The version of every order is cleared.
                database.execSQL("UPDATE orders SET version = null")
                // The new column is nullable, so existing client rows get NULL.
                database.execSQL("ALTER TABLE client ADD column email_confirmed INTEGER")
            }
        }
    }

}
