package app.injection;

import addcard.AddCardViewModel;
import app.about.ReminderSearchViewModel;
import app.api.ChatLogger;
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
import app.cartsummary.CartSummaryViewModel;
import app.cartsummary.CartSummaryViewModelFactory;
import app.chat2.ConfirmCodeViewModel;
import app.checkoutfactory.CheckoutFlowViewModelFactory;
import app.checkoutflow.CheckoutFlowViewModel;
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
import app.orderstore.OrderStoreViewModel;
import app.orderstore.StoreViewModelFactory;
import app.ordersummary.OrderSummaryViewModel;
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
import app.storeaddress.StoreAddressViewModel;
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
 * Holds every provider of the app and wires them up once, in the constructor. All fields are
 * public and final, so each is assigned exactly once, during construction, and other classes read
 * them directly.
 */
public final class AppComponent {
   /**
    * The field initializers below pass this component to their providers before the constructor
    * body runs. At that point every final field assigned in the constructor is still unset.
    */
   public final AppComponent appComponent = this;
   /**
    * The sixteen injectors use the indices 0 to 15 once each, one per type registered in
    * androidInjector(). Declaration order does not follow the index: the two services and the
    * splash-to-store screens take 7 to 15, the rest take 0 to 6. A new injector needs an unused
    * index and a matching registration there.
    */
   public final InjectorSwitchingProvider fcmServiceInjector = new InjectorSwitchingProvider(this, 7);
   public final InjectorSwitchingProvider hcmServiceInjector = new InjectorSwitchingProvider(this, 8);
   public final InjectorSwitchingProvider splashActivityInjector = new InjectorSwitchingProvider(this, 9);
   public final InjectorSwitchingProvider welcomeActivityInjector = new InjectorSwitchingProvider(this, 10);
   public final InjectorSwitchingProvider locationCityActivityInjector = new InjectorSwitchingProvider(this, 11);
   public final InjectorSwitchingProvider cityChooseActivityInjector = new InjectorSwitchingProvider(this, 12);
   public final InjectorSwitchingProvider navigationActivityInjector = new InjectorSwitchingProvider(this, 13);
   public final InjectorSwitchingProvider authActivityInjector = new InjectorSwitchingProvider(this, 14);
   public final InjectorSwitchingProvider storeChooseActivityInjector = new InjectorSwitchingProvider(this, 15);
   public final InjectorSwitchingProvider storesFavHelpActivityInjector = new InjectorSwitchingProvider(this, 0);
   public final InjectorSwitchingProvider promoActivityInjector = new InjectorSwitchingProvider(this, 1);
   public final InjectorSwitchingProvider addressSuggestsActivityInjector = new InjectorSwitchingProvider(this, 2);
   public final InjectorSwitchingProvider storiesActivityInjector = new InjectorSwitchingProvider(this, 3);
   public final InjectorSwitchingProvider webActivityInjector = new InjectorSwitchingProvider(this, 4);
   public final InjectorSwitchingProvider orderCheckActivityInjector = new InjectorSwitchingProvider(this, 5);
   public final InjectorSwitchingProvider hostActivityInjector = new InjectorSwitchingProvider(this, 6);
   public final cj.d_2 applicationContext;
   public final cj.g_2 contextProvider;
   public final cj.g_2 applicationProvider;
   public final cj.g_2 dispatchersProvider;
   public final cj.g_2 networkProvider;
   public final DatabaseProvider retrofitBuilderHolder;
   public final cj.g_2 apiServiceProvider;
   public final cj.g_2 databaseProvider;
   public final cj.g_2 cacheProvider;
   public final cj.g_2 preferencesProvider;
   public final cj.g_2 analyticsProvider;
   public final cj.g_2 sessionProvider;
   public final cj.g_2 authProvider;
   public final cj.g_2 cityProvider;
   public final cj.g_2 resourcesProvider;
   /**
    * Created empty and bound later in the constructor. This lets providers that need it be built
    * before the object it delegates to exists.
    */
   public final DatabaseProvider lazyHolder;
   public final cj.g_2 repositoryProvider;
   public final cj.g_2 storeProvider;
   public final cj.g_2 cartProvider;
   public final ServiceFactory2 telemetryWorkerFactory;
   public final ProviderFactory cartWorkerFactory;
   public final cj.g_2 workerFactoryMap;
   public final cj.g_2 locationProvider;
   public final cj.g_2 geoProvider;
   public final cj.g_2 promoProvider;
   public final cj.g_2 orderProvider;
   public final cj.g_2 chatLoggerProvider;
   public final cj.g_2 addressProvider;
   public final ServiceProvider addressSuggestsInjector;
   public final ServiceProvider storiesInjector;
   public final ServiceProvider webInjector;
   public final ViewModelFactory navigationInjector;
   public final cj.g_2 notificationProvider;
   public final ProviderFactory splashInjector;
   public final ProviderFactory welcomeInjector;
   public final ProviderFactory authInjector;
   public final ProviderFactory cityChooseInjector;
   public final cj.g_2 cityGuessProvider;
   public final CoreProvider storeInjector;
   public final cj.g_2 favoritesProvider;
   public final ProviderFactory promoInjector;
   public final ProviderFactory orderCheckInjector;
   public final DatabaseProvider hostInjector;
   public final cj.g_2 bannerProvider;
   public final DatabaseProvider bannerInjector;
   public final cj.g_2 productProvider;
   public final ProviderFactory productInjector;
   public final ProviderFactory productListInjector;
   public final DependencyProvider httpClientProvider;
   public final app.itemdetails.ViewModelFactory syncProvider;
   public final cj.g_2 sharedClientProvider;
   public final cj.g_2 pricingProvider;
   public final cj.g_2 profileProvider;
   public final cj.g_2 settingsProvider;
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
   public final cj.g_2 mapProvider;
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
   public final cj.g_2 deviceProvider;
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
   public final cj.g_2 viewModelFactoryMap;
   public final cj.d_2 storeAddressViewModelFactory;
   public final cj.d_2 orderStoreViewModelFactory;
   public final cj.d_2 orderSummaryViewModelFactory;
   public final cj.d_2 checkoutFlowViewModelFactory;
   public final cj.d_2 cartSummaryViewModelFactory;
   public final cj.g_2 assistedFactoryMap;

