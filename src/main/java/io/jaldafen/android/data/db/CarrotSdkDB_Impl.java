/*
 * Concrete CarrotSdkDB. It names the tables used for clearing and change tracking, hands opening
 * to CarrotSdkDbOpenDelegate, declares no auto-migrations, and lists which classes need no type
 * converters. Each abstract DAO getter is backed by a volatile field and filled lazily with
 * double-checked locking on this instance, so each DAO is built at most once per database and then
 * shared. Most DAOs are built by passing the database to a constructor. Lazy and SavedFileDao are
 * instead assembled by setting their database and insert-adapter fields.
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

import app.database2.CarrotSdkDbOpenDelegate;

import app.db.insert.MultiEntityInsertAdapter;
import savedfiles.SavedFileDao;

import app.inject.provider.AnalyticsBridge;
import storage.ClosedMessageDao;
import storage.ClosedMessageEntity;
import storage.ExpirationMessageDao;
import app.inject.provider.GfPolynomial;
import app.inject.provider.Lazy;
import app.inject.provider.ViewRegistrar;

import app.core.net.TaggedServiceHolder;

import app.trigger.db.TriggerDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarrotSdkDB_Impl extends CarrotSdkDB {
  public static final int DATABASE_INDEX = 0;

  // Each DAO field is volatile so the unlocked read at the top of its getter sees a completely
  // built object.
  public volatile ClosedMessageDao _closedMessageDao;

  public volatile ExpirationMessageDao _expirationMessageDao;

  public volatile GfPolynomial _gfPolynomialDao;

  public volatile TaggedServiceHolder _taggedServiceHolderDao;

  public volatile Lazy _lazyDao;

  public volatile SavedFileDao _savedFileDao;

  public volatile AnalyticsBridge _analyticsBridgeDao;

  public volatile TriggerDao _triggerDao;

  @Override
  public final void clearAllTables() {
    // These table names must match the entity tables. A table left off this list keeps its rows
    // when clearAllTables runs.
    performClear(false, "ReadMessage", "SendingMessageToBroadcastReceiver", "SavedFile", "ClosedMessage", "ExpirationMessage", "FailSendingMessage", "ShowedPush", "PopUpDbEntity", "TriggerDbEntity", "bot_actions");
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views. Invalidation is
    // therefore tracked only on the ten tables named below, which should stay in step with the
    // list in clearAllTables.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "ReadMessage", "SendingMessageToBroadcastReceiver", "SavedFile", "ClosedMessage", "ExpirationMessage", "FailSendingMessage", "ShowedPush", "PopUpDbEntity", "TriggerDbEntity", "bot_actions");
  }

  @Override
  public final RoomOpenDelegateMarker createOpenDelegate() {
    // Schema creation and validation on open are delegated to CarrotSdkDbOpenDelegate, which
    // receives this database.
    final RoomOpenDelegateMarker _openDelegate = new CarrotSdkDbOpenDelegate(this);
    return _openDelegate;
  }

  @Override
  public final ClosedMessageDao getClosedMessageDao() {
    // Fast path with no locking. On null, the synchronized block checks again, so two racing
    // threads create one ClosedMessageDao and both return it. The other getters repeat this
    // pattern.
    if (_closedMessageDao != null) {
      return _closedMessageDao;
    } else {
      synchronized(this) {
        if(_closedMessageDao == null) {
          _closedMessageDao = new ClosedMessageDao(this);
        }
        return _closedMessageDao;
      }
    }
  }

  @Override
  public final ExpirationMessageDao getExpirationMessageDao() {
    if (_expirationMessageDao != null) {
      return _expirationMessageDao;
    } else {
      synchronized(this) {
        if(_expirationMessageDao == null) {
          _expirationMessageDao = new ExpirationMessageDao(this);
        }
        return _expirationMessageDao;
      }
    }
  }

  @Override
  public final GfPolynomial getGfPolynomialDao() {
    if (_gfPolynomialDao != null) {
      return _gfPolynomialDao;
    } else {
      synchronized(this) {
        if(_gfPolynomialDao == null) {
          _gfPolynomialDao = new GfPolynomial(this);
        }
        return _gfPolynomialDao;
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map argument is never read.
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
    // Every key maps to an empty list, telling Room that none of these classes needs a type
    // converter instance provided.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(Lazy.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AnalyticsBridge.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SavedFileDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ClosedMessageEntity.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExpirationMessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GfPolynomial.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ViewRegistrar.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TaggedServiceHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TriggerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ClosedMessageDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final TaggedServiceHolder getTaggedServiceHolderDao() {
    if (_taggedServiceHolderDao != null) {
      return _taggedServiceHolderDao;
    } else {
      synchronized(this) {
        if(_taggedServiceHolderDao == null) {
          _taggedServiceHolderDao = new TaggedServiceHolder(this);
        }
        return _taggedServiceHolderDao;
      }
    }
  }

  @Override
  public final Lazy getLazyDao() {
    if (_lazyDao != null) {
      return _lazyDao;
    } else {
      synchronized(this) {
        if(_lazyDao == null) {
          // The database and insert adapter are set before the object is published to _lazyDao.
          // Because of this order, no thread reading the volatile field can see a Lazy whose
          // fields are still null.
          Lazy lazyDao = new Lazy();
          lazyDao.database = this;
          lazyDao.insertAdapter = new MultiEntityInsertAdapter(4);
          _lazyDao = lazyDao;
        }
        return _lazyDao;
      }
    }
  }

  @Override
  public final SavedFileDao getSavedFileDao() {
    if (_savedFileDao != null) {
      return _savedFileDao;
    } else {
      synchronized(this) {
        if(_savedFileDao == null) {
          // Built in the same order as Lazy: fields first, then publication to the volatile field.
          SavedFileDao savedFileDao = new SavedFileDao();
          savedFileDao.database = this;
          savedFileDao.insertAdapter = new MultiEntityInsertAdapter(0);
          _savedFileDao = savedFileDao;
        }
        return _savedFileDao;
      }
    }
  }

  @Override
  public final AnalyticsBridge getAnalyticsBridgeDao() {
    if (_analyticsBridgeDao != null) {
      return _analyticsBridgeDao;
    } else {
      synchronized(this) {
        if(_analyticsBridgeDao == null) {
          _analyticsBridgeDao = new AnalyticsBridge(this);
        }
        return _analyticsBridgeDao;
      }
    }
  }

  @Override
  public final TriggerDao getTriggerDao() {
    if (_triggerDao != null) {
      return _triggerDao;
    } else {
      synchronized(this) {
        if(_triggerDao == null) {
          _triggerDao = new TriggerDao(this);
        }
        return _triggerDao;
      }
    }
  }
}
