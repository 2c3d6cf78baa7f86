package app.itemdetails;

import androidx.lifecycle.SavedStateHandle;

import app.core.rx.MultiRoleHelper;

import app.data2.AccountRepository;
import app.data2.CitySyncRepository;
import app.data2.ItemFeedbackRepository;
import app.data2.ItemsRepository;
import app.data2.OptionsProvider;
import app.data2.ParametersRepository;
import app.data2.SessionRepository;

import app.di.MapSource;
import app.di.Provider2;

import app.injection.DependencyProvider;

import app.payment.AnalyticsFacade;
import app.payment.BonusesFeatureReset;
import app.payment.BonusesHandler;
import app.payment.BonusesResetProvider;
import app.payment.ConfigPair;
import app.payment.ConfigSet;
import app.payment.Flag;
import app.payment.NoticesContinuation;
import app.payment.NoticesProvider;
import app.payment.PaymentFlagHandler;
import app.payment.PaymentHandler;
import app.payment.PaymentHintsBuilder;
import app.payment.PaymentHintsHandler;
import app.payment.PaymentOptions;
import app.payment.PaymentOptionsHandler;
import app.payment.PaymentRepository;
import app.payment.SPayDataContract;
import app.payment.SPaySdkConfigRepository;
import app.payment.SPaySdkReducer;
import app.payment.ScreenEffect;
import app.data2.ServiceFactory3;
import app.payment.SessionFlags;

import app.providers.ProviderFactory;

/**
 * Builds one of six objects, chosen by providerId, which the constructor overload fixes. Each
 * overload fills the same seven fields in a different order. get() relies on that order and on the
 * casts matching the declared parameter types.
 */
public final class ViewModelFactory implements MapSource {
    /**
     * Set only by the constructors: 0 is item details, 1 payment, 2 payment options, 3 payment
     * flag, 4 bonuses and 5 payment hints.
     */
    public final int providerId;
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final DependencyProvider thirdProvider;
    public final DependencyProvider fourthProvider;
    public final DependencyProvider fifthProvider;
    public final DependencyProvider sixthProvider;
    public final DependencyProvider handle;

