/*
 * Assembles the application's object graph in a single constructor. The application object is
 * wrapped first, and every later provider is built from providers created before it, so the
 * statements run in dependency order. The finished providers are gathered into three class-keyed
 * maps, each kept in its own provider field: two worker factories, sixty-two view-model factories
 * and five assisted view-model factories. One cycle is broken with lazyHolder, which is handed out
 * empty and bound partway through the constructor. activityInjector() maps sixteen service and
 * activity classes to the slot providers declared at the top and wraps that map in a
 * TaggedDispatcher.
 */
package app.injection;

import addcard.AddCardViewModel;
import app.about.ReminderSearchViewModel;
import app.di.InstanceFactory;
import app.di.PrebuiltMapProvider;
import app.di.Provider2;
import app.di.ScopedProvider;
import app.dispatch2.TaggedDispatcher;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DaggerCollections;
import dagger.internal.Preconditions;
import logging.ChatLogger;
import app.auth.fragment.AuthViewModel;
import app.availability.ItemAvailabilityViewModel;
import app.availability.SwitchingProvider;
import app.banner.OrderSuccessViewModel;
import app.bannerdialog.BannerItemsViewModel;
import app.binding.SpecialsViewModel;
import app.bonus.BonusProgramViewModel;
import app.seldenex.SeldeNexViewModel;
import app.card.CheckCardViewModel;
import app.cart.actions.CartViewModelFactory;
import app.cart.actions.ScanViewModel;
import app.cart2.CancelOrderViewModel;
import app.cartsummary.AssistedFactoryImpl;
import app.search.ItemsSearchViewModel;
import app.cartsummary.CartSummaryViewModelFactory;
import app.chat2.ConfirmCodeViewModel;
import app.checkoutfactory.CheckoutFlowViewModelFactory;
import app.checkout3.CheckoutViewModel;
import app.citylocation.CityGuessViewModel;
import app.comments.FeedbackViewModel;
import app.confirmemail.ConfirmEmailViewModel;
import app.data2.AppViewModelFactory;
import app.data2.ServiceFactory;
import app.data2.ServiceFactory2;
import app.data2.ServiceFactory3;
import app.events.ItemAddDescriptionViewModel;
import app.faq.FaqViewModel;
import app.favorites.DeliveryAddressesChooseViewModel;
import app.home.ContactViewModel;
import app.home.ViewModelFactory;
import app.home2.HomeViewModel;
import app.itemdetails.ItemDetailViewModel;
import app.items.paging.OrderedItemsViewModel;
import app.items2.StartViewModel;
import app.leavereview.ui.LeaveReviewViewModel;
import app.legal.SeasonalViewModel;
import app.main.MainViewModel;
import app.pelnetia.PelneTiaViewModel;
import app.notifications.NotificationsViewModel;
import app.offers.OffersSpecialsViewModel;
import app.order.cart.CheckOrderViewModel;
import app.orderfactory.OrderSummaryViewModelFactory;
import app.ordering.status.ItemReviewsViewModel;
import app.checkout2.OrderCheckViewModel;
import app.orderstore.StoreViewModelFactory;
import app.factory.OrderRateViewModel;
import app.profile.ProfileEditViewModel;
import app.promo.PromoViewModel;
import app.rate.AppRateViewModel;
import app.rating.WebViewModel;
import app.reminder.ReminderViewModel;
import app.referral.ProviderFactory;
import app.referral.ReferralCodeViewModel;
import app.search2.ArticlesViewModel;
import app.sdk2.SdkAdapter;
import app.share.ShareViewModel;
import app.specials.ServiceProvider;
import app.splash.RegionsViewModel;
import app.store.choose.StoresViewModel;
import app.stories.StoryViewModel;
import app.sync.FaqFeedbackViewModel;
import app.ui.binding.BindingViewModel;
import app.camera.CartViewModel;
import app.ui.search.ViewModelDependencyProvider;
import app.ui.storesfav.FavHelpViewModel;
import app.ui.upload.NewsViewModel;
import ixvaren.ui.SuggestsViewModel;
import groups.GroupsViewModel;
import ui.order_details.OrderDetailsViewModel;
import ui.orders.OrdersViewModel;
import com.cyroren.pz.PlanetaApplication;
import com.cyroren.pz.notifications.FcmService;
import com.cyroren.pz.notifications.HcmService;
import com.cyroren.pz.repository.workers.CartNotificationWorker;
import com.cyroren.pz.repository.workers.TelemetryWorker;
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity;
import com.cyroren.pz.ui.auth.AuthActivity;
import com.cyroren.pz.ui.banner_items_dialog.HostActivity;
import com.cyroren.pz.ui.city_guess.LocationCityActivity;
import com.cyroren.pz.ui.citychoose.CityChooseActivity;
import com.cyroren.pz.ui.navigation.NavigationActivity;
import com.cyroren.pz.ui.order_check.OrderCheckActivity;
import com.cyroren.pz.ui.promo.PromoActivity;
import com.cyroren.pz.ui.splash.SplashActivity;
import com.cyroren.pz.ui.stores.StoreChooseActivity;
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity;
import com.cyroren.pz.ui.stories.StoriesActivity;
import com.cyroren.pz.ui.web.WebActivity;
import com.cyroren.pz.ui.welcome.WelcomeActivity;

import java.util.LinkedHashMap;

/**
 * Every field is final and is assigned exactly once, either by an initializer or in the
 * constructor, so none of the component's own references can change after construction ends.
 */
