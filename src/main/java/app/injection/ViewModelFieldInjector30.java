package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.search2.ArticlesFragment;

/**
 * Injects the android injector and the view model factory into {@link ArticlesFragment}.
 */
public final class ViewModelFieldInjector30 implements CallbackUnregistrar {
    public final AppComponent AppComponent2;
    public final MainComponentInjector builderModule;

    public ViewModelFieldInjector30(AppComponent appComponent, MainComponentInjector applicationComponent) {
        this.AppComponent2 = appComponent;
        this.builderModule = applicationComponent;
    }

    /**
     * Sets both fields on every call, replacing earlier values. Any argument other than an
     * ArticlesFragment throws ClassCastException before a field is written.
     */
    @Override
    public final void unregister(ComponentCallbacks context) {
        ArticlesFragment fragment = (ArticlesFragment) context;
        // A new injector is requested from MainComponentInjector on each call.
        fragment.injector = this.builderModule.buildInjector();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
