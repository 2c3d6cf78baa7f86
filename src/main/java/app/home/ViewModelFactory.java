/*
 * Dagger factory that builds a new view model on each get() call from seven providers, with kind
 * choosing the type: 0 gives ContactViewModel, any other value OrderSuccessViewModel. The
 * constructor names its providers after the ContactViewModel arguments. The fields, though, are
 * plain slots whose expected type depends on kind, so callers must pass providers in the order of
 * the chosen constructor.
 */
package app.home;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.banner.OrderSuccessViewModel;
import app.data2.AccountRepository;
import app.data2.PreferencesRepository;
import app.data2.CitySyncRepository;
import app.data2.ItemsRepository;
import app.data2.NotificationRepository;
import app.data2.OrdersRepository;
import app.data2.ParametersRepository;
import app.data2.SessionRepository;

public final class ViewModelFactory implements dagger.internal.Factory {
    public ViewModelFactory(dagger.internal.Provider appProvider, dagger.internal.Provider accountRepoProvider,
                            dagger.internal.Provider citySyncProvider, dagger.internal.Provider itemsRepoProvider,
                            dagger.internal.Provider paramsRepoProvider, dagger.internal.Provider notificationRepoProvider,
                            dagger.internal.Provider sessionRepoProvider, int variant) {
        kind = variant;
        firstProvider = appProvider;
        secondProvider = accountRepoProvider;
        thirdProvider = citySyncProvider;
        fourthProvider = itemsRepoProvider;
        fifthProvider = paramsRepoProvider;
        sixthProvider = notificationRepoProvider;
        seventhProvider = sessionRepoProvider;
    }

    public final int kind;
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;
    public final dagger.internal.Provider fourthProvider;
    public final dagger.internal.Provider fifthProvider;
    public final dagger.internal.Provider sixthProvider;
    public final dagger.internal.Provider seventhProvider;

    /**
     * Calls each of the seven providers once per get(), in slot order, and returns the new view
     * model; nothing is cached here.
     */
    @Override
    public final Object get() {
        Object ids = null;
        switch (kind) {
            case 0: {
                // Slots in order: Application, then the account, city sync, items, parameters,
                // notification and session repositories.
                ids = new ContactViewModel(
                        (Application) firstProvider.get(),
                        (AccountRepository) secondProvider.get(),
                        (CitySyncRepository) thirdProvider.get(),
                        (ItemsRepository) fourthProvider.get(),
                        (ParametersRepository) fifthProvider.get(),
                        (NotificationRepository) sixthProvider.get(),
                        (SessionRepository) seventhProvider.get());
                break;
            }
            default: {
                // Here the same slots hold account, city sync, parameters, a SavedStateHandle,
                // preferences, items and orders. For example, the fourth slot must supply a
                // SavedStateHandle, not an ItemsRepository, or the cast throws ClassCastException.
                ids = new OrderSuccessViewModel(
                        (AccountRepository) firstProvider.get(),
                        (CitySyncRepository) secondProvider.get(),
                        (ParametersRepository) thirdProvider.get(),
                        (SavedStateHandle) fourthProvider.get(),
                        (PreferencesRepository) fifthProvider.get(),
                        (ItemsRepository) sixthProvider.get(),
                        (OrdersRepository) seventhProvider.get());
                break;
            }
        }
        return ids;
    }
}
