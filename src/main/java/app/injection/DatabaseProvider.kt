/*
 * Supplies one object per index from a single optional provider: the Room database with its
 * migration chain, DAOs read from that database, Application-backed helpers, and ViewModels or
 * repositories with one dependency. Every index except 22 dereferences provider with !!, so it
 * must be set before get is called. Index 22 is a delegate whose target may be assigned after
 * construction, since provider is a public var. Each call builds a new object, except the DAO
 * indices, which return what the database supplies, and index 22, which returns whatever its
 * target returns.
 */
package app.injection

import android.app.Application
import androidx.room.Room
import dagger.internal.Preconditions
import app.data2.AuthPreferences
import app.data2.ReminderRepository
import app.data2.DeliveryAddressSaver
import app.data2.ExternalFileProvider
import app.data2.FetchRepository
import app.data2.NewsRepository
import app.data2.OffersPagerFactory
import app.data2.ParameterRepository
import app.data2.PromoRepository
import app.data2.SessionRepository
import app.data2.UrlTracker
import app.di.MapSource
import app.di.Provider2
import app.favorites.DeliveryAddressesChooseViewModel
import app.faq.FaqViewModel
import app.reminder.ReminderViewModel
import app.card.CheckCardViewModel
import app.legal.SeasonalViewModel
import app.ui.DeviceIdProvider
import app.ui.upload.NewsViewModel
import app.share.ShareViewModel
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.db.PzDatabase
import push.token.PushTokenFetcher

/**
 * Mutable and exposed as a plain field so an empty delegate can be given its target after it is
 * created.
 */
