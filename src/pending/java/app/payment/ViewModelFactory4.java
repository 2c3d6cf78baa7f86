/*
 * Dependency-injection source that builds an SdkComponentImpl from injected providers. Each get
 * call asks every provider for its object in turn, creates a new GlobalExceptionHandler, and
 * passes the ten values positionally to the component constructor. Whether repeated calls share
 * objects therefore depends on the providers. The field names do not match what the providers
 * yield: tokenProvider supplies the FlowCoordinator and stateProvider the EventChannel, so the
 * casts in get are the reliable guide.
 */
package app.payment;

import app.di.MapSource;
import app.di.Provider2;
import inject.Provider;

public final class ViewModelFactory4 implements MapSource
{
    public final Provider clientProvider;
    public final Provider tokenProvider;
    public final Provider2 stateProvider;
    public final Provider2 sessionProvider;
    public final DataStoreProvider repositoryProvider;
    public final DataStoreProvider routerProvider;
    public final CachedProvider cacheProvider;
    public final CachedProvider paymentStateProvider;
    public final Provider cartStateProvider;
    
    public ViewModelFactory4(final Provider provider, final Provider provider2, final Provider2 provider3, final Provider2 provider4, final DataStoreProvider provider5, final DataStoreProvider provider6, final CachedProvider provider7, final CachedProvider provider8, final ScopedProvider provider9, final Provider provider10) {
        this.clientProvider = provider;
        this.tokenProvider = provider2;
        this.stateProvider = provider3;
        this.sessionProvider = provider4;
        this.repositoryProvider = provider5;
        this.routerProvider = provider6;
        this.cacheProvider = provider7;
        this.paymentStateProvider = provider8;
        this.cartStateProvider = provider10;
    }
    
    @Override
    public final Object get() {
        // Each result is cast to the type its constructor slot needs, so a provider that yields a
        // different type fails here with ClassCastException.
        final ApiService apiService = (ApiService) this.clientProvider.get();
        final FlowCoordinator coordinator = (FlowCoordinator) this.tokenProvider.get();
        final EventChannel eventChannel = (EventChannel) this.stateProvider.get();
        final ToolSelectionChecker toolSelection = (ToolSelectionChecker) this.sessionProvider.get();
        final DataStore repository = (DataStore) this.repositoryProvider.get();
        final DataStore router = (DataStore) this.routerProvider.get();
        final LocalCache cache = (LocalCache) this.cacheProvider.get();
        final DataStore paymentState = (DataStore) this.paymentStateProvider.get();
        // A new handler is created on every call rather than being injected.
        final GlobalExceptionHandler handler = new GlobalExceptionHandler();
        final AppConfig cartState = (AppConfig) this.cartStateProvider.get();
        return new SdkComponentImpl(apiService, coordinator, eventChannel, toolSelection, repository, router, cache, paymentState, handler, cartState);
    }
}