public final class AppComponent {
   /**
    * Points back at this same instance. As the first initializer, it is assigned before the slot
    * providers below are created.
    */
   public final AppComponent appComponent = this;
   /**
    * The sixteen injectors use the indices 0 to 15 once each, one per type registered in
    * activityInjector(). Declaration order does not follow the index: the two services and the
    * splash-to-store screens take 7 to 15, the rest take 0 to 6. A new injector needs an unused
    * index and a matching registration there.
    */
   public final InjectorSwitchingProvider providerSlot7 = new InjectorSwitchingProvider(this, 7);
   /**
    * Field initializers run before the constructor body. Each slot provider is therefore handed
    * this component while every field assigned in the constructor is still null, so it can use
    * those fields only later, when it is asked for a value.
    */
   public final InjectorSwitchingProvider providerSlot8 = new InjectorSwitchingProvider(this, 8);
   public final InjectorSwitchingProvider providerSlot9 = new InjectorSwitchingProvider(this, 9);
   public final InjectorSwitchingProvider providerSlot10 = new InjectorSwitchingProvider(this, 10);
   public final InjectorSwitchingProvider providerSlot11 = new InjectorSwitchingProvider(this, 11);
   public final InjectorSwitchingProvider providerSlot12 = new InjectorSwitchingProvider(this, 12);
   public final InjectorSwitchingProvider providerSlot13 = new InjectorSwitchingProvider(this, 13);
   public final InjectorSwitchingProvider providerSlot14 = new InjectorSwitchingProvider(this, 14);
   public final InjectorSwitchingProvider providerSlot15 = new InjectorSwitchingProvider(this, 15);
   /**
    * Slots 0 to 6 are declared after 7 to 15. No slot provider takes another slot as an argument,
    * only this component and its index, so reordering these lines changes no constructor argument.
    */
   public final InjectorSwitchingProvider providerSlot0 = new InjectorSwitchingProvider(this, 0);
   public final InjectorSwitchingProvider providerSlot1 = new InjectorSwitchingProvider(this, 1);
   public final InjectorSwitchingProvider providerSlot2 = new InjectorSwitchingProvider(this, 2);
   public final InjectorSwitchingProvider providerSlot3 = new InjectorSwitchingProvider(this, 3);
   public final InjectorSwitchingProvider providerSlot4 = new InjectorSwitchingProvider(this, 4);
   public final InjectorSwitchingProvider providerSlot5 = new InjectorSwitchingProvider(this, 5);
   public final InjectorSwitchingProvider providerSlot6 = new InjectorSwitchingProvider(this, 6);
   /**
    * Root of the graph: the application object passed to the constructor, wrapped by
    * InstanceFactory.of. contextProvider, applicationProvider, resourcesProvider,
    * notificationProvider, deviceProvider and sessionInjector are built directly from it.
    */
   public final InstanceFactory applicationContext;
   public final Provider2 contextProvider;
   public final Provider2 applicationProvider;
   public final Provider2 dispatchersProvider;
   public final Provider2 networkProvider;
   /**
    * Typed as the concrete DatabaseProvider, matching the unwrapped object assigned to it, whereas
    * the scoped fields around it are Provider2. It is passed to repositoryProvider, cartProvider,
    * promoProvider, orderProvider, sharedClientProvider, productProvider and several others.
    */
   public final DatabaseProvider retrofitBuilderHolder;
   public final Provider2 apiServiceProvider;
   public final Provider2 databaseProvider;
   public final Provider2 cacheProvider;
   public final Provider2 preferencesProvider;
   public final Provider2 analyticsProvider;
   public final Provider2 sessionProvider;
   public final Provider2 authProvider;
   public final Provider2 cityProvider;
   public final Provider2 resourcesProvider;
   /**
    * Indirection slot shared by many providers. It is created empty and bound to
    * moduleServiceProvider partway through the constructor. repositoryProvider receives it before
    * the binding; every provider built after the binding receives it already bound.
    */
   public final DatabaseProvider lazyHolder;
   public final Provider2 repositoryProvider;
   public final Provider2 storeProvider;
   public final Provider2 cartProvider;
   /**
    * Both worker factories are built on cartProvider and become the two values of
    * workerFactoryMap, keyed by TelemetryWorker and CartNotificationWorker.
    */
   public final ServiceFactory2 telemetryWorkerFactory;
   public final ProviderFactory cartWorkerFactory;
   public final Provider2 workerFactoryMap;
   public final Provider2 locationProvider;
   public final Provider2 geoProvider;
   public final Provider2 promoProvider;
   public final Provider2 orderProvider;
   public final Provider2 chatLoggerProvider;
   public final Provider2 addressProvider;
   /**
    * Most fields from here down to vibrationProvider become values in the view-model map; the
    * rest, such as notificationProvider, cityGuessProvider and httpClientProvider, feed those
    * values. A field's name does not tell which view-model class it serves:
    * addressSuggestsInjector, for instance, is registered under RegionsViewModel, so the map in
    * the constructor is the guide.
    */
   public final ServiceProvider addressSuggestsInjector;
   public final ServiceProvider storiesInjector;
   public final ServiceProvider webInjector;
   public final ViewModelFactory navigationInjector;
   public final Provider2 notificationProvider;
   public final ProviderFactory splashInjector;
   public final ProviderFactory welcomeInjector;
   public final ProviderFactory authInjector;
   public final ProviderFactory cityChooseInjector;
   public final Provider2 cityGuessProvider;
   public final CoreProvider storeInjector;
   public final Provider2 favoritesProvider;
   public final ProviderFactory promoInjector;
   public final ProviderFactory orderCheckInjector;
   public final DatabaseProvider hostInjector;
   public final Provider2 bannerProvider;
   public final DatabaseProvider bannerInjector;
   public final Provider2 productProvider;
   public final ProviderFactory productInjector;
   public final ProviderFactory productListInjector;
   public final DependencyProvider httpClientProvider;
   public final app.itemdetails.ViewModelFactory syncProvider;
   public final Provider2 sharedClientProvider;
   public final Provider2 pricingProvider;
   public final Provider2 profileProvider;
   public final Provider2 settingsProvider;
   public final ProviderFactory homeDependencyFactory;
   public final AppViewModelFactory mainInjector;
   public final CoreProvider qaInjector;
   public final ProviderFactory tokenProvider;
   public final ServiceProvider storesInjector;
   public final CoreProvider orderInjector;
   public final ServiceProvider ratingInjector;
   public final ServiceFactory checkoutProvider;
   public final ServiceProvider errorProvider;
   public final ViewModelDependencyProvider webViewInjector;
   public final DatabaseProvider intentInjector;
   public final ViewModelDependencyProvider loginInjector;
   public final ProviderFactory helpInjector;
   public final Provider2 mapProvider;
   public final ViewModelDependencyProvider paymentInjector;
   public final CartViewModelFactory deliveryInjector;
   public final ViewModelDependencyProvider feedbackInjector;
   public final ViewModelDependencyProvider couponInjector;
   public final ProviderFactory loyaltyInjector;
   public final CartViewModelFactory receiptInjector;
   public final CartViewModelFactory historyInjector;
   public final ServiceProvider favouriteInjector;
   public final DatabaseProvider searchInjector;
   public final ServiceProvider catalogInjector;
   public final ServiceProvider offersInjector;
   public final ServiceProvider trackingInjector;
   public final ServiceProvider localeInjector;
   public final DatabaseProvider menuInjector;
   public final ProviderFactory reviewInjector;
   public final Provider2 deviceProvider;
   public final ProviderFactory configInjector;
   public final ProviderFactory notifyInjector;
   public final CoreProvider sessionInjector;
   public final ServiceProvider routerInjector;
   public final SwitchingProvider workManagerProvider;
   public final ViewModelDependencyProvider sharedPrefsProvider;
   public final DatabaseProvider startupProvider;
   public final ViewModelDependencyProvider connectivityProvider;
   public final ViewModelDependencyProvider cacheInjector;
   public final ViewModelDependencyProvider logProvider;
   public final CartViewModelFactory uiProvider;
   public final ServiceProvider featureFlagProvider;
   public final ServiceProvider remoteConfigProvider;
   public final ViewModelDependencyProvider abTestProvider;
   public final ViewModelFactory mediaProvider;
   public final ServiceProvider imageProvider;
   public final CoreProvider fileProvider;
   public final ViewModelDependencyProvider clockProvider;
   public final DatabaseProvider vibrationProvider;
   /**
    * Provider of the sixty-two-entry view-model map. It is built with MapProviderFactory and
    * integer 0, while workerFactoryMap uses the same class with integer 1.
    */
   public final Provider2 mapInjectorMap;
   /**
    * Each of these five fields holds an AssistedFactoryImpl wrapped by InstanceFactory.of, and
    * each becomes one value of the assisted map behind viewModelFactory.
    */
   public final InstanceFactory storeAddressViewModelFactory;
   public final InstanceFactory orderStoreViewModelFactory;
   public final InstanceFactory orderSummaryViewModelFactory;
   public final InstanceFactory checkoutFlowViewModelFactory;
   public final InstanceFactory cartSummaryViewModelFactory;
   public final Provider2 viewModelFactory;

