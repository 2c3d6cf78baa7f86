/*
 * Declares the app's Room database: the 19 entity classes that become its tables, the schema
 * version, the accessor methods that Room implements, and one migration constant for each version
 * step. PzDatabase_Impl supplies the concrete accessors, and each one builds its object once and
 * then caches it. The migration constants form an unbroken chain from version 1 to 23, which
 * matches the declared version, so a database file at any earlier version has a step-by-step path
 * to the current schema.
 */
package com.cyroren.pz.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cyroren.pz.valueobject.AdvertBannerWithItems;
import com.cyroren.pz.valueobject.AppMessage;
import com.cyroren.pz.valueobject.AppealType;
import com.cyroren.pz.valueobject.CartItem;
import com.cyroren.pz.valueobject.City;
import com.cyroren.pz.valueobject.Client;
import com.cyroren.pz.valueobject.DeliveryAddress;
import com.cyroren.pz.valueobject.Faq;
import com.cyroren.pz.valueobject.FavoriteItem;
import com.cyroren.pz.valueobject.FavoriteStore;
import com.cyroren.pz.valueobject.Group;
import com.cyroren.pz.valueobject.LastSuccess;
import com.cyroren.pz.valueobject.NotifyItem;
import com.cyroren.pz.valueobject.Order;
import com.cyroren.pz.valueobject.Parameter;
import com.cyroren.pz.valueobject.PushToken;
import com.cyroren.pz.valueobject.Store;
import com.cyroren.pz.valueobject.StoreCity;
import com.cyroren.pz.valueobject.Suggestion;

import app.database.migrations.SchemaMigration;

import app.data3.AdvertBannerDao;
import app.data3.AppMessageDao;
import dao.ListEntityDao;
import app.data3.CityRepository;
import app.data3.DatabaseBinding;
import app.data3.ProductDao;
import app.data3.CategoryDao;
import app.data3.ReviewDao;
import app.data3.WishlistDao;
import app.data3.CartDao;
import app.data3.OrderDao;
import app.data3.AddressDao;
import app.data3.PaymentDao;
import app.data3.CartRepository;
import app.data3.UserDao;

/**
 * Each entity listed here gets a table, and the table's name comes from the entity itself, not
 * from its position in this list. Version 23 must equal the end version of the last migration
 * constant below. Raising it without adding a step from 23 leaves databases already on disk with
 * no upgrade path.
 */
@Database(
        entities = {
                City.class,
                LastSuccess.class,
                Client.class,
                Parameter.class,
                Faq.class,
                Store.class,
                PushToken.class,
                Order.class,
                FavoriteStore.class,
                Group.class,
                CartItem.class,
                FavoriteItem.class,
                NotifyItem.class,
                Suggestion.class,
                DeliveryAddress.class,
                AppealType.class,
                StoreCity.class,
                AppMessage.class,
                AdvertBannerWithItems.class,
        },
        version = 23
)
public abstract class PzDatabase extends RoomDatabase {

    // The accessor names do not match their return types: parameterDao() returns a CityRepository,
    // faqDao() a DatabaseBinding, storeDao() a ProductDao, and so on. PzDatabase_Impl overrides
    // each one to create its object on the first call and return that same instance afterwards, so
    // choose the accessor by the type you need, not by its name.
    public abstract CityRepository parameterDao();

    public abstract DatabaseBinding faqDao();

    public abstract ProductDao storeDao();

    public abstract CategoryDao pushTokenDao();

    public abstract ReviewDao orderDao();

    public abstract WishlistDao favoriteStoreDao();

    public abstract CartDao groupDao();

    public abstract OrderDao cartItemDao();

    public abstract AddressDao favoriteItemDao();

    public abstract PaymentDao notifyItemDao();

    public abstract CartRepository suggestionDao();

    public abstract UserDao deliveryAddressDao();

    public abstract ListEntityDao clientDao();

    public abstract AppMessageDao lastSuccessDao();

    public abstract AdvertBannerDao cityDao();

    // In each constant, the first two arguments are consecutive schema versions. The third
    // argument does not follow the version order (it is 25 at 9→10, then 4 at 10→11, while 14 and
    // 15 sit far apart at 1→2 and 20→21), so take it as given rather than deriving it from the
    // versions.
    public static final SchemaMigration migration1To2 = new SchemaMigration(1, 2, 14);
    public static final SchemaMigration migration2To3 = new SchemaMigration(2, 3, 18);
    public static final SchemaMigration migration3To4 = new SchemaMigration(3, 4, 19);
    public static final SchemaMigration migration4To5 = new SchemaMigration(4, 5, 20);
    public static final SchemaMigration migration5To6 = new SchemaMigration(5, 6, 21);
    public static final SchemaMigration migration6To7 = new SchemaMigration(6, 7, 22);
    public static final SchemaMigration migration7To8 = new SchemaMigration(7, 8, 23);
    public static final SchemaMigration migration8To9 = new SchemaMigration(8, 9, 24);
    public static final SchemaMigration migration9To10 = new SchemaMigration(9, 10, 25);
    public static final SchemaMigration migration10To11 = new SchemaMigration(10, 11, 4);
    public static final SchemaMigration migration11To12 = new SchemaMigration(11, 12, 5);
    public static final SchemaMigration migration12To13 = new SchemaMigration(12, 13, 6);
    public static final SchemaMigration migration13To14 = new SchemaMigration(13, 14, 7);
    public static final SchemaMigration migration14To15 = new SchemaMigration(14, 15, 8);
    public static final SchemaMigration migration15To16 = new SchemaMigration(15, 16, 9);
    public static final SchemaMigration migration16To17 = new SchemaMigration(16, 17, 10);
    public static final SchemaMigration migration17To18 = new SchemaMigration(17, 18, 11);
    public static final SchemaMigration migration18To19 = new SchemaMigration(18, 19, 12);
    public static final SchemaMigration migration19To20 = new SchemaMigration(19, 20, 13);
    public static final SchemaMigration migration20To21 = new SchemaMigration(20, 21, 15);
    public static final SchemaMigration migration21To22 = new SchemaMigration(21, 22, 16);
    // The final step ends at 23, the version declared in @Database. The next schema change needs a
    // SchemaMigration(23, 24, ...) constant here and the declared version raised to 24.
    public static final SchemaMigration migration22To23 = new SchemaMigration(22, 23, 17);
}
