/*
 * Room database declaration over eleven entity tables at schema version 19, with automatic
 * migrations chaining 15 to 19 and three type converter classes. Its four abstract getters hand
 * out the data-access objects, and ClickstreamAnalyticsDB_Impl supplies them together with the
 * table list, clearing logic and open helper. Each getter returns the type it declares, whatever
 * its name suggests, so callers pick by return type.
 */
package platform.mobile.clickstream.db.processor;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.db.ClickstreamThrowableDBEntity;
import app.db.CrashDataDBEntity;
import app.db.EventDataDBEntity;
import app.db.StackTraceElementToThrowableDBEntity;
import app.db.ThreadSnapshotDBEntity;
import app.db.StackTraceElementToThreadSnapshotDBEntity;
import app.db.PerfmonNetworkDataDBEntity;
import app.db.TimingEventDBEntity;
import app.db.TimingPointDBEntity;
import app.db.ProfileDBEntity;
import app.db.MetaDBEntity;

import app.injection2.AppInjector;
import app.injection2.AnalyticsStateStore;
import app.injection2.CrashCleanupDao;
import app.injection2.PerfmonDao;

import app.security2.AppContextHolder;
import app.security2.AndroidUtils;
import app.storage.CryptoUtil;

/**
 * Raising version needs a matching AutoMigration entry here and in getAutoMigrations of the
 * implementation; stored versions below 15 have no migration listed.
 */
@Database(
   autoMigrations = {@AutoMigration(
   from = 15,
   to = 16
), @AutoMigration(
   from = 16,
   to = 17
), @AutoMigration(
   from = 17,
   to = 18
), @AutoMigration(
   from = 18,
   to = 19
)},
   entities = {EventDataDBEntity.class, CrashDataDBEntity.class, ClickstreamThrowableDBEntity.class, StackTraceElementToThrowableDBEntity.class, ThreadSnapshotDBEntity.class, StackTraceElementToThreadSnapshotDBEntity.class, PerfmonNetworkDataDBEntity.class, TimingEventDBEntity.class, TimingPointDBEntity.class, ProfileDBEntity.class, MetaDBEntity.class},
   version = 19
)
@TypeConverters({AppContextHolder.class, CryptoUtil.class, AndroidUtils.class})
public abstract class ClickstreamAnalyticsDB extends RoomDatabase {
   // Implemented lazily in ClickstreamAnalyticsDB_Impl, which returns the same instance on every
   // later call.
   public abstract CrashCleanupDao getSessionDao();

   public abstract AppInjector getProfileDao();

   public abstract AnalyticsStateStore getMetaDao();

   public abstract PerfmonDao getCrashDao();
}
