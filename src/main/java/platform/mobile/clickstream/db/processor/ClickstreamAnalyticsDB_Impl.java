/*
 * Concrete Room database that builds the open helper from the schema hashes, registers the eleven
 * tables for invalidation tracking, and lazily creates one instance of each data-access object.
 * All four DAO getters use double-checked locking on this object, with volatile fields so that a
 * published instance is seen fully built. clearAllTables empties every table in one transaction,
 * then checkpoints the write-ahead log and vacuums. The auto-migration list and the empty spec and
 * converter sets must stay in step with the annotations on ClickstreamAnalyticsDB.
 */
package platform.mobile.clickstream.db.processor;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.migrations.SchemaCallback;
import app.database.migrations.SchemaMigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.injection2.AnalyticsStateStore;
import app.injection2.AppInjector;
import app.injection2.CrashCleanupDao;
import app.injection2.CrashDeleteQueries;
import app.injection2.EntityInserter;
import app.injection2.PerfmonDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClickstreamAnalyticsDB_Impl extends ClickstreamAnalyticsDB {
   // Written once inside synchronized blocks and read without a lock, hence volatile.
   public volatile CrashCleanupDao sessionDao;
   public volatile AppInjector profileDao;
   public volatile AnalyticsStateStore metaDao;
   public volatile PerfmonDao crashDao;

   // Static accessors for the protected callback list and database of RoomDatabase.
   public static List getCallbacks(ClickstreamAnalyticsDB_Impl impl) {
      return impl.mCallbacks;
   }

   public static List getCallbackList(ClickstreamAnalyticsDB_Impl impl) {
      return impl.mCallbacks;
   }

   // Replaces the database handle directly, without going through the open helper.
   public static void setDatabase(ClickstreamAnalyticsDB_Impl impl, SupportSQLiteDatabase database) {
      impl.mDatabase = database;
   }

   public static List getRegisteredCallbacks(ClickstreamAnalyticsDB_Impl impl) {
      return impl.mCallbacks;
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // The names must match the entity tables; observers are notified only for these, and the
      // empty maps mean no shadow tables or views.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "sba_data", "sba_crashes", "sba_crashes_throwables", "sba_crashes_throwables_stacktrace", "sba_crashes_thread_snapshots", "sba_crashes_thread_snapshot_stacktrace", "sba_perfmon_network", "sba_perfmon_timing_events", "sba_perfmon_timing_points", "sba_profile", "sba_meta");
   }

   @Override
   public final void clearAllTables() {
      // Throws when called on the main thread, because the deletes below block.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         // Defers foreign key checks to commit, so the deletes may run in any order, such as
         // sba_crashes before sba_crashes_thread_snapshot_stacktrace.
         _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
         _db.execSQL("DELETE FROM `sba_data`");
         _db.execSQL("DELETE FROM `sba_crashes_throwables_stacktrace`");
         _db.execSQL("DELETE FROM `sba_crashes_throwables`");
         _db.execSQL("DELETE FROM `sba_crashes_thread_snapshots`");
         _db.execSQL("DELETE FROM `sba_crashes`");
         _db.execSQL("DELETE FROM `sba_crashes_thread_snapshot_stacktrace`");
         _db.execSQL("DELETE FROM `sba_perfmon_network`");
         _db.execSQL("DELETE FROM `sba_perfmon_timing_points`");
         _db.execSQL("DELETE FROM `sba_perfmon_timing_events`");
         _db.execSQL("DELETE FROM `sba_profile`");
         _db.execSQL("DELETE FROM `sba_meta`");
         super.setTransactionSuccessful();
      } finally {
         // Runs even when a delete throws; without setTransactionSuccessful having run, the
         // transaction is rolled back.
         super.endTransaction();
         // Flushes the write-ahead log into the main file before VACUUM, so the freed space is
         // reclaimed.
         Cursor cursor = _db.query("PRAGMA wal_checkpoint(FULL)");
         cursor.close();
         // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
         // outer one.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // On open, Room checks the stored schema hash against these strings to detect a schema that
      // differs from this build.
      RoomOpenHelper _openHelper = new RoomOpenHelper(config, new SchemaCallback(this), "4c755016a172baf040b98658553d889b", "ef902607731b5f0b9c172e7d25b85e7c");
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
      // The configured factory decides the concrete helper; it gets the context, the database name
      // and the Room callback.
      SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }

   @Override
   public final CrashCleanupDao getSessionDao() {
      // Fast path without locking once the instance exists; the second null check inside the lock
      // stops two threads from each creating one.
      if (this.sessionDao != null) {
         return this.sessionDao;
      } else {
         synchronized(this) {
            if (this.sessionDao == null) {
               this.sessionDao = new CrashCleanupDao(this);
            }

            return this.sessionDao;
         }
      }
   }

   @Override
   public final AppInjector getProfileDao() {
      if (this.profileDao != null) {
         return this.profileDao;
      } else {
         synchronized(this) {
            if (this.profileDao == null) {
               this.profileDao = new AppInjector(this);
            }

            return this.profileDao;
         }
      }
   }

   // Same double-checked pattern, except the store is assembled field by field before metaDao is
   // assigned.
   @Override
   public final AnalyticsStateStore getMetaDao() {
      if (this.metaDao != null) {
         return this.metaDao;
      } else {
         synchronized(this) {
            if (this.metaDao == null) {
               AnalyticsStateStore store = new AnalyticsStateStore();
               store.flags = this;
               store.source = new EntityInserter(this, 6);
               store.queue = new EntityInserter(this, 7);
               store.table = new CrashDeleteQueries(this, 11);
               store.subTable = new CrashDeleteQueries(this, 12);
               // Assigned only after all five fields are set, so a thread taking the fast path
               // never sees a half-filled store.
               this.metaDao = store;
            }

            return this.metaDao;
         }
      }
   }

   @Override
   public final PerfmonDao getCrashDao() {
      if (this.crashDao != null) {
         return this.crashDao;
      } else {
         synchronized(this) {
            if (this.crashDao == null) {
               this.crashDao = new PerfmonDao(this);
            }

            return this.crashDao;
         }
      }
   }

   // One SchemaMigration per annotated step, in ascending order from 15 to 19; the specs map is
   // not read, since no step requires a spec.
   @Override
   public final List getAutoMigrations(Map autoMigrationSpecs) {
      ArrayList _autoMigrations = new ArrayList();
      _autoMigrations.add(new SchemaMigration(15, 16, 0));
      _autoMigrations.add(new SchemaMigration(16, 17, 1));
      _autoMigrations.add(new SchemaMigration(17, 18, 2));
      _autoMigrations.add(new SchemaMigration(18, 19, 3));
      return _autoMigrations;
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      // Empty because no auto-migration declares a spec class.
      HashSet _specsSet = new HashSet();
      return _specsSet;
   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap _typeConvertersMap = new HashMap();
      // Each DAO class maps to an empty list, so none needs a type converter supplied at build
      // time.
      _typeConvertersMap.put(AnalyticsStateStore.class, Collections.emptyList());
      _typeConvertersMap.put(AppInjector.class, Collections.emptyList());
      _typeConvertersMap.put(CrashCleanupDao.class, Collections.emptyList());
      _typeConvertersMap.put(PerfmonDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }
}