   /**
    * Statement order is dependency order: each provider is created after every field passed to its
    * constructor. Moving a line above the assignment of a field it reads fails to compile, because
    * Java rejects reading a blank final field by simple name before it is assigned. sdkAdapter,
    * chatLogger and orderItemDialog seed the module-level bindings, and application seeds
    * applicationContext.
    */
   public AppComponent(SdkAdapter sdkAdapter, OrderItemDialog orderItemDialog, ChatLogger chatLogger,
      PlanetaApplication application) {
      applicationContext = InstanceFactory.of(application);
      // This is the app.data2 ServiceProvider, written out in full because the unqualified
      // ServiceProvider in this file resolves to the imported app.specials class, and
      // app.injection.ServiceProvider is used as well.
      contextProvider = ScopedProvider.of(new app.data2.ServiceProvider(applicationContext, 0));
      // applicationProvider, built from sdkAdapter, is the common input of the DatabaseProvider
      // bindings that follow. Those pair it with chatLogger and differ only in their trailing
      // integer; each is wrapped separately, so each is its own provider object.
      applicationProvider = ScopedProvider.of(new DatabaseProvider(sdkAdapter, applicationContext, 0));
      dispatchersProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 15));
      networkProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 11));
      // Unlike its neighbours, this one is stored without going through ScopedProvider.of. The bare object
      // is what many providers below receive.
      retrofitBuilderHolder = new DatabaseProvider(sdkAdapter, applicationContext, 1);
      apiServiceProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 8));
      databaseProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 13));
      cacheProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 18));
      preferencesProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 7));
      analyticsProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 17));
      sessionProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 9));
      authProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 14));
      cityProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 16));
      resourcesProvider = ScopedProvider.of(new DatabaseProvider(sdkAdapter, applicationContext, 3));
      // Created with no delegate: its provider field stays null until the assignment after
      // moduleServiceProvider is built, and repositoryProvider just below receives it in that
      // state.
      lazyHolder = new DatabaseProvider();
      // repositoryProvider takes fourteen inputs, the last being the still-empty lazyHolder.
      // Building it must not pull a value through lazyHolder, since the delegate is set only a few
      // statements later.
      repositoryProvider = ScopedProvider.of(new AppViewModelFactory(applicationContext, contextProvider, retrofitBuilderHolder, apiServiceProvider, databaseProvider, cacheProvider, preferencesProvider, analyticsProvider, sessionProvider, authProvider, cityProvider, resourcesProvider, networkProvider, lazyHolder));
      // moduleCoreProvider takes repositoryProvider, and moduleServiceProvider takes
      // moduleCoreProvider. The module chain therefore depends on repositoryProvider, while
      // repositoryProvider reaches the module chain only through lazyHolder; that indirection is
      // what lets both be built.
      CoreProvider moduleCoreProvider = new CoreProvider(orderItemDialog, applicationContext, contextProvider, repositoryProvider);
      // These module objects stay local: they serve only to build moduleServiceProvider and are
      // not stored in fields.
      DependencyProvider moduleDependencyProvider = new DependencyProvider(orderItemDialog, 0);
      Provider2 moduleServiceProvider = ScopedProvider.of(new app.injection.ServiceProvider(orderItemDialog, moduleCoreProvider, moduleDependencyProvider));
      // the delegate may be bound only once
      if (lazyHolder.provider != null) {
         throw new IllegalStateException();
      }
      // Binds the module chain. From here on, the lazyHolder passed to storeProvider, cartProvider
      // and the rest carries a delegate.
      lazyHolder.provider = moduleServiceProvider;
      storeProvider = ScopedProvider.of(new CoreProvider(dispatchersProvider, networkProvider, lazyHolder, 4));
      // cartProvider is one of the most widely shared bindings below. The worker factories,
      // orderProvider, navigationInjector, checkoutProvider and many view-model factories take it,
      // as does the cart summary factory.
      cartProvider = ScopedProvider.of(new ServiceFactory(contextProvider, storeProvider, preferencesProvider, databaseProvider, analyticsProvider, cacheProvider, networkProvider, cityProvider, retrofitBuilderHolder, lazyHolder, 0));
      telemetryWorkerFactory = new ServiceFactory2(cartProvider, retrofitBuilderHolder, preferencesProvider, lazyHolder, 2);
      cartWorkerFactory = new ProviderFactory(cartProvider, storeProvider, 14);
      // The expected size of 2 matches the two puts. LinkedHashMap keeps them in insertion order,
      // telemetry before cart.
      LinkedHashMap workerFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
      // Dagger's checkNotNull throws NullPointerException with the message "provider" on a null
      // value. Both factories are constructed just above, so the checks pass here.
      Preconditions.checkNotNull(telemetryWorkerFactory, "provider");
      workerFactories.put(TelemetryWorker.class, telemetryWorkerFactory);
      Preconditions.checkNotNull(cartWorkerFactory, "provider");
      workerFactories.put(CartNotificationWorker.class, cartWorkerFactory);
      // The worker map is wrapped first in a PrebuiltMapProvider and then in a MapProviderFactory
      // with integer 1, and the result is wrapped by ScopedProvider.of.
      PrebuiltMapProvider workerFactoryProviders = new PrebuiltMapProvider(workerFactories);
      workerFactoryMap = ScopedProvider.of(new MapProviderFactory(workerFactoryProviders, 1));
      // locationProvider and geoProvider are built just before promoProvider, their first
      // consumer; geoProvider is also passed to checkoutProvider later.
      locationProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 5));
      geoProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 4));
      promoProvider = ScopedProvider.of(new ViewModelDependencyProvider(retrofitBuilderHolder, preferencesProvider, databaseProvider, locationProvider, geoProvider, lazyHolder, 1));
      // orderProvider combines the cart, preferences, auth, analytics and network bindings with
      // the unwrapped retrofitBuilderHolder and lazyHolder. storesInjector, ratingInjector,
      // orderInjector, loyaltyInjector, mediaProvider and three of the assisted factories build on
      // it.
      orderProvider = ScopedProvider.of(new ServiceFactory3(contextProvider, cartProvider, preferencesProvider, authProvider, analyticsProvider, retrofitBuilderHolder, networkProvider, lazyHolder));
      // chatLoggerProvider is built just before addressProvider, its first consumer;
      // groupsDataProvider uses it too.
      chatLoggerProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 12));
      addressProvider = ScopedProvider.of(new CartViewModelFactory(preferencesProvider, chatLoggerProvider, analyticsProvider, networkProvider, lazyHolder, 2));
      // These three view-model factories all take addressProvider and differ only in the trailing
      // integer. Lookups of RegionsViewModel, BindingViewModel and CityGuessViewModel land on the
      // objects made with 3, 12 and 10 respectively. The unqualified ServiceProvider here is the
      // imported app.specials class.
      addressSuggestsInjector = new ServiceProvider(addressProvider, 3);
      storiesInjector = new ServiceProvider(addressProvider, 12);
      webInjector = new ServiceProvider(addressProvider, 10);
      navigationInjector = new ViewModelFactory(applicationContext, contextProvider, addressProvider, cartProvider, storeProvider, promoProvider, repositoryProvider, 0);
      // notificationProvider follows the same sdkAdapter-and-applicationContext pattern as
      // applicationProvider (0), retrofitBuilderHolder (1) and resourcesProvider (3), with
      // trailing integer 2. It feeds splashInjector, welcomeInjector, checkoutProvider and
      // fileProvider.
      notificationProvider = ScopedProvider.of(new DatabaseProvider(sdkAdapter, applicationContext, 2));
      splashInjector = new ProviderFactory(notificationProvider, repositoryProvider, 16);
      welcomeInjector = new ProviderFactory(notificationProvider, repositoryProvider, 12);
      authInjector = new ProviderFactory(repositoryProvider, storeProvider, 21);
      cityChooseInjector = new ProviderFactory(addressProvider, repositoryProvider, 19);
      // cityGuessProvider feeds storeInjector, featureFlagProvider, vibrationProvider and the
      // checkout flow assisted factory.
      cityGuessProvider = ScopedProvider.of(new CartViewModelFactory(contextProvider, sessionProvider, preferencesProvider, networkProvider, lazyHolder, 1));
      storeInjector = new CoreProvider(cityGuessProvider, repositoryProvider, addressProvider, 1);
      favoritesProvider = ScopedProvider.of(new ProviderFactory(preferencesProvider, lazyHolder, 6));
      promoInjector = new ProviderFactory(addressProvider, favoritesProvider, 2);
      orderCheckInjector = new ProviderFactory(addressProvider, cartProvider, 9);
      // hostInjector uses the two-argument DatabaseProvider constructor, a single provider plus an
      // integer. bannerInjector, sharedClientProvider, intentInjector, searchInjector,
      // menuInjector, startupProvider and vibrationProvider use it as well.
      hostInjector = new DatabaseProvider(favoritesProvider, 21);
      // bannerDatasourceProvider stays local because bannerProvider is its only consumer.
      Provider2 bannerDatasourceProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 10));
      // bannerProvider is shared by bannerInjector (FaqViewModel) and reviewInjector
      // (FaqFeedbackViewModel).
      bannerProvider = ScopedProvider.of(new CoreProvider(networkProvider, bannerDatasourceProvider, lazyHolder, 2));
      bannerInjector = new DatabaseProvider(bannerProvider, 20);
      // productProvider feeds productInjector, productListInjector, syncProvider and
      // catalogInjector.
      productProvider = ScopedProvider.of(new CoreProvider(retrofitBuilderHolder, preferencesProvider, lazyHolder, 3));
      productInjector = new ProviderFactory(repositoryProvider, productProvider, 18);
      productListInjector = new ProviderFactory(repositoryProvider, productProvider, 15);
      // httpClientProvider is a DependencyProvider on sdkAdapter, not wrapped in
      // ScopedProvider.of. It is passed to syncProvider, mainInjector, mediaProvider and every
      // view-model entry made from ViewModelDependencyProvider or CartViewModelFactory.
      httpClientProvider = new DependencyProvider(sdkAdapter, 1);
      // This is the app.itemdetails ViewModelFactory, written out in full because the unqualified
      // ViewModelFactory refers to the imported app.home class used for navigationInjector and
      // mediaProvider.
      syncProvider = new app.itemdetails.ViewModelFactory(cartProvider, productProvider, addressProvider, contextProvider, storeProvider, repositoryProvider, httpClientProvider);
      // sharedClientProvider wraps the unwrapped retrofitBuilderHolder and is consumed by
      // mainInjector and clockProvider.
      sharedClientProvider = ScopedProvider.of(new DatabaseProvider(retrofitBuilderHolder, 23));
      // These four scoped ProviderFactory bindings share preferencesProvider and lazyHolder and
      // differ only in the trailing integer (7, 5, 3 and 4). The fourth, extraSettingsProvider,
      // stays local because mainInjector is its only consumer.
      pricingProvider = ScopedProvider.of(new ProviderFactory(preferencesProvider, lazyHolder, 7));
      profileProvider = ScopedProvider.of(new ProviderFactory(preferencesProvider, lazyHolder, 5));
      settingsProvider = ScopedProvider.of(new ProviderFactory(preferencesProvider, lazyHolder, 3));
      Provider2 extraSettingsProvider = ScopedProvider.of(new ProviderFactory(preferencesProvider, lazyHolder, 4));
      // homeDependencyFactory is left unwrapped and is shared by mainInjector and localeInjector.
      homeDependencyFactory = new ProviderFactory(retrofitBuilderHolder, lazyHolder, 8);
      // mainInjector, registered for HomeViewModel, takes fourteen inputs, including all four
      // preference-based bindings built just above.
      mainInjector = new AppViewModelFactory(sharedClientProvider, promoProvider, contextProvider, addressProvider, cartProvider, storeProvider, repositoryProvider, pricingProvider, profileProvider, settingsProvider, extraSettingsProvider, homeDependencyFactory, httpClientProvider, resourcesProvider);
      qaInjector = new CoreProvider(repositoryProvider, resourcesProvider, storeProvider, 7);
      tokenProvider = new ProviderFactory(storeProvider, repositoryProvider, 22);
      storesInjector = new ServiceProvider(orderProvider, 11);
      orderInjector = new CoreProvider(repositoryProvider, orderProvider, cartProvider, 6);
      ratingInjector = new ServiceProvider(orderProvider, 1);
      // checkoutProvider, registered for MainViewModel, shares the ServiceFactory class with
      // cartProvider but takes ten different inputs and trailing integer 1 instead of 0.
      checkoutProvider = new ServiceFactory(promoProvider, geoProvider, contextProvider, repositoryProvider, cartProvider, resourcesProvider, notificationProvider, orderProvider, favoritesProvider, storeProvider, 1);
      errorProvider = new ServiceProvider(pricingProvider, 0);
      webViewInjector = new ViewModelDependencyProvider(contextProvider, addressProvider, pricingProvider, storeProvider, cartProvider, httpClientProvider, 6);
      intentInjector = new DatabaseProvider(profileProvider, 28);
      loginInjector = new ViewModelDependencyProvider(contextProvider, addressProvider, storeProvider, profileProvider, cartProvider, httpClientProvider, 3);
      // groupsDataProvider stays local because helpInjector, registered for GroupsViewModel, is
      // its only consumer.
      Provider2 groupsDataProvider = ScopedProvider.of(new ServiceFactory2(preferencesProvider, chatLoggerProvider, networkProvider, lazyHolder, 1));
      helpInjector = new ProviderFactory(groupsDataProvider, contextProvider, 13);
      // mapProvider feeds paymentInjector, feedbackInjector, workManagerProvider,
      // sharedPrefsProvider, cacheInjector and logProvider, plus the two StoreViewModelFactory
      // instances and the cart summary factory.
      mapProvider = ScopedProvider.of(new CartViewModelFactory(contextProvider, analyticsProvider, preferencesProvider, networkProvider, lazyHolder, 3));
      paymentInjector = new ViewModelDependencyProvider(contextProvider, addressProvider, cartProvider, mapProvider, storeProvider, httpClientProvider, 9);
      deliveryInjector = new CartViewModelFactory(contextProvider, addressProvider, cartProvider, storeProvider, httpClientProvider, 4);
      feedbackInjector = new ViewModelDependencyProvider(contextProvider, addressProvider, cartProvider, storeProvider, mapProvider, httpClientProvider, 11);
      couponInjector = new ViewModelDependencyProvider(contextProvider, addressProvider, cartProvider, storeProvider, resourcesProvider, httpClientProvider, 10);
      loyaltyInjector = new ProviderFactory(orderProvider, cartProvider, 20);
      receiptInjector = new CartViewModelFactory(contextProvider, addressProvider, cartProvider, storeProvider, httpClientProvider, 0);
      historyInjector = new CartViewModelFactory(contextProvider, addressProvider, cartProvider, storeProvider, httpClientProvider, 5);
      favouriteInjector = new ServiceProvider(resourcesProvider, 7);
      searchInjector = new DatabaseProvider(storeProvider, 29);
      catalogInjector = new ServiceProvider(productProvider, 6);
      // offersStateProvider is built on lazyHolder alone and stays local; offersInjector is its
      // only consumer.
      Provider2 offersStateProvider = ScopedProvider.of(new DatabaseProvider(lazyHolder, 25));
      offersInjector = new ServiceProvider(offersStateProvider, 13);
      trackingInjector = new ServiceProvider(storeProvider, 9);
      localeInjector = new ServiceProvider(homeDependencyFactory, 8);
      menuInjector = new DatabaseProvider(repositoryProvider, 26);
      reviewInjector = new ProviderFactory(repositoryProvider, bannerProvider, 10);
      // deviceProvider is kept as a field, while the two feedback bindings after it stay local.
      // All three meet in configInjector, which is registered for FeedbackViewModel.
      deviceProvider = ScopedProvider.of(new DatabaseProvider(applicationContext, 24));
      Provider2 feedbackApiProvider = ScopedProvider.of(new DatabaseProvider(chatLogger, applicationProvider, 6));
      Provider2 feedbackRepositoryProvider = ScopedProvider.of(new ServiceFactory2(feedbackApiProvider, retrofitBuilderHolder, networkProvider, lazyHolder, 0));
      configInjector = new ProviderFactory(deviceProvider, feedbackRepositoryProvider, 11);
      notifyInjector = new ProviderFactory(repositoryProvider, storeProvider, 0);
      sessionInjector = new CoreProvider(applicationContext, repositoryProvider, cartProvider, 5);
      routerInjector = new ServiceProvider(repositoryProvider, 25);
      // availabilityHelperFactory is built on cartProvider and orderProvider and is used only as
      // the fourth input of workManagerProvider. workManagerProvider is the app.availability
      // SwitchingProvider registered for ItemAvailabilityViewModel.
      ProviderFactory availabilityHelperFactory = new ProviderFactory(cartProvider, orderProvider, 1);
      workManagerProvider = new SwitchingProvider(contextProvider, orderProvider, mapProvider, availabilityHelperFactory);
      sharedPrefsProvider = new ViewModelDependencyProvider(contextProvider, addressProvider, cartProvider, mapProvider, storeProvider, httpClientProvider, 0);
      startupProvider = new DatabaseProvider(pricingProvider, 27);
      // These calls pass the same shared bindings in differing orders: connectivityProvider leads
      // with pricingProvider, while cacheInjector starts with contextProvider. A new entry should
      // therefore follow its own class's constructor rather than a neighbouring call.
      connectivityProvider = new ViewModelDependencyProvider(pricingProvider, contextProvider, addressProvider, cartProvider, storeProvider, httpClientProvider, 2);
      cacheInjector = new ViewModelDependencyProvider(contextProvider, addressProvider, cartProvider, storeProvider, mapProvider, httpClientProvider, 5);
      logProvider = new ViewModelDependencyProvider(contextProvider, addressProvider, cartProvider, storeProvider, mapProvider, httpClientProvider, 4);
      uiProvider = new CartViewModelFactory(contextProvider, addressProvider, cartProvider, storeProvider, httpClientProvider, 6);
      featureFlagProvider = new ServiceProvider(cityGuessProvider, 2);
      remoteConfigProvider = new ServiceProvider(settingsProvider, 4);
      abTestProvider = new ViewModelDependencyProvider(settingsProvider, contextProvider, addressProvider, storeProvider, cartProvider, httpClientProvider, 7);
      mediaProvider = new ViewModelFactory(contextProvider, addressProvider, storeProvider, httpClientProvider, resourcesProvider, cartProvider, orderProvider, 1);
      imageProvider = new ServiceProvider(resourcesProvider, 26);
      fileProvider = new CoreProvider(notificationProvider, repositoryProvider, addressProvider, 8);
      clockProvider = new ViewModelDependencyProvider(sharedClientProvider, contextProvider, addressProvider, storeProvider, cartProvider, httpClientProvider, 8);
      vibrationProvider = new DatabaseProvider(cityGuessProvider, 19);
      // The expected size of 62 equals the number of puts below. LinkedHashMap.put replaces the
      // value of a key already present, so a duplicated key would silently drop an earlier
      // registration.
      LinkedHashMap viewModelFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(62);
      // Keys are view-model classes and values are the factory fields. For example, a lookup of
      // RegionsViewModel.class yields addressSuggestsInjector, the ServiceProvider built on
      // addressProvider with integer 3.
      viewModelFactories.put(RegionsViewModel.class, addressSuggestsInjector);
      viewModelFactories.put(BindingViewModel.class, storiesInjector);
      viewModelFactories.put(CityGuessViewModel.class, webInjector);
      viewModelFactories.put(ContactViewModel.class, navigationInjector);
      viewModelFactories.put(AddCardViewModel.class, splashInjector);
      // The imported addcard.AddCardViewModel and app.addcard.AddCardViewModel are distinct keys,
      // mapped to splashInjector and welcomeInjector. The five ItemsViewModel keys and the two
      // NewsDetailViewModel, ReminderViewModel and SpecialsViewModel pairs below are told apart
      // the same way, by package.
      viewModelFactories.put(app.addcard.AddCardViewModel.class, welcomeInjector);
      viewModelFactories.put(ProfileEditViewModel.class, authInjector);
      viewModelFactories.put(SeldeNexViewModel.class, cityChooseInjector);
      viewModelFactories.put(app.checkout.CheckoutViewModel.class, storeInjector);
      viewModelFactories.put(app.bookmarks.ReminderViewModel.class, promoInjector);
      viewModelFactories.put(ReminderSearchViewModel.class, orderCheckInjector);
      viewModelFactories.put(ReminderViewModel.class, hostInjector);
      viewModelFactories.put(FaqViewModel.class, bannerInjector);
      viewModelFactories.put(LeaveReviewViewModel.class, productInjector);
      viewModelFactories.put(ItemAddDescriptionViewModel.class, productListInjector);
      viewModelFactories.put(ItemDetailViewModel.class, syncProvider);
      viewModelFactories.put(HomeViewModel.class, mainInjector);
      viewModelFactories.put(AuthViewModel.class, qaInjector);
      viewModelFactories.put(ConfirmCodeViewModel.class, tokenProvider);
      viewModelFactories.put(OrdersViewModel.class, storesInjector);
      viewModelFactories.put(OrderDetailsViewModel.class, orderInjector);
      viewModelFactories.put(CancelOrderViewModel.class, ratingInjector);
      viewModelFactories.put(MainViewModel.class, checkoutProvider);
      viewModelFactories.put(app.specials.SpecialsViewModel.class, errorProvider);
      viewModelFactories.put(SpecialsViewModel.class, webViewInjector);
      viewModelFactories.put(NewsViewModel.class, intentInjector);
      viewModelFactories.put(app.ui.newsdetail.NewsDetailViewModel.class, loginInjector);
      viewModelFactories.put(GroupsViewModel.class, helpInjector);
      viewModelFactories.put(app.items.viewmodel.ItemsViewModel.class, paymentInjector);
      viewModelFactories.put(app.analogs.ItemsViewModel.class, deliveryInjector);
      viewModelFactories.put(StartViewModel.class, feedbackInjector);
      viewModelFactories.put(CartViewModel.class, couponInjector);
      viewModelFactories.put(CheckOrderViewModel.class, loyaltyInjector);
      viewModelFactories.put(ScanViewModel.class, receiptInjector);
      viewModelFactories.put(PelneTiaViewModel.class, historyInjector);
      viewModelFactories.put(FavHelpViewModel.class, favouriteInjector);
      viewModelFactories.put(ShareViewModel.class, searchInjector);
      viewModelFactories.put(ItemReviewsViewModel.class, catalogInjector);
      viewModelFactories.put(PromoViewModel.class, offersInjector);
      viewModelFactories.put(WebViewModel.class, trackingInjector);
      viewModelFactories.put(StoryViewModel.class, localeInjector);
      viewModelFactories.put(CheckCardViewModel.class, menuInjector);
      viewModelFactories.put(FaqFeedbackViewModel.class, reviewInjector);
      viewModelFactories.put(FeedbackViewModel.class, configInjector);
      viewModelFactories.put(ReferralCodeViewModel.class, notifyInjector);
      viewModelFactories.put(NotificationsViewModel.class, sessionInjector);
      viewModelFactories.put(ConfirmEmailViewModel.class, routerInjector);
      viewModelFactories.put(ItemAvailabilityViewModel.class, workManagerProvider);
      viewModelFactories.put(app.ui.search.ItemsViewModel.class, sharedPrefsProvider);
      viewModelFactories.put(SeasonalViewModel.class, startupProvider);
      viewModelFactories.put(app.filter.ItemsViewModel.class, connectivityProvider);
      viewModelFactories.put(OffersSpecialsViewModel.class, cacheInjector);
      viewModelFactories.put(app.items.ItemsViewModel.class, logProvider);
      viewModelFactories.put(OrderedItemsViewModel.class, uiProvider);
      viewModelFactories.put(SuggestsViewModel.class, featureFlagProvider);
      viewModelFactories.put(ArticlesViewModel.class, remoteConfigProvider);
      viewModelFactories.put(app.articledetail.NewsDetailViewModel.class, abTestProvider);
      viewModelFactories.put(OrderSuccessViewModel.class, mediaProvider);
      viewModelFactories.put(AppRateViewModel.class, imageProvider);
      viewModelFactories.put(BonusProgramViewModel.class, fileProvider);
      viewModelFactories.put(BannerItemsViewModel.class, clockProvider);
      viewModelFactories.put(DeliveryAddressesChooseViewModel.class, vibrationProvider);
      // The finished view-model map is wrapped first in a PrebuiltMapProvider and then in a
      // MapProviderFactory with integer 0, the sibling of the worker map's 1.
      PrebuiltMapProvider viewModelFactoryProviders = new PrebuiltMapProvider(viewModelFactories);
      mapInjectorMap = ScopedProvider.of(new MapProviderFactory(viewModelFactoryProviders, 0));
      // Each assisted factory is built in two layers: a concrete factory holding its providers,
      // then an AssistedFactoryImpl pairing it with a trailing integer. The five integers 2, 1, 4,
      // 3 and 0 are each used once, and InstanceFactory.of turns each result into a field.
      StoreViewModelFactory storeAddressFactory = new StoreViewModelFactory(addressProvider, resourcesProvider, mapProvider);
      storeAddressViewModelFactory = InstanceFactory.of(new AssistedFactoryImpl(storeAddressFactory, 2));
      // Same StoreViewModelFactory class as just above, but with a different provider set in a
      // different order: orderProvider, mapProvider, addressProvider.
      StoreViewModelFactory orderStoreFactory = new StoreViewModelFactory(orderProvider, mapProvider, addressProvider);
      orderStoreViewModelFactory = InstanceFactory.of(new AssistedFactoryImpl(orderStoreFactory, 1));
      OrderSummaryViewModelFactory orderSummaryFactory = new OrderSummaryViewModelFactory(orderProvider, repositoryProvider);
      orderSummaryViewModelFactory = InstanceFactory.of(new AssistedFactoryImpl(orderSummaryFactory, 4));
      CheckoutFlowViewModelFactory checkoutFlowFactory = new CheckoutFlowViewModelFactory(orderProvider, cityGuessProvider, resourcesProvider, repositoryProvider, cartProvider, addressProvider, storeProvider);
      checkoutFlowViewModelFactory = InstanceFactory.of(new AssistedFactoryImpl(checkoutFlowFactory, 3));
      // This factory has a no-argument constructor, so its six providers are assigned one by one.
      // All six must be set before the factory is wrapped below, and the compiler does not enforce
      // that as it would for constructor parameters.
      CartSummaryViewModelFactory cartSummaryFactory = new CartSummaryViewModelFactory();
      cartSummaryFactory.cartProvider = cartProvider;
      cartSummaryFactory.contextProvider = contextProvider;
      cartSummaryFactory.addressProvider = addressProvider;
      cartSummaryFactory.storeProvider = storeProvider;
      cartSummaryFactory.mapProvider = mapProvider;
      cartSummaryFactory.resourcesProvider = resourcesProvider;
      cartSummaryViewModelFactory = InstanceFactory.of(new AssistedFactoryImpl(cartSummaryFactory, 0));
      // reads the static field of the assisted factory map class
      int assistedMapMarker = app.di.MapProviderFactory.DEFAULT_INDEX;
      // The expected size of 5 matches the five puts, and each put is preceded by a null check
      // with the message "provider".
      LinkedHashMap assistedFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(5);
      Preconditions.checkNotNull(storeAddressViewModelFactory, "provider");
      assistedFactories.put(StoresViewModel.class, storeAddressViewModelFactory);
      Preconditions.checkNotNull(orderStoreViewModelFactory, "provider");
      assistedFactories.put(OrderCheckViewModel.class, orderStoreViewModelFactory);
      Preconditions.checkNotNull(orderSummaryViewModelFactory, "provider");
      assistedFactories.put(OrderRateViewModel.class, orderSummaryViewModelFactory);
      Preconditions.checkNotNull(checkoutFlowViewModelFactory, "provider");
      // This key is the imported app.checkout3.CheckoutViewModel; app.checkout.CheckoutViewModel
      // sits in the view-model map instead, so the two maps hold distinct classes that share a
      // simple name.
      assistedFactories.put(CheckoutViewModel.class, checkoutFlowViewModelFactory);
      Preconditions.checkNotNull(cartSummaryViewModelFactory, "provider");
      assistedFactories.put(ItemsSearchViewModel.class, cartSummaryViewModelFactory);
      // The fully qualified app.di.MapProviderFactory is a different class from the unqualified
      // same-package MapProviderFactory used for the other two maps, and it takes the
      // LinkedHashMap directly rather than a PrebuiltMapProvider.
      app.di.MapProviderFactory assistedFactoryProviders = new app.di.MapProviderFactory(assistedFactories);
      // viewModelFactory wraps the assisted map in an AssistedFactoryMapProvider with integer 0,
      // then in ScopedProvider.of.
      viewModelFactory = ScopedProvider.of(new AssistedFactoryMapProvider(assistedFactoryProviders, 0));
   }

   /**
    * Builds a new immutable map and a new TaggedDispatcher on every call while reusing the same
    * sixteen slot fields, so repeated calls give maps with equal contents but separate dispatcher
    * objects.
    */
   public final TaggedDispatcher activityInjector() {
      // The expected size of 16 matches the sixteen registrations, one for each slot field.
      ImmutableMap.Builder injectorFactories = ImmutableMap.builderWithExpectedSize(16);
      // The two notification services take slots 7 and 8, and the activities follow. For example,
      // a NavigationActivity lookup returns providerSlot13, the provider created with index 13.
      injectorFactories.put(FcmService.class, providerSlot7);
      injectorFactories.put(HcmService.class, providerSlot8);
      injectorFactories.put(SplashActivity.class, providerSlot9);
      injectorFactories.put(WelcomeActivity.class, providerSlot10);
      injectorFactories.put(LocationCityActivity.class, providerSlot11);
      injectorFactories.put(CityChooseActivity.class, providerSlot12);
      injectorFactories.put(NavigationActivity.class, providerSlot13);
      injectorFactories.put(AuthActivity.class, providerSlot14);
      injectorFactories.put(StoreChooseActivity.class, providerSlot15);
      // From here the slots restart at 0 and run to 6 for the remaining seven activities.
      injectorFactories.put(StoresFavHelpActivity.class, providerSlot0);
      injectorFactories.put(PromoActivity.class, providerSlot1);
      injectorFactories.put(AddressSuggestsActivity.class, providerSlot2);
      injectorFactories.put(StoriesActivity.class, providerSlot3);
      injectorFactories.put(WebActivity.class, providerSlot4);
      injectorFactories.put(OrderCheckActivity.class, providerSlot5);
      injectorFactories.put(HostActivity.class, providerSlot6);
      // Guava's buildOrThrow throws IllegalArgumentException if the same class was put twice, so a
      // duplicated registration fails here instead of one entry silently replacing another.
      ImmutableMap injectorFactoryMap = injectorFactories.buildOrThrow();
      return new TaggedDispatcher(injectorFactoryMap);
   }
}