    /**
     * Sets id 4. get() casts the BonusesResetProvider and NoticesProvider positions back to those
     * types in case 4.
     */
    public ViewModelFactory(BonusesResetProvider fourthProvider, Provider2 firstProvider, DependencyProvider fifthProvider, NoticesProvider sixthProvider, DependencyProvider handle, Provider2 secondProvider, Provider2 thirdProvider) {
        this.providerId = 4;
        this.fourthProvider = fourthProvider;
        this.firstProvider = firstProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.handle = handle;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Sets id 0. Overloads differ only by static argument types. Provider2 fits every
     * DependencyProvider slot, so an all-Provider2 call ending in a ProviderFactory picks this one
     * over id 3.
     */
    public ViewModelFactory(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, Provider2 fifthProvider, Provider2 sixthProvider, ProviderFactory handle) {
        this.providerId = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.handle = handle;
    }

    /**
     * Sets id 5. The third and fourth providers must be Provider2, because the default branch
     * casts them back.
     */
    public ViewModelFactory(DependencyProvider fifthProvider, DependencyProvider sixthProvider, Provider2 firstProvider, Provider2 secondProvider, DependencyProvider handle, Provider2 thirdProvider, Provider2 fourthProvider) {
        this.providerId = 5;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.handle = handle;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Sets id 1. handle must be a ServiceFactory3 for the cast in case 1.
     */
    public ViewModelFactory(DependencyProvider thirdProvider, DependencyProvider fourthProvider, Provider2 firstProvider, Provider2 secondProvider, DependencyProvider fifthProvider, DependencyProvider sixthProvider, ServiceFactory3 handle) {
        this.providerId = 1;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.handle = handle;
    }

    /**
     * Sets id 3. thirdProvider is typed Provider2 to match the cast in case 3.
     */
    public ViewModelFactory(DependencyProvider fourthProvider, DependencyProvider fifthProvider, Provider2 firstProvider, DependencyProvider sixthProvider, Provider2 secondProvider, Provider2 thirdProvider, ProviderFactory handle) {
        this.providerId = 3;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.firstProvider = firstProvider;
        this.sixthProvider = sixthProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.handle = handle;
    }

    /**
     * Sets id 2. fifthProvider must be an OptionsProvider for the cast in case 2.
     */
    public ViewModelFactory(DependencyProvider thirdProvider, DependencyProvider fourthProvider, OptionsProvider fifthProvider, Provider2 firstProvider, Provider2 secondProvider, DependencyProvider sixthProvider, DependencyProvider handle) {
        this.providerId = 2;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.sixthProvider = sixthProvider;
        this.handle = handle;
    }

    @Override
    public final Object get() {
        // Each call creates a new object and calls get() on its providers. The mapping from fields
        // to arguments differs per case, so swapping fields makes the casts throw at runtime.
        switch (this.providerId) {
            case 0:
                return new ItemDetailViewModel((ItemsRepository) this.firstProvider.get(), (ItemFeedbackRepository) this.secondProvider.get(), (CitySyncRepository) ((Provider2) this.thirdProvider).get(), (AccountRepository) ((Provider2) this.fourthProvider).get(), (ParametersRepository) ((Provider2) this.fifthProvider).get(), (SessionRepository) ((Provider2) this.sixthProvider).get(), (SavedStateHandle) ((ProviderFactory) this.handle).get());

            case 1:
                return new PaymentHandler((AnalyticsFacade) this.thirdProvider.get(), (SPayDataContract) this.fourthProvider.get(), (ScreenEffect) this.firstProvider.get(), (SPaySdkReducer) this.secondProvider.get(), (ConfigSet) this.fifthProvider.get(), (SessionFlags) this.sixthProvider.get(), (PaymentRepository) ((ServiceFactory3) this.handle).get());

            case 2:
                return new PaymentOptionsHandler((AnalyticsFacade) this.thirdProvider.get(), (SPayDataContract) this.fourthProvider.get(), (PaymentOptions) ((OptionsProvider) this.fifthProvider).get(), (SPaySdkReducer) this.firstProvider.get(), (ScreenEffect) this.secondProvider.get(), (ConfigSet) this.sixthProvider.get(), (SessionFlags) this.handle.get());

            case 3: {
                // Providers are read in this order, not in argument order. The order matters only
                // if they have side effects.
                SPayDataContract dataContract = (SPayDataContract) this.fourthProvider.get();
                AnalyticsFacade analytics = (AnalyticsFacade) this.fifthProvider.get();
                Flag flag = (Flag) this.firstProvider.get();
                SessionFlags sessionFlags = (SessionFlags) this.sixthProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.secondProvider.get();
                SPaySdkConfigRepository configRepository = (SPaySdkConfigRepository) ((Provider2) this.thirdProvider).get();
                Object handleValue = ((ProviderFactory) this.handle).value;
                // A new MultiRoleHelper is built on every call instead of coming from a provider.
                return new PaymentFlagHandler(dataContract, analytics, flag, sessionFlags, reducer, configRepository, new MultiRoleHelper(7));
            }

            case 4:
                return new BonusesHandler((BonusesFeatureReset) ((BonusesResetProvider) this.fourthProvider).get(), (SPaySdkReducer) this.firstProvider.get(), (SPayDataContract) this.fifthProvider.get(), (NoticesContinuation) ((NoticesProvider) this.sixthProvider).get(), (ConfigSet) this.handle.get(), (ConfigPair) this.secondProvider.get(), (ScreenEffect) ((Provider2) this.thirdProvider).get());

            default:
                return new PaymentHintsHandler((AnalyticsFacade) this.fifthProvider.get(), (SPayDataContract) this.sixthProvider.get(), (SPaySdkReducer) this.firstProvider.get(), (PaymentHintsBuilder) this.secondProvider.get(), (ConfigSet) this.handle.get(), (ScreenEffect) ((Provider2) this.thirdProvider).get(), (SPaySdkConfigRepository) ((Provider2) this.fourthProvider).get());

        }
    }
}