   /**
    * Builds the graph in dependency order. Java rejects reading a blank final field before it is
    * assigned, so moving a line above the assignment of a field it reads does not compile. Locals
    * such as moduleCoreProvider follow the same rule.
    */
   public AppComponent(SdkAdapter sdkAdapter, OrderItemDialog orderItemDialog, ChatLogger chatLogger,
      PlanetaApplication application) {
      // Every provider below traces back to this one wrapping of the application object.
      applicationContext = cj.d_2.a(application);
      contextProvider = cj.b_2.a(new app.data2.ServiceProvider(applicationContext, 0));
      applicationProvider = cj.b_2.a(new DatabaseProvider(sdkAdapter, applicationContext, 0));
      // This line and the ones down to cityProvider all combine chatLogger with
      // applicationProvider, so applicationProvider must be assigned first. Only the trailing
      // integer differs between them, and each line creates its own provider instance.
      dispatchersProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 15));
      networkProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 11));
      // Unlike its neighbours, this one is stored without going through cj.b_2.a. The bare object
      // is what many providers below receive.
      retrofitBuilderHolder = new DatabaseProvider(sdkAdapter, applicationContext, 1);
      apiServiceProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 8));
      databaseProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 13));
      cacheProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 18));
      preferencesProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 7));
      analyticsProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 17));
      sessionProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 9));
      authProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 14));
      cityProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 16));
      resourcesProvider = cj.b_2.a(new DatabaseProvider(sdkAdapter, applicationContext, 3));
      // repositoryProvider needs lazyHolder, and the object lazyHolder delegates to needs
      // repositoryProvider through moduleCoreProvider. Creating the holder empty here and binding
      // it a few steps below breaks that cycle.
      lazyHolder = new DatabaseProvider();
      // Receives lazyHolder while the holder is still empty. It keeps a reference to the same
      // holder object, which gets its delegate further down.
      repositoryProvider = cj.b_2.a(new AppViewModelFactory(applicationContext, contextProvider, retrofitBuilderHolder, apiServiceProvider, databaseProvider, cacheProvider, preferencesProvider, analyticsProvider, sessionProvider, authProvider, cityProvider, resourcesProvider, networkProvider, lazyHolder));
      CoreProvider moduleCoreProvider = new CoreProvider(orderItemDialog, applicationContext, contextProvider, repositoryProvider);
      DependencyProvider moduleDependencyProvider = new DependencyProvider(orderItemDialog, 0);
      // Can only be built after repositoryProvider, because moduleCoreProvider reads it.
      cj.g_2 moduleServiceProvider = cj.b_2.a(new app.injection.ServiceProvider(orderItemDialog, moduleCoreProvider, moduleDependencyProvider));
      // the delegate may be bound only once
      if (lazyHolder.provider != null) {
         throw new IllegalStateException();
      }
      // From here on lazyHolder carries its delegate. Every provider created with it, before or
      // after this point, shares this one holder.
      lazyHolder.provider = moduleServiceProvider;
      storeProvider = cj.b_2.a(new CoreProvider(dispatchersProvider, networkProvider, lazyHolder, 4));
      cartProvider = cj.b_2.a(new ServiceFactory(contextProvider, storeProvider, preferencesProvider, databaseProvider, analyticsProvider, cacheProvider, networkProvider, cityProvider, retrofitBuilderHolder, lazyHolder, 0));
      telemetryWorkerFactory = new ServiceFactory2(cartProvider, retrofitBuilderHolder, preferencesProvider, lazyHolder, 2);
      cartWorkerFactory = new ProviderFactory(cartProvider, storeProvider, 14);
      // The argument 2 equals the number of worker entries put below. Keys are worker classes, and
      // LinkedHashMap keeps insertion order. A second put with the same class would silently
      // replace the first factory.
      LinkedHashMap workerFactories = ng.a_2.e(2);
      ng.b_2.c(telemetryWorkerFactory, "provider");
      workerFactories.put(TelemetryWorker.class, telemetryWorkerFactory);
      ng.b_2.c(cartWorkerFactory, "provider");
      workerFactories.put(CartNotificationWorker.class, cartWorkerFactory);
      cj.f_2 workerFactoryProviders = new cj.f_2(workerFactories);
      workerFactoryMap = cj.b_2.a(new MapProviderFactory(workerFactoryProviders, 1));
      locationProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 5));
      geoProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 4));
      promoProvider = cj.b_2.a(new ViewModelDependencyProvider(retrofitBuilderHolder, preferencesProvider, databaseProvider, locationProvider, geoProvider, lazyHolder, 1));
      orderProvider = cj.b_2.a(new ServiceFactory3(contextProvider, cartProvider, preferencesProvider, authProvider, analyticsProvider, retrofitBuilderHolder, networkProvider, lazyHolder));
      chatLoggerProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 12));
      addressProvider = cj.b_2.a(new CartViewModelFactory(preferencesProvider, chatLoggerProvider, analyticsProvider, networkProvider, lazyHolder, 2));
      addressSuggestsInjector = new ServiceProvider(addressProvider, 3);
      storiesInjector = new ServiceProvider(addressProvider, 12);
      webInjector = new ServiceProvider(addressProvider, 10);
      navigationInjector = new ViewModelFactory(applicationContext, contextProvider, addressProvider, cartProvider, storeProvider, promoProvider, repositoryProvider, 0);
      notificationProvider = cj.b_2.a(new DatabaseProvider(sdkAdapter, applicationContext, 2));
      splashInjector = new ProviderFactory(notificationProvider, repositoryProvider, 16);
      welcomeInjector = new ProviderFactory(notificationProvider, repositoryProvider, 12);
      authInjector = new ProviderFactory(repositoryProvider, storeProvider, 21);
      cityChooseInjector = new ProviderFactory(addressProvider, repositoryProvider, 19);
      cityGuessProvider = cj.b_2.a(new CartViewModelFactory(contextProvider, sessionProvider, preferencesProvider, networkProvider, lazyHolder, 1));
      storeInjector = new CoreProvider(cityGuessProvider, repositoryProvider, addressProvider, 1);
      favoritesProvider = cj.b_2.a(new ProviderFactory(preferencesProvider, lazyHolder, 6));
      promoInjector = new ProviderFactory(addressProvider, favoritesProvider, 2);
      orderCheckInjector = new ProviderFactory(addressProvider, cartProvider, 9);
      hostInjector = new DatabaseProvider(favoritesProvider, 21);
      cj.g_2 bannerDatasourceProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 10));
      bannerProvider = cj.b_2.a(new CoreProvider(networkProvider, bannerDatasourceProvider, lazyHolder, 2));
      bannerInjector = new DatabaseProvider(bannerProvider, 20);
      productProvider = cj.b_2.a(new CoreProvider(retrofitBuilderHolder, preferencesProvider, lazyHolder, 3));
      productInjector = new ProviderFactory(repositoryProvider, productProvider, 18);
      productListInjector = new ProviderFactory(repositoryProvider, productProvider, 15);
      httpClientProvider = new DependencyProvider(sdkAdapter, 1);
      syncProvider = new app.itemdetails.ViewModelFactory(cartProvider, productProvider, addressProvider, contextProvider, storeProvider, repositoryProvider, httpClientProvider);
      sharedClientProvider = cj.b_2.a(new DatabaseProvider(retrofitBuilderHolder, 23));
      pricingProvider = cj.b_2.a(new ProviderFactory(preferencesProvider, lazyHolder, 7));
      profileProvider = cj.b_2.a(new ProviderFactory(preferencesProvider, lazyHolder, 5));
      settingsProvider = cj.b_2.a(new ProviderFactory(preferencesProvider, lazyHolder, 3));
      // Kept as a local because only mainInjector, just below, reads it.
      cj.g_2 extraSettingsProvider = cj.b_2.a(new ProviderFactory(preferencesProvider, lazyHolder, 4));
      homeDependencyFactory = new ProviderFactory(retrofitBuilderHolder, lazyHolder, 8);
      mainInjector = new AppViewModelFactory(sharedClientProvider, promoProvider, contextProvider, addressProvider, cartProvider, storeProvider, repositoryProvider, pricingProvider, profileProvider, settingsProvider, extraSettingsProvider, homeDependencyFactory, httpClientProvider, resourcesProvider);
      qaInjector = new CoreProvider(repositoryProvider, resourcesProvider, storeProvider, 7);
      tokenProvider = new ProviderFactory(storeProvider, repositoryProvider, 22);
      storesInjector = new ServiceProvider(orderProvider, 11);
      orderInjector = new CoreProvider(repositoryProvider, orderProvider, cartProvider, 6);
      ratingInjector = new ServiceProvider(orderProvider, 1);
      checkoutProvider = new ServiceFactory(promoProvider, geoProvider, contextProvider, repositoryProvider, cartProvider, resourcesProvider, notificationProvider, orderProvider, favoritesProvider, storeProvider, 1);
      errorProvider = new ServiceProvider(pricingProvider, 0);
      webViewInjector = new ViewModelDependencyProvider(contextProvider, addressProvider, pricingProvider, storeProvider, cartProvider, httpClientProvider, 6);
      intentInjector = new DatabaseProvider(profileProvider, 28);
      loginInjector = new ViewModelDependencyProvider(contextProvider, addressProvider, storeProvider, profileProvider, cartProvider, httpClientProvider, 3);
      // Only helpInjector reads this provider.
      cj.g_2 groupsDataProvider = cj.b_2.a(new ServiceFactory2(preferencesProvider, chatLoggerProvider, networkProvider, lazyHolder, 1));
      helpInjector = new ProviderFactory(groupsDataProvider, contextProvider, 13);
      mapProvider = cj.b_2.a(new CartViewModelFactory(contextProvider, analyticsProvider, preferencesProvider, networkProvider, lazyHolder, 3));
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
      // Only offersInjector reads this provider.
      cj.g_2 offersStateProvider = cj.b_2.a(new DatabaseProvider(lazyHolder, 25));
      offersInjector = new ServiceProvider(offersStateProvider, 13);
      trackingInjector = new ServiceProvider(storeProvider, 9);
      localeInjector = new ServiceProvider(homeDependencyFactory, 8);
      menuInjector = new DatabaseProvider(repositoryProvider, 26);
      reviewInjector = new ProviderFactory(repositoryProvider, bannerProvider, 10);
      deviceProvider = cj.b_2.a(new DatabaseProvider(applicationContext, 24));
      // feedbackApiProvider feeds only feedbackRepositoryProvider, which in turn feeds only
      // configInjector.
      cj.g_2 feedbackApiProvider = cj.b_2.a(new DatabaseProvider(chatLogger, applicationProvider, 6));
      cj.g_2 feedbackRepositoryProvider = cj.b_2.a(new ServiceFactory2(feedbackApiProvider, retrofitBuilderHolder, networkProvider, lazyHolder, 0));
      configInjector = new ProviderFactory(deviceProvider, feedbackRepositoryProvider, 11);
      notifyInjector = new ProviderFactory(repositoryProvider, storeProvider, 0);
      sessionInjector = new CoreProvider(applicationContext, repositoryProvider, cartProvider, 5);
      routerInjector = new ServiceProvider(repositoryProvider, 25);
      // Only workManagerProvider on the next line reads this factory.
      ProviderFactory availabilityHelperFactory = new ProviderFactory(cartProvider, orderProvider, 1);
      // This is the SwitchingProvider from app.availability, not InjectorSwitchingProvider. Its
      // only registration is for ItemAvailabilityViewModel.
      workManagerProvider = new SwitchingProvider(contextProvider, orderProvider, mapProvider, availabilityHelperFactory);
      sharedPrefsProvider = new ViewModelDependencyProvider(contextProvider, addressProvider, cartProvider, mapProvider, storeProvider, httpClientProvider, 0);
      startupProvider = new DatabaseProvider(pricingProvider, 27);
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
      // The argument 62 equals the number of registrations that follow. Adding or removing one
      // changes that count.
      a1.p_2 viewModelFactories = new a1.p_2(62);
      // Which provider builds which view model is fixed only by these pairs; the provider field
      // names do not follow the view model names. Keys are Class objects, so same-named view
      // models in different packages are separate keys. This applies to the five ItemsViewModel
      // types and the two NewsDetailViewModel types. Entries written with a full package name must
      // keep it, or the imported class would be registered instead.
      viewModelFactories.a(RegionsViewModel.class, addressSuggestsInjector);
      viewModelFactories.a(BindingViewModel.class, storiesInjector);
      viewModelFactories.a(CityGuessViewModel.class, webInjector);
      viewModelFactories.a(ContactViewModel.class, navigationInjector);
      viewModelFactories.a(AddCardViewModel.class, splashInjector);
      // This is app.addcard.AddCardViewModel. The line above registers the imported
      // addcard.AddCardViewModel.
      viewModelFactories.a(app.addcard.AddCardViewModel.class, welcomeInjector);
      viewModelFactories.a(ProfileEditViewModel.class, authInjector);
      viewModelFactories.a(SeldeNexViewModel.class, cityChooseInjector);
      viewModelFactories.a(app.checkout.CheckoutViewModel.class, storeInjector);
      // app.bookmarks.ReminderViewModel is a different key from the imported
      // app.reminder.ReminderViewModel, registered two lines below.
      viewModelFactories.a(app.bookmarks.ReminderViewModel.class, promoInjector);
      viewModelFactories.a(ReminderSearchViewModel.class, orderCheckInjector);
      viewModelFactories.a(ReminderViewModel.class, hostInjector);
      viewModelFactories.a(FaqViewModel.class, bannerInjector);
      viewModelFactories.a(LeaveReviewViewModel.class, productInjector);
      viewModelFactories.a(ItemAddDescriptionViewModel.class, productListInjector);
      viewModelFactories.a(ItemDetailViewModel.class, syncProvider);
      viewModelFactories.a(HomeViewModel.class, mainInjector);
      viewModelFactories.a(AuthViewModel.class, qaInjector);
      viewModelFactories.a(ConfirmCodeViewModel.class, tokenProvider);
      viewModelFactories.a(OrdersViewModel.class, storesInjector);
      viewModelFactories.a(OrderDetailsViewModel.class, orderInjector);
      viewModelFactories.a(CancelOrderViewModel.class, ratingInjector);
      viewModelFactories.a(MainViewModel.class, checkoutProvider);
      // app.specials.SpecialsViewModel is a different key from the imported
      // app.binding.SpecialsViewModel on the next line.
      viewModelFactories.a(app.specials.SpecialsViewModel.class, errorProvider);
      viewModelFactories.a(SpecialsViewModel.class, webViewInjector);
      viewModelFactories.a(NewsViewModel.class, intentInjector);
      viewModelFactories.a(app.ui.newsdetail.NewsDetailViewModel.class, loginInjector);
      viewModelFactories.a(GroupsViewModel.class, helpInjector);
      viewModelFactories.a(app.items.viewmodel.ItemsViewModel.class, paymentInjector);
      viewModelFactories.a(app.analogs.ItemsViewModel.class, deliveryInjector);
      viewModelFactories.a(StartViewModel.class, feedbackInjector);
      viewModelFactories.a(CartViewModel.class, couponInjector);
      viewModelFactories.a(CheckOrderViewModel.class, loyaltyInjector);
      viewModelFactories.a(ScanViewModel.class, receiptInjector);
      viewModelFactories.a(PelneTiaViewModel.class, historyInjector);
      viewModelFactories.a(FavHelpViewModel.class, favouriteInjector);
      viewModelFactories.a(ShareViewModel.class, searchInjector);
      viewModelFactories.a(ItemReviewsViewModel.class, catalogInjector);
      viewModelFactories.a(PromoViewModel.class, offersInjector);
      viewModelFactories.a(WebViewModel.class, trackingInjector);
      viewModelFactories.a(StoryViewModel.class, localeInjector);
      viewModelFactories.a(CheckCardViewModel.class, menuInjector);
      viewModelFactories.a(FaqFeedbackViewModel.class, reviewInjector);
      viewModelFactories.a(FeedbackViewModel.class, configInjector);
      viewModelFactories.a(ReferralCodeViewModel.class, notifyInjector);
      viewModelFactories.a(NotificationsViewModel.class, sessionInjector);
      viewModelFactories.a(ConfirmEmailViewModel.class, routerInjector);
      viewModelFactories.a(ItemAvailabilityViewModel.class, workManagerProvider);
      viewModelFactories.a(app.ui.search.ItemsViewModel.class, sharedPrefsProvider);
      viewModelFactories.a(SeasonalViewModel.class, startupProvider);
      viewModelFactories.a(app.filter.ItemsViewModel.class, connectivityProvider);
      viewModelFactories.a(OffersSpecialsViewModel.class, cacheInjector);
      viewModelFactories.a(app.items.ItemsViewModel.class, logProvider);
      viewModelFactories.a(OrderedItemsViewModel.class, uiProvider);
      viewModelFactories.a(SuggestsViewModel.class, featureFlagProvider);
      viewModelFactories.a(ArticlesViewModel.class, remoteConfigProvider);
      viewModelFactories.a(app.articledetail.NewsDetailViewModel.class, abTestProvider);
      viewModelFactories.a(OrderSuccessViewModel.class, mediaProvider);
      viewModelFactories.a(AppRateViewModel.class, imageProvider);
      viewModelFactories.a(BonusProgramViewModel.class, fileProvider);
      viewModelFactories.a(BannerItemsViewModel.class, clockProvider);
      viewModelFactories.a(DeliveryAddressesChooseViewModel.class, vibrationProvider);
      cj.f_2 viewModelFactoryProviders = new cj.f_2(viewModelFactories.a);
      viewModelFactoryMap = cj.b_2.a(new MapProviderFactory(viewModelFactoryProviders, 0));
      // The two StoreViewModelFactory uses take their arguments in different orders. Here it is
      // address, resources, map; orderStoreFactory takes order, map, address. The constructor
      // binds by position, so the order matters.
      StoreViewModelFactory storeAddressFactory = new StoreViewModelFactory(addressProvider, resourcesProvider, mapProvider);
      // The five AssistedFactoryImpl instances use the trailing integers 0 to 4 once each.
      storeAddressViewModelFactory = cj.d_2.a(new AssistedFactoryImpl(storeAddressFactory, 2));
      StoreViewModelFactory orderStoreFactory = new StoreViewModelFactory(orderProvider, mapProvider, addressProvider);
      orderStoreViewModelFactory = cj.d_2.a(new AssistedFactoryImpl(orderStoreFactory, 1));
      OrderSummaryViewModelFactory orderSummaryFactory = new OrderSummaryViewModelFactory(orderProvider, repositoryProvider);
      orderSummaryViewModelFactory = cj.d_2.a(new AssistedFactoryImpl(orderSummaryFactory, 4));
      CheckoutFlowViewModelFactory checkoutFlowFactory = new CheckoutFlowViewModelFactory(orderProvider, cityGuessProvider, resourcesProvider, repositoryProvider, cartProvider, addressProvider, storeProvider);
      checkoutFlowViewModelFactory = cj.d_2.a(new AssistedFactoryImpl(checkoutFlowFactory, 3));
      // This factory is filled through fields instead of its constructor. All six fields are set
      // before it is handed to AssistedFactoryImpl at the end of this block. Moving an assignment
      // after that point would hand on a factory with an unset field in between.
      CartSummaryViewModelFactory cartSummaryFactory = new CartSummaryViewModelFactory();
      cartSummaryFactory.cartProvider = cartProvider;
      cartSummaryFactory.contextProvider = contextProvider;
      cartSummaryFactory.addressProvider = addressProvider;
      cartSummaryFactory.storeProvider = storeProvider;
      cartSummaryFactory.mapProvider = mapProvider;
      cartSummaryFactory.resourcesProvider = resourcesProvider;
      cartSummaryViewModelFactory = cj.d_2.a(new AssistedFactoryImpl(cartSummaryFactory, 0));
      // reads the static field of the assisted factory map class
      int assistedMapMarker = cj.e_2.b;
      // The argument 5 equals the number of assisted entries put below. Keys are view model
      // classes, and a duplicate key would silently replace the earlier factory.
      LinkedHashMap assistedFactories = ng.a_2.e(5);
      ng.b_2.c(storeAddressViewModelFactory, "provider");
      assistedFactories.put(StoreAddressViewModel.class, storeAddressViewModelFactory);
      ng.b_2.c(orderStoreViewModelFactory, "provider");
      assistedFactories.put(OrderStoreViewModel.class, orderStoreViewModelFactory);
      ng.b_2.c(orderSummaryViewModelFactory, "provider");
      assistedFactories.put(OrderSummaryViewModel.class, orderSummaryViewModelFactory);
      ng.b_2.c(checkoutFlowViewModelFactory, "provider");
      assistedFactories.put(CheckoutFlowViewModel.class, checkoutFlowViewModelFactory);
      ng.b_2.c(cartSummaryViewModelFactory, "provider");
      assistedFactories.put(CartSummaryViewModel.class, cartSummaryViewModelFactory);
      cj.e_2 assistedFactoryProviders = new cj.e_2(assistedFactories);
      assistedFactoryMap = cj.b_2.a(new AssistedFactoryMapProvider(assistedFactoryProviders, 0));
   }

   /**
    * Builds a fresh registry on every call, mapping each service or activity class to its injector
    * field. The argument 16 equals the number of registrations. Every InjectorSwitchingProvider
    * field appears here exactly once, so a new injector needs a line here as well.
    */
   public final wb.c androidInjector() {
      l9.r0_2 injectorFactories = l9.s0_2.a(16);
      injectorFactories.b(FcmService.class, fcmServiceInjector);
      injectorFactories.b(HcmService.class, hcmServiceInjector);
      injectorFactories.b(SplashActivity.class, splashActivityInjector);
      injectorFactories.b(WelcomeActivity.class, welcomeActivityInjector);
      injectorFactories.b(LocationCityActivity.class, locationCityActivityInjector);
      injectorFactories.b(CityChooseActivity.class, cityChooseActivityInjector);
      injectorFactories.b(NavigationActivity.class, navigationActivityInjector);
      injectorFactories.b(AuthActivity.class, authActivityInjector);
      injectorFactories.b(StoreChooseActivity.class, storeChooseActivityInjector);
      injectorFactories.b(StoresFavHelpActivity.class, storesFavHelpActivityInjector);
      injectorFactories.b(PromoActivity.class, promoActivityInjector);
      injectorFactories.b(AddressSuggestsActivity.class, addressSuggestsActivityInjector);
      injectorFactories.b(StoriesActivity.class, storiesActivityInjector);
      injectorFactories.b(WebActivity.class, webActivityInjector);
      injectorFactories.b(OrderCheckActivity.class, orderCheckActivityInjector);
      injectorFactories.b(HostActivity.class, hostActivityInjector);
      l9.t1_2 injectorFactoryMap = injectorFactories.a(true);
      return new wb.c(injectorFactoryMap);
   }
}