class DatabaseProvider(
    @JvmField var provider: Provider2?,
    val index: Int
) : MapSource {

    /**
     * An index 22 delegate with no target yet; get throws IllegalStateException until provider is
     * assigned.
     */
    constructor() : this(null, 22)

    /**
     * The module argument is ignored; only provider and index are kept.
     */
    constructor(module: Any?, provider: Provider2, index: Int) : this(provider, index)

    override fun get(): Any? {
        when (index) {
            0 -> {
                val app = provider!!.get() as Application
                // Migrations are registered for each step from version 1 to 23 and Room chains
                // them, so a version 20 file upgrades through 20 to 21, 21 to 22 and 22 to 23; a
                // stored version with no path makes Room throw when the database is first opened,
                // as no destructive fallback is set.
                val roomDatabase = Room.databaseBuilder(app, PzDatabase::class.java, "database.db")
                    .addMigrations(PzDatabase.migration1To2)
                    .addMigrations(PzDatabase.migration2To3)
                    .addMigrations(PzDatabase.migration3To4)
                    .addMigrations(PzDatabase.migration4To5)
                    .addMigrations(PzDatabase.migration5To6)
                    .addMigrations(PzDatabase.migration6To7)
                    .addMigrations(PzDatabase.migration7To8)
                    .addMigrations(PzDatabase.migration8To9)
                    .addMigrations(PzDatabase.migration9To10)
                    .addMigrations(PzDatabase.migration10To11)
                    .addMigrations(PzDatabase.migration11To12)
                    .addMigrations(PzDatabase.migration12To13)
                    .addMigrations(PzDatabase.migration13To14)
                    .addMigrations(PzDatabase.migration14To15)
                    .addMigrations(PzDatabase.migration15To16)
                    .addMigrations(PzDatabase.migration16To17)
                    .addMigrations(PzDatabase.migration17To18)
                    .addMigrations(PzDatabase.migration18To19)
                    .addMigrations(PzDatabase.migration19To20)
                    .addMigrations(PzDatabase.migration20To21)
                    .addMigrations(PzDatabase.migration21To22)
                    .addMigrations(PzDatabase.migration22To23)
                    .build()
                // A null result fails here, as for every provided instance.
                Preconditions.checkNotNullFromProvides(roomDatabase)
                return roomDatabase
            }
            1 -> {
                // Indices 1 to 3 each wrap the Application in a new helper on every call.
                return DeviceIdProvider((provider!!.get() as Application))
            }
            2 -> {
                return PushTokenFetcher((provider!!.get() as Application))
            }
            3 -> {
                return AuthPreferences((provider!!.get() as Application))
            }
            4 -> {
                // Each DAO case fetches the database from provider and checks the DAO is not null
                // before returning it, the same way the database itself is handled.
                val cityDao = (provider!!.get() as PzDatabase).cityDao()
                Preconditions.checkNotNullFromProvides(cityDao)
                return cityDao
            }
            5 -> {
                val lastSuccessDao = (provider!!.get() as PzDatabase).lastSuccessDao()
                Preconditions.checkNotNullFromProvides(lastSuccessDao)
                return lastSuccessDao
            }
            6 -> {
                val clientDao = (provider!!.get() as PzDatabase).clientDao()
                Preconditions.checkNotNullFromProvides(clientDao)
                return clientDao
            }
            7 -> {
                val parameterDao = (provider!!.get() as PzDatabase).parameterDao()
                Preconditions.checkNotNullFromProvides(parameterDao)
                return parameterDao
            }
            8 -> {
                val faqDao = (provider!!.get() as PzDatabase).faqDao()
                Preconditions.checkNotNullFromProvides(faqDao)
                return faqDao
            }
            9 -> {
                val storeDao = (provider!!.get() as PzDatabase).storeDao()
                Preconditions.checkNotNullFromProvides(storeDao)
                return storeDao
            }
            10 -> {
                val pushTokenDao = (provider!!.get() as PzDatabase).pushTokenDao()
                Preconditions.checkNotNullFromProvides(pushTokenDao)
                return pushTokenDao
            }
            11 -> {
                val orderDao = (provider!!.get() as PzDatabase).orderDao()
                Preconditions.checkNotNullFromProvides(orderDao)
                return orderDao
            }
            12 -> {
                val favoriteStoreDao = (provider!!.get() as PzDatabase).favoriteStoreDao()
                Preconditions.checkNotNullFromProvides(favoriteStoreDao)
                return favoriteStoreDao
            }
            13 -> {
                val groupDao = (provider!!.get() as PzDatabase).groupDao()
                Preconditions.checkNotNullFromProvides(groupDao)
                return groupDao
            }
            14 -> {
                val cartItemDao = (provider!!.get() as PzDatabase).cartItemDao()
                Preconditions.checkNotNullFromProvides(cartItemDao)
                return cartItemDao
            }
            15 -> {
                val favoriteItemDao = (provider!!.get() as PzDatabase).favoriteItemDao()
                Preconditions.checkNotNullFromProvides(favoriteItemDao)
                return favoriteItemDao
            }
            16 -> {
                val notifyItemDao = (provider!!.get() as PzDatabase).notifyItemDao()
                Preconditions.checkNotNullFromProvides(notifyItemDao)
                return notifyItemDao
            }
            17 -> {
                val suggestionDao = (provider!!.get() as PzDatabase).suggestionDao()
                Preconditions.checkNotNullFromProvides(suggestionDao)
                return suggestionDao
            }
            18 -> {
                // Last DAO index; indices 4 to 18 cover fifteen DAOs, all fetched from the same
                // PzDatabase the provider returns.
                val deliveryAddressDao = (provider!!.get() as PzDatabase).deliveryAddressDao()
                Preconditions.checkNotNullFromProvides(deliveryAddressDao)
                return deliveryAddressDao
            }
            19 -> {
                // Indices 19 to 21 and 23 to 28 each cast provider to the single dependency of
                // what they build, so wiring another type fails with ClassCastException at get.
                return DeliveryAddressesChooseViewModel((provider!!.get() as DeliveryAddressSaver))
            }
            20 -> {
                // FaqViewModel takes a FetchRepository, which CoreProvider's index 2 builds from
                // the review and category DAOs.
                return FaqViewModel((provider!!.get() as FetchRepository))
            }
            21 -> {
                return ReminderViewModel((provider!!.get() as ReminderRepository))
            }
            22 -> {
                // Delegating provider; fails if no delegate was set
                val delegate = provider
                // Reading the field once into a local makes the null check and the call see the
                // same value even if provider is reassigned in between.
                if (delegate == null) {
                    throw IllegalStateException()
                }
                // Nothing is cast, so the delegate passes through any type its target produces.
                return delegate.get()
            }
            23 -> {
                // Needs the DeviceIdProvider that index 1 makes, not the Application.
                return UrlTracker((provider!!.get() as DeviceIdProvider))
            }
            24 -> {
                // ExternalFileProvider also takes the Application, the same source as indices 1 to
                // 3.
                return ExternalFileProvider((provider!!.get() as Application))
            }
            25 -> {
                return PromoRepository((provider!!.get() as ApiService))
            }
            26 -> {
                return CheckCardViewModel((provider!!.get() as SessionRepository))
            }
            27 -> {
                // SeasonalViewModel needs an OffersPagerFactory, not a repository, so the provider
                // here must produce that factory.
                return SeasonalViewModel((provider!!.get() as OffersPagerFactory))
            }
            28 -> {
                return NewsViewModel((provider!!.get() as NewsRepository))
            }
            else -> {
                // Every index from 29 up, and any negative index, lands here and builds
                // ShareViewModel.
                return ShareViewModel((provider!!.get() as ParameterRepository))
            }
        }
    }
}
