/*
 * Dagger factory: each get reads a fresh source and reducer from its two providers and builds a
 * new PaymentRepository, passing mode 1 for index 0 and mode 2 for any other index.
 */
package app.payment;

// Builds a PaymentRepository whose mode depends on index
public final class PaymentRepositoryProvider implements dagger.internal.Factory {
    public final ViewModelFactoryProvider sourceProvider;

    public final dagger.internal.Provider reducerProvider;

    public final int index;

    public PaymentRepositoryProvider(ViewModelFactoryProvider sourceProvider, dagger.internal.Provider reducerProvider, int i) {
        this.index = i;
        this.sourceProvider = sourceProvider;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // Both providers are queried on every get, so whether source and reducer are
                // shared depends on those providers' scoping.
                Source source = (Source) this.sourceProvider.get();
                SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
                return new PaymentRepository(source, reducer, 1);
            default:
                Source source2 = (Source) this.sourceProvider.get();
                SPaySdkReducer reducer2 = (SPaySdkReducer) this.reducerProvider.get();
                return new PaymentRepository(source2, reducer2, 2);
        }
    }
}
