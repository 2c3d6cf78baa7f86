/*
 * Supplies ItemDetailViewModel instances on demand. Each get() asks the six repository providers,
 * then the handle provider, for their values and passes them to the view model constructor.
 * providerId picks what to build, and any id other than 0 throws IllegalArgumentException naming
 * that id.
 */
package app.itemdetails;

import androidx.lifecycle.SavedStateHandle;


import app.data2.AccountRepository;
import app.data2.CitySyncRepository;
import app.data2.ItemFeedbackRepository;
import app.data2.ItemsRepository;
import app.data2.ParametersRepository;
import app.data2.SessionRepository;

import app.di.MapSource;
import app.di.Provider2;

import app.injection.DependencyProvider;



public final class ViewModelFactory implements MapSource {
    /**
     * Picks the branch in get(). The constructor shown fixes it at 0.
     */
    public final int providerId;
    /**
     * The six providers are cast in order to ItemsRepository, ItemFeedbackRepository,
     * CitySyncRepository, AccountRepository, ParametersRepository and SessionRepository. Swapping
     * two constructor arguments therefore fails with ClassCastException only when get() runs.
     */
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 thirdProvider;
    public final Provider2 fourthProvider;
    public final Provider2 fifthProvider;
    public final Provider2 sixthProvider;
    /**
     * Holds the DependencyProvider argument under its Provider2 type. Its value is cast to
     * SavedStateHandle in get().
     */
    public final Provider2 handle;

    /**
     * Sets id 0, the one the graph builds (AppComponent: six Provider2 and the DependencyProvider
     * whose kind 1 gives the SavedStateHandle). The other kinds' constructors and cases are in
     * src/pending/leftout/app/itemdetails/ViewModelFactory.java.branches.
     */
    public ViewModelFactory(Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, Provider2 fifthProvider, Provider2 sixthProvider, DependencyProvider handle) {
        this.providerId = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.handle = handle;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                // Providers are read left to right, first through sixth and then handle, and each
                // result is cast on the spot. A provider returning the wrong type fails here, not
                // at construction.
                return new ItemDetailViewModel((ItemsRepository) this.firstProvider.get(), (ItemFeedbackRepository) this.secondProvider.get(), (CitySyncRepository) ((Provider2) this.thirdProvider).get(), (AccountRepository) ((Provider2) this.fourthProvider).get(), (ParametersRepository) ((Provider2) this.fifthProvider).get(), (SessionRepository) ((Provider2) this.sixthProvider).get(), (SavedStateHandle) ((Provider2) this.handle).get());

            default:
                throw new IllegalArgumentException("kind " + this.providerId);
        }
    }
}
