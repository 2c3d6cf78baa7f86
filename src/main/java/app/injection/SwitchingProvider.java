/*
 * invoke returns one value per providerId, which is fixed at construction. The UI cases give new
 * section or adapter objects. Other cases give shared singletons such as Unit.INSTANCE, an empty
 * Flow or CreationExtras.Empty.INSTANCE. Cases 13 and 14 do reflective SQLiteDatabase method
 * lookups. The result is typed Object, so each caller casts it to what it expects. Cases 3 and 4
 * return null, and case 6 always throws.
 */
package app.injection;

import kotlin.jvm.functions.Function0;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.lang.reflect.Method;

import app.bookmarks.ItemsReminderFragment;
import app.bookmarks.ItemReminderSection;
import app.bookmarks.ScheduleReminderFragment;
import app.bookmarks.ScheduleSectionAdapter;
import app.cart.actions.ScanFragment;
import app.checkout.AddressSectionAdapter;
import app.checkout.DeliveryAddressesFragment;
import app.faq.FaqFragment;
import app.faq.FaqSectionAdapter;
import app.favorites.DeliveryAddressesChooseDialog;
import app.favorites.StreetSuggestSection;
import app.search.CategorySuggestionSection;
import app.search.FastItemsSection;
import app.search.SearchAllItemsSection;
import app.search.SearchFragment;
import app.search.SearchResultsSection;
import app.search.SuggestionSection;
import app.section.BaseSection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.ui.search.ClarifyingSection;
import app.ui.search.SearchResultFragment;
import kotlin.Unit;

public final class SwitchingProvider implements Function0 {
    /**
     * Any value without its own case, including 26 and anything negative or above 27, falls to the
     * default and yields a new ClarifyingSection.
     */
    public final int providerId;

    public SwitchingProvider(int i) {
        this.providerId = i;
    }

    /**
     * Section and adapter cases build a new instance on each call. Cases 2 and 16 both return the
     * shared empty flow (kotlinx.coroutines' emptyFlow(), one object).
     */
    @Override
    public final Object invoke() {
        // Evaluated before the switch on every call, whatever providerId is.
        Flow state = FlowKt.emptyFlow();
        // The unused static reads below make sure the owning classes are initialized first.
        switch (this.providerId) {
            case 0:
                // Cases 0, 7, 9 to 12 and 25 all return the same Unit.INSTANCE.
                return Unit.INSTANCE;
            case 1: {
                DeliveryAddressesFragment.Companion companion = DeliveryAddressesFragment.Companion;
                return new AddressSectionAdapter();
            }
            case 2: {
                ScanFragment.Companion companion = ScanFragment.Companion;
                return state;
            }
            // Cases 3 to 14 are the default lambdas of library classes R8 merged in here; each
            // returns what the library's lambda returns.
            case 3: // LocalCompositionErrorContext's default
            case 4: // LocalInspectionTables' default
                return null;
            case 5: // ViewModelLazy's default extras
                return CreationExtras.Empty.INSTANCE;
            case 6: // LocalLifecycleOwner's default
                // Never returns, so any caller of providerId 6 gets an IllegalStateException with
                // this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 7:
                return Unit.INSTANCE;
            case 8: // TriggerBasedInvalidationTracker's onAllowRefresh default
                // This is a boxed Boolean, so callers that need a boolean unbox it.
                return Boolean.TRUE;
            case 9:
            case 10:
            case 11: // TriggerBasedInvalidationTracker's refresh callbacks
            case 12: // SavedStateRegistryImpl's onAttach default
                return Unit.INSTANCE;
            case 13: { // FrameworkSQLiteDatabase's beginTransaction method lookup
                // Null when getThreadSession cannot be found or made accessible, and null is then
                // returned without a second lookup.
                Method threadSession = threadSessionMethod();
                try {
                    // Looks up a four-argument beginTransaction(int, SQLiteTransactionListener,
                    // int, CancellationSignal) on the class that getThreadSession returns; if that
                    // class lacks it, the NoSuchMethodException is caught below.
                    return threadSession == null ? null : threadSession.getReturnType().getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable t) {
                    // Any failure of the lookup, security errors included, yields null instead of
                    // propagating.
                    return null;
                }
            }
            case 14: // FrameworkSQLiteDatabase's getThreadSession method lookup
                // A fresh reflective lookup runs on each invoke, and nothing is cached.
                return threadSessionMethod();
            case 15: {
                DeliveryAddressesChooseDialog.Companion companion = DeliveryAddressesChooseDialog.Companion;
                return new StreetSuggestSection();
            }
            case 16: {
                SearchFragment.Companion companion = SearchFragment.Companion;
                return state;
            }
            case 17: {
                SearchFragment.Companion companion = SearchFragment.Companion;
                // Case 19 also returns a new SuggestionSection, so providers 17 and 19 give the
                // same kind of object but never the same instance.
                return new SuggestionSection();
            }
            case 18: {
                SearchFragment.Companion companion = SearchFragment.Companion;
                return new CategorySuggestionSection();
            }
            case 19: {
                SearchFragment.Companion companion = SearchFragment.Companion;
                return new SuggestionSection();
            }
            case 20: {
                SearchFragment.Companion companion = SearchFragment.Companion;
                return new FastItemsSection();
            }
            case 21: {
                SearchFragment.Companion companion = SearchFragment.Companion;
                BaseSection section = new SearchAllItemsSection();
                // The section is returned hidden, without a refresh of its items. Case 22 does the
                // same.
                section.setShown(false, false);
                return section;
            }
            case 22: {
                SearchFragment.Companion companion = SearchFragment.Companion;
                BaseSection section = new SearchResultsSection();
                section.setShown(false, false);
                return section;
            }
            case 23: {
                ItemsReminderFragment.Companion companion = ItemsReminderFragment.Companion;
                return new ItemReminderSection();
            }
            case 24: {
                ScheduleReminderFragment.Companion companion = ScheduleReminderFragment.Companion;
                return new ScheduleSectionAdapter();
            }
            case 25:
                return Unit.INSTANCE;
            case 27: {
                FaqFragment.Companion companion = FaqFragment.Companion;
                return new FaqSectionAdapter();
            }
            default: {
                SearchResultFragment.Companion companion = SearchResultFragment.Companion;
                return new ClarifyingSection();
            }
        }
    }

    /**
     * Returns SQLiteDatabase's declared getThreadSession method with access checks turned off, or
     * null when the lookup or setAccessible throws anything. Cases 13 and 14 both call it.
     */
    private static Method threadSessionMethod() {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            // Turns off Java access checks so the returned Method can be invoked even if
            // getThreadSession is not public.
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
