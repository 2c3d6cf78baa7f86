/*
 * Concrete PushDB with a single table. Clearing and invalidation tracking name only ShowedPush,
 * opening goes through PushDbOpenDelegate, the auto-migration list and spec set are empty, and
 * ViewRegistrar is declared as needing no type converters. ShowedPush is also an entity of
 * CarrotSdkDB, so each database keeps its own ShowedPush table and clearing one leaves the other
 * untouched. The one DAO is created lazily under the instance lock.
 */
package io.jaldafen.android.data.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database2.PushDbOpenDelegate;

import app.inject.provider.ViewRegistrar;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushDB_Impl extends PushDB {
  public static final int DATABASE_INDEX = 0;

  // Volatile so the unlocked read in getShowedPushDao sees a fully constructed registrar.
  public volatile ViewRegistrar _showedPushDao;

  @Override
  public final void clearAllTables() {
    performClear(false, "ShowedPush");
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "ShowedPush");
  }

  @Override
  public final RoomOpenDelegateMarker createOpenDelegate() {
    final RoomOpenDelegateMarker _openDelegate = new PushDbOpenDelegate(this);
    return _openDelegate;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ViewRegistrar.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ViewRegistrar getShowedPushDao() {
    // Double-checked locking: only the first caller to find null builds the ViewRegistrar, and
    // every later caller gets that same object.
    if (_showedPushDao != null) {
      return _showedPushDao;
    } else {
      synchronized(this) {
        if(_showedPushDao == null) {
          _showedPushDao = new ViewRegistrar(this);
        }
        return _showedPushDao;
      }
    }
  }
}
