/*
 * The concrete Room database class that supplies everything PzDatabase leaves abstract. It names
 * the same 19 tables in two places, the wipe in clearAllTables and the InvalidationTracker that
 * reports writes to observers, so the two lists must change together. Opening the database is
 * handed to PzDatabaseOpenDelegate, and Room is told that no type converters, auto-migration specs
 * or auto-migrations are needed. Each of the 15 accessors lazily builds one object bound to this
 * database and caches it in a volatile field, using double-checked locking on the database
 * instance.
 */
package com.cyroren.pz.db;

import androidx.annotation.NonNull;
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

import app.data3.AdvertBannerDao;
import app.data3.AppMessageDao;
import dao.ListEntityDao;
import app.data3.CityRepository;
import app.data3.CityRepositoryImpl;
import app.data3.DatabaseBinding;
import app.data3.ProductDao;
import app.data3.CategoryDao;
import app.data3.ReviewDao;
import app.data3.WishlistDao;
import app.data3.CartDao;
import app.data3.OrderDao;
import app.data3.AddressDao;
import app.data3.PaymentDao;
import app.data3.PzDatabaseOpenDelegate;
import app.data3.CartRepository;
import app.data3.UserDao;

public final class PzDatabase_Impl extends PzDatabase {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Each volatile field caches one accessor's result, and its name matches neither the type it
   * holds nor the method that fills it: this one holds the AdvertBannerDao returned by cityDao().
   * Being volatile lets the unlocked null check in the accessor see either null or a fully
   * constructed object, never a half-built one.
   */
  public volatile AdvertBannerDao volatileAppMessageDao;

  public volatile AppMessageDao volatileAppealTypeDao;

  public volatile ListEntityDao volatileGroupDao;

  public volatile CityRepository volatileClientDao;

  public volatile DatabaseBinding volatileParameterDao;

  public volatile ProductDao volatileFaqDao;

  public volatile CategoryDao volatileOrderDao;

  public volatile ReviewDao volatileStoreCityDao;

  public volatile WishlistDao volatileFavoriteStoreDao;

  public volatile CartDao volatileFavoriteItemDao;

  public volatile OrderDao volatileCartItemDao;

  public volatile AddressDao volatileStoreDao;

  public volatile PaymentDao volatileNotifyItemDao;

  public volatile CartRepository volatileSuggestionDao;

  public volatile UserDao volatileDeliveryAddressDao;

  @Override
  public final void clearAllTables() {
    // Deletes the rows of all 19 tables, one per entity in @Database. Passing false tells
    // performClear that these tables need no foreign-key handling. A new entity's table must be
    // added both here and in createInvalidationTracker, or its rows survive a clear and its
    // changes are not reported to observers.
    performClear(false, "new_current_city","last_success","client","parameters","faq","stores","push_token","orders","favorite_stores","groups","cart_items","favorite_items","item_notify","suggestions","delivery_addresses","appeal_types","store_cities","app_message","showed_advert_banners");
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no tracked table has a shadow table and no database views are
    // declared, so the tracker watches only the 19 tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "new_current_city","last_success","client","parameters","faq","stores","push_token","orders","favorite_stores","groups","cart_items","favorite_items","item_notify","suggestions","delivery_addresses","appeal_types","store_cities","app_message","showed_advert_banners");
  }

  @Override
  @NonNull
  public final RoomOpenDelegateMarker createOpenDelegate() {
    // Each call creates a new delegate, bound to this database instance.
    final RoomOpenDelegateMarker _openDelegate = new PzDatabaseOpenDelegate(this);
    return _openDelegate;
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // There is one entry for each accessor type, 15 in all, and each maps to the shared empty
    // list, so Room requires no type converters for any of them. CityRepository is keyed by its
    // declared type even though parameterDao() builds a CityRepositoryImpl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> _noConverters = Collections.emptyList();
    _typeConvertersMap.put(CategoryDao.class, _noConverters);
    _typeConvertersMap.put(ReviewDao.class, _noConverters);
    _typeConvertersMap.put(UserDao.class, _noConverters);
    _typeConvertersMap.put(CartDao.class, _noConverters);
    _typeConvertersMap.put(AppMessageDao.class, _noConverters);
    _typeConvertersMap.put(ListEntityDao.class, _noConverters);
    _typeConvertersMap.put(CartRepository.class, _noConverters);
    _typeConvertersMap.put(AddressDao.class, _noConverters);
    _typeConvertersMap.put(PaymentDao.class, _noConverters);
    _typeConvertersMap.put(AdvertBannerDao.class, _noConverters);
    _typeConvertersMap.put(WishlistDao.class, _noConverters);
    _typeConvertersMap.put(ProductDao.class, _noConverters);
    _typeConvertersMap.put(DatabaseBinding.class, _noConverters);
    _typeConvertersMap.put(CityRepository.class, _noConverters);
    _typeConvertersMap.put(OrderDao.class, _noConverters);
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so no AutoMigrationSpec classes have to be supplied when the database is built.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room performs no automatic upgrades, so moving between schema versions depends on migrations
    // supplied by hand. The autoMigrationSpecs argument is not read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final AdvertBannerDao cityDao() {
    // Double-checked locking: once the object exists, the fast path returns it without taking the
    // lock. On the first call the field is null, so the thread locks on this database and checks
    // again. If two threads arrive together, the second waits, sees the object the first one just
    // stored and returns that same instance, so only one AdvertBannerDao is ever built for each
    // database.
    if (volatileAppMessageDao != null) {
      return volatileAppMessageDao;
    } else {
      // The lock is the database object itself, and all 15 accessors share it, so the first-time
      // creation of different accessors happens one at a time.
      synchronized(this) {
        if(volatileAppMessageDao == null) {
          volatileAppMessageDao = new AdvertBannerDao(this);
        }
        return volatileAppMessageDao;
      }
    }
  }

