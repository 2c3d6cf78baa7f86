package app.home;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.banner.OrderSuccessViewModel;
import app.data2.AccountRepository;
import app.data2.AuthPreferences;
import app.data2.CitySyncRepository;
import app.data2.ItemsRepository;
import app.data2.NotificationRepository;
import app.data2.OrdersRepository;
import app.data2.ParameterRepository;
import app.data2.SessionRepository;

public final class ViewModelFactory implements cj.c {
    /**
     * The parameter names fit kind 0 only. Other kinds read the same seven providers in a
     * different order; see get.
     */
    public ViewModelFactory(cj.g_2 appProvider, cj.g_2 accountRepoProvider,
                            cj.g_2 citySyncProvider, cj.g_2 itemsRepoProvider,
                            cj.g_2 paramsRepoProvider, cj.g_2 notificationRepoProvider,
                            cj.g_2 sessionRepoProvider, int variant) {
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
    public final cj.g_2 firstProvider;
    public final cj.g_2 secondProvider;
    public final cj.g_2 thirdProvider;
    public final cj.g_2 fourthProvider;
    public final cj.g_2 fifthProvider;
    public final cj.g_2 sixthProvider;
    public final cj.g_2 seventhProvider;

    @Override
    public final Object get() {
        Object ids = null;
        switch (kind) {
            case 0: {
                // Each cast throws ClassCastException if the providers were wired for the other
                // kind.
                ids = new ContactViewModel(
                        (Application) firstProvider.get(),
                        (AccountRepository) secondProvider.get(),
                        (CitySyncRepository) thirdProvider.get(),
                        (ItemsRepository) fourthProvider.get(),
                        (ParameterRepository) fifthProvider.get(),
                        (NotificationRepository) sixthProvider.get(),
                        (SessionRepository) seventhProvider.get());
                break;
            }
            default: {
                // Any kind other than 0 builds OrderSuccessViewModel. Here the providers mean, in
                // order: account, city sync, parameters, saved state, auth preferences, items,
                // orders.
                ids = new OrderSuccessViewModel(
                        (AccountRepository) firstProvider.get(),
                        (CitySyncRepository) secondProvider.get(),
                        (ParameterRepository) thirdProvider.get(),
                        (SavedStateHandle) fourthProvider.get(),
                        (AuthPreferences) fifthProvider.get(),
                        (ItemsRepository) sixthProvider.get(),
                        (OrdersRepository) seventhProvider.get());
                break;
            }
        }
        return ids;
    }
}