  @Override
  public final AppMessageDao lastSuccessDao() {
    // The names do not line up: lastSuccessDao() returns an AppMessageDao cached in
    // volatileAppealTypeDao, so follow the field rather than the method name.
    if (volatileAppealTypeDao != null) {
      return volatileAppealTypeDao;
    } else {
      synchronized(this) {
        if(volatileAppealTypeDao == null) {
          volatileAppealTypeDao = new AppMessageDao(this);
        }
        return volatileAppealTypeDao;
      }
    }
  }

  @Override
  public final ListEntityDao clientDao() {
    if (volatileGroupDao != null) {
      return volatileGroupDao;
    } else {
      synchronized(this) {
        if(volatileGroupDao == null) {
          volatileGroupDao = new ListEntityDao(this);
        }
        return volatileGroupDao;
      }
    }
  }

  @Override
  public final CityRepository parameterDao() {
    if (volatileClientDao != null) {
      return volatileClientDao;
    } else {
      synchronized(this) {
        if(volatileClientDao == null) {
          // This is the only accessor whose built class differs from its declared return type:
          // callers get a CityRepositoryImpl typed as CityRepository.
          volatileClientDao = new CityRepositoryImpl(this);
        }
        return volatileClientDao;
      }
    }
  }

  @Override
  public final DatabaseBinding faqDao() {
    if (volatileParameterDao != null) {
      return volatileParameterDao;
    } else {
      synchronized(this) {
        if(volatileParameterDao == null) {
          volatileParameterDao = new DatabaseBinding(this);
        }
        return volatileParameterDao;
      }
    }
  }

  @Override
  public final ProductDao storeDao() {
    if (volatileFaqDao != null) {
      return volatileFaqDao;
    } else {
      synchronized(this) {
        if(volatileFaqDao == null) {
          volatileFaqDao = new ProductDao(this);
        }
        return volatileFaqDao;
      }
    }
  }

  @Override
  public final CategoryDao pushTokenDao() {
    if (volatileOrderDao != null) {
      return volatileOrderDao;
    } else {
      synchronized(this) {
        if(volatileOrderDao == null) {
          volatileOrderDao = new CategoryDao(this);
        }
        return volatileOrderDao;
      }
    }
  }

  @Override
  public final ReviewDao orderDao() {
    if (volatileStoreCityDao != null) {
      return volatileStoreCityDao;
    } else {
      synchronized(this) {
        if(volatileStoreCityDao == null) {
          // orderDao() hands out a ReviewDao stored in volatileStoreCityDao, while the OrderDao
          // type is returned by cartItemDao() instead.
          volatileStoreCityDao = new ReviewDao(this);
        }
        return volatileStoreCityDao;
      }
    }
  }

  @Override
  public final WishlistDao favoriteStoreDao() {
    if (volatileFavoriteStoreDao != null) {
      return volatileFavoriteStoreDao;
    } else {
      synchronized(this) {
        if(volatileFavoriteStoreDao == null) {
          volatileFavoriteStoreDao = new WishlistDao(this);
        }
        return volatileFavoriteStoreDao;
      }
    }
  }

  @Override
  public final CartDao groupDao() {
    if (volatileFavoriteItemDao != null) {
      return volatileFavoriteItemDao;
    } else {
      synchronized(this) {
        if(volatileFavoriteItemDao == null) {
          // groupDao() returns a CartDao, while CartRepository comes from suggestionDao().
          volatileFavoriteItemDao = new CartDao(this);
        }
        return volatileFavoriteItemDao;
      }
    }
  }

  @Override
  public final OrderDao cartItemDao() {
    if (volatileCartItemDao != null) {
      return volatileCartItemDao;
    } else {
      synchronized(this) {
        if(volatileCartItemDao == null) {
          volatileCartItemDao = new OrderDao(this);
        }
        return volatileCartItemDao;
      }
    }
  }

  @Override
  public final AddressDao favoriteItemDao() {
    if (volatileStoreDao != null) {
      return volatileStoreDao;
    } else {
      synchronized(this) {
        if(volatileStoreDao == null) {
          volatileStoreDao = new AddressDao(this);
        }
        return volatileStoreDao;
      }
    }
  }

  @Override
  public final PaymentDao notifyItemDao() {
    if (volatileNotifyItemDao != null) {
      return volatileNotifyItemDao;
    } else {
      synchronized(this) {
        if(volatileNotifyItemDao == null) {
          volatileNotifyItemDao = new PaymentDao(this);
        }
        return volatileNotifyItemDao;
      }
    }
  }

  @Override
  public final CartRepository suggestionDao() {
    if (volatileSuggestionDao != null) {
      return volatileSuggestionDao;
    } else {
      synchronized(this) {
        if(volatileSuggestionDao == null) {
          // Each constructor is passed this database instance, so the cached object belongs to
          // this database and is not shared with any other PzDatabase_Impl.
          volatileSuggestionDao = new CartRepository(this);
        }
        return volatileSuggestionDao;
      }
    }
  }

  @Override
  public final UserDao deliveryAddressDao() {
    if (volatileDeliveryAddressDao != null) {
      return volatileDeliveryAddressDao;
    } else {
      synchronized(this) {
        if(volatileDeliveryAddressDao == null) {
          // This is the last lazily built accessor: deliveryAddressDao() returns a UserDao cached
          // in volatileDeliveryAddressDao. A new abstract accessor in PzDatabase needs a matching
          // volatile field, an override and an entry in the type-converter map here.
          volatileDeliveryAddressDao = new UserDao(this);
        }
        return volatileDeliveryAddressDao;
      }
    }
  }
}
