/*
 * Holds nine coroutine bodies for the search screen in one suspend lambda, and kind selects which
 * body runs. Kind 0 takes a coroutine scope and subscribes each section click flow and view-model
 * flow. Each subscription wraps a handler in SwitchFlow and passes it, with the scope, to
 * cn.s_2.z; the handler is an instance of this class, SearchActions or SearchTextSyncer. Kinds 1
 * and 5–8 take Resource values and put successful data into sections fetched from the fragment
 * with getValue. Kinds 2–4 react to suggestion and category clicks: they hide the keyboard and
 * either submit a query or navigate. create stores the incoming value in arg, and invokeSuspend
 * casts it back.
 */
package app.search;

import androidx.fragment.app.FragmentActivity;

import app.binding.FragmentFactory;
import app.checkout.SwitchFlow;
import app.items.viewmodel.ItemsFragment;
import app.section.BannerSection;
import app.section.BannerView;
import app.section.BaseSection;
import app.ui.UiUtils;
import app.user.UserInfoKt;

import com.cyroren.pz.valueobject.CategorySuggestion;
import com.cyroren.pz.valueobject.Resource;
import com.cyroren.pz.valueobject.Suggestion;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class SearchSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the value given to create. Its type depends on kind: a scope for 0, a Suggestion for 2
     * and 3, a CategorySuggestion for 4 and a Resource otherwise.
     */
    public Object arg;
    public final int kind;
    public final SearchFragment fragment;

    public SearchSuspendLambda(SearchFragment searchFragment, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.fragment = searchFragment;
    }

    /**
     * A shorthand for kind 0; create uses it for the body that wires up the subscriptions.
     */
    public SearchSuspendLambda(kotlin.coroutines.Continuation continuation, SearchFragment searchFragment) {
        super(2, continuation);
        this.kind = 0;
        this.fragment = searchFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.kind;
        SearchFragment searchFragment = this.fragment;
        switch (i) {
            case 0:
                SearchSuspendLambda scopeLambda = new SearchSuspendLambda(continuation, searchFragment);
                scopeLambda.arg = obj;
                return scopeLambda;
            case 1:
                SearchSuspendLambda searchSuspendLambda = new SearchSuspendLambda(searchFragment, continuation, 1);
                searchSuspendLambda.arg = obj;
                return searchSuspendLambda;
            case 2:
                SearchSuspendLambda searchSuspendLambda2 = new SearchSuspendLambda(searchFragment, continuation, 2);
                searchSuspendLambda2.arg = obj;
                return searchSuspendLambda2;
            case 3:
                SearchSuspendLambda searchSuspendLambda3 = new SearchSuspendLambda(searchFragment, continuation, 3);
                searchSuspendLambda3.arg = obj;
                return searchSuspendLambda3;
            case 4:
                SearchSuspendLambda searchSuspendLambda4 = new SearchSuspendLambda(searchFragment, continuation, 4);
                searchSuspendLambda4.arg = obj;
                return searchSuspendLambda4;
            case 5:
                SearchSuspendLambda searchSuspendLambda5 = new SearchSuspendLambda(searchFragment, continuation, 5);
                searchSuspendLambda5.arg = obj;
                return searchSuspendLambda5;
            case 6:
                SearchSuspendLambda searchSuspendLambda6 = new SearchSuspendLambda(searchFragment, continuation, 6);
                searchSuspendLambda6.arg = obj;
                return searchSuspendLambda6;
            case 7:
                SearchSuspendLambda searchSuspendLambda7 = new SearchSuspendLambda(searchFragment, continuation, 7);
                searchSuspendLambda7.arg = obj;
                return searchSuspendLambda7;
            default:
                SearchSuspendLambda searchSuspendLambda8 = new SearchSuspendLambda(searchFragment, continuation, 8);
                searchSuspendLambda8.arg = obj;
                return searchSuspendLambda8;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((SearchSuspendLambda) create((zm.x_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SearchSuspendLambda) create((Resource) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SearchSuspendLambda) create((Suggestion) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SearchSuspendLambda) create((Suggestion) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SearchSuspendLambda) create((CategorySuggestion) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SearchSuspendLambda) create((Resource) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SearchSuspendLambda) create((Resource) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SearchSuspendLambda) create((Resource) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SearchSuspendLambda) create((Resource) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        final SearchFragment searchFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Subscribes every section and view-model flow in the given scope.
                kotlin.ResultKt.throwOnFailure(obj);
                // Every subscription below receives this scope from arg.
                zm.x_2 coroutineScope = (zm.x_2) this.arg;
                UserInfoKt userInfoKt = SearchFragment.config;
                // Clicks from the header suggestions go to kind 2, which submits the suggestion's
                // search query.
                cn.f1_2 flow = ((SuggestionSection) searchFragment.sectionHeader.getValue()).clickEventsFlow;
                int i = 2;
                SearchSuspendLambda searchSuspendLambda = new SearchSuspendLambda(searchFragment, null, i);
                // Every SwitchFlow below gets the same third argument, 3.
                int i2 = 3;
                cn.s_2.z(new SwitchFlow(flow, searchSuspendLambda, i2), coroutineScope);
                // cn.s_2.B combines the click flows of the empty-header and spacer sections, and
                // kind 3 handles both. Kind 3 submits the suggestion's name.
                cn.e_2 mergedFlow = cn.s_2.B(((SuggestionSection) searchFragment.emptyHeader.getValue()).clickEventsFlow, ((SuggestionSection) searchFragment.spacerItem.getValue()).clickEventsFlow);
                SearchSuspendLambda searchSuspendLambda2 = new SearchSuspendLambda(searchFragment, null, 3);
                cn.s_2.z(new SwitchFlow(mergedFlow, searchSuspendLambda2, i2), coroutineScope);
                // Query clicks go to SearchActions kind 0, which saves the text that is in the
                // input at that moment.
                cn.f1_2 flow2 = ((SearchAllItemsSection) searchFragment.suggestionItem.getValue()).queryClickFlow;
                int i3 = 0;
                SearchActions searchActions = new SearchActions(searchFragment, null, i3);
                cn.s_2.z(new SwitchFlow(flow2, searchActions, i2), coroutineScope);
                // Category clicks go to kind 4, which opens an items screen for that category.
                cn.f1_2 flow3 = ((CategorySuggestionSection) searchFragment.loadingItem.getValue()).clickFlow;
                SearchSuspendLambda searchSuspendLambda3 = new SearchSuspendLambda(searchFragment, null, 4);
                cn.s_2.z(new SwitchFlow(flow3, searchSuspendLambda3, i2), coroutineScope);
                // Clicks from the history header go to SearchActions kind 1.
                cn.f1_2 flow4 = ((HeaderHistorySection) searchFragment.itemsFlow.getValue()).clickEventsFlow;
                SearchActions searchActions2 = new SearchActions(searchFragment, null, 1);
                cn.s_2.z(new SwitchFlow(flow4, searchActions2, i2), coroutineScope);
                // The view-model flows go, in order, to kinds 5, 6, 7, 8 and then 1; each of those
                // handlers ignores any Resource that did not succeed.
                dn.k_2 flow5 = searchFragment.sectionViewModel().categorySuggestions;
                SearchSuspendLambda searchSuspendLambda4 = new SearchSuspendLambda(searchFragment, null, 5);
                cn.s_2.z(new SwitchFlow(flow5, searchSuspendLambda4, i2), coroutineScope);
                dn.k_2 flow6 = searchFragment.sectionViewModel().fastItems;
                SearchSuspendLambda searchSuspendLambda5 = new SearchSuspendLambda(searchFragment, null, 6);
                cn.s_2.z(new SwitchFlow(flow6, searchSuspendLambda5, i2), coroutineScope);
                dn.k_2 flow7 = searchFragment.sectionViewModel().searchAllItems;
                SearchSuspendLambda searchSuspendLambda6 = new SearchSuspendLambda(searchFragment, null, 7);
                cn.s_2.z(new SwitchFlow(flow7, searchSuspendLambda6, i2), coroutineScope);
                cn.f1_2 flow8 = searchFragment.sectionViewModel().categoryEventsFlow;
                SearchSuspendLambda searchSuspendLambda7 = new SearchSuspendLambda(searchFragment, null, 8);
                cn.s_2.z(new SwitchFlow(flow8, searchSuspendLambda7, i2), coroutineScope);
                cn.f1_2 flow9 = searchFragment.sectionViewModel().fastEventsFlow;
                SearchSuspendLambda searchSuspendLambda8 = new SearchSuspendLambda(searchFragment, null, 1);
                cn.s_2.z(new SwitchFlow(flow9, searchSuspendLambda8, i2), coroutineScope);
                // itemsEnabled and uiState emit Booleans, handled by SearchTextSyncer kinds 0 and
                // 1.
                cn.g1_2 flow10 = searchFragment.sectionViewModel().itemsEnabled;
                SearchTextSyncer searchTextSyncer = new SearchTextSyncer(searchFragment, null, i3);
                cn.s_2.z(new SwitchFlow(flow10, searchTextSyncer, i2), coroutineScope);
                cn.a1_2 flow11 = searchFragment.sectionViewModel().uiState;
                SearchTextSyncer searchTextSyncer2 = new SearchTextSyncer(searchFragment, null, 1);
                cn.s_2.z(new SwitchFlow(flow11, searchTextSyncer2, i2), coroutineScope);
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                Resource resource = (Resource) this.arg;
                final yl.p_2 lazy = searchFragment.loadingItem;
                UserInfoKt userInfoKt2 = SearchFragment.config;
                // Only a successful Resource changes the section; any other state leaves it as it
                // was.
                if (resource.isSucceed()) {
                    List list = (List) resource.getData();
                    BaseSection categorySuggestionSection = (CategorySuggestionSection) lazy.getValue();
                    // The section is shown only for a non-null, non-empty list, but its items are
                    // set either way, including to an empty or null list.
                    categorySuggestionSection.setShown(!(list == null || list.isEmpty()), false);
                    ((CategorySuggestionSection) lazy.getValue()).setItems(list, null);
                }
                return Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                // A null search query turns into an empty string before it is set and submitted.
                String searchQuery = ((Suggestion) this.arg).getSearchQuery();
                if (searchQuery == null) {
                    searchQuery = "";
                }
                // The view model's query is updated first, and then the fragment submits the same
                // text.
                searchFragment.sectionViewModel().setQuery(searchQuery);
                FragmentActivity activity2 = searchFragment.getActivity();
                if (activity2 != null) {
                    UiUtils.hideKeyboard(activity2);
                }
                searchFragment.setQueryAndSubmit(searchQuery);
                return Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(obj);
                // Uses the suggestion's display name rather than its search query, and does not
                // fall back to an empty string.
                String name = ((Suggestion) this.arg).getName();
                searchFragment.sectionViewModel().setQuery(name);
                FragmentActivity activity3 = searchFragment.getActivity();
                if (activity3 != null) {
                    UiUtils.hideKeyboard(activity3);
                }
                searchFragment.setQueryAndSubmit(name);
                return Unit.INSTANCE;
            case 4:
                kotlin.ResultKt.throwOnFailure(obj);
                CategorySuggestion categorySuggestion = (CategorySuggestion) this.arg;
                FragmentActivity activity4 = searchFragment.getActivity();
                if (activity4 != null) {
                    UiUtils.hideKeyboard(activity4);
                }
                // Opens an items screen with the category's id and name; the other optional
                // arguments are passed as null.
                searchFragment.navigateTo(FragmentFactory.newInstance(ItemsFragment.diffCallback, categorySuggestion.getId(), null, null, null, null, categorySuggestion.getName(), null, 189));
                return Unit.INSTANCE;
            case 5:
                kotlin.ResultKt.throwOnFailure(obj);
                Resource resource2 = (Resource) this.arg;
                yl.p_2 lazy2 = searchFragment.sectionHeader;
                UserInfoKt userInfoKt3 = SearchFragment.config;
                if (resource2.isSucceed()) {
                    // On success the header section's items are replaced with the data list.
                    BannerSection suggestionSection2 = (SuggestionSection) lazy2.getValue();
                    List list2 = (List) resource2.getData();
                    int i5 = BannerSection.VIEW_TYPE;
                    suggestionSection2.setItems(list2, null);
                }
                return Unit.INSTANCE;
            case 6:
                kotlin.ResultKt.throwOnFailure(obj);
                Resource resource3 = (Resource) this.arg;
                yl.p_2 lazy3 = searchFragment.spacerItem;
                UserInfoKt userInfoKt4 = SearchFragment.config;
                // On success the spacer section gets the list. The history footer is shown only
                // when that same list is non-empty.
                if (resource3.isSucceed()) {
                    List list3 = (List) resource3.getData();
                    int i6 = BannerSection.VIEW_TYPE;
                    ((SuggestionSection) lazy3.getValue()).setItems(list3, null);
                    // XOR with true negates the test, so a null or empty list hides the footer.
                    yl.p_2 lazy4 = searchFragment.footerItem;
                    List list4 = (List) resource3.getData();
                    ((HeaderHistorySection) lazy4.getValue()).setShown((list4 == null || list4.isEmpty()) ^ true, false);
                }
                return Unit.INSTANCE;
            case 7:
                kotlin.ResultKt.throwOnFailure(obj);
                Resource resource4 = (Resource) this.arg;
                UserInfoKt userInfoKt5 = SearchFragment.config;
                if (resource4.isSucceed()) {
                    // Successful search-all results replace the items of the fragment's search
                    // items section.
                    BannerSection searchItems = searchFragment.getSearchItems();
                    List list5 = (List) resource4.getData();
                    int i7 = BannerSection.VIEW_TYPE;
                    searchItems.setItems(list5, null);
                }
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                Resource resource5 = (Resource) this.arg;
                yl.p_2 lazy6 = searchFragment.suggestionItem;
                UserInfoKt userInfoKt6 = SearchFragment.config;
                if (resource5.isSucceed()) {
                    final List list6 = (List) resource5.getData();
                    BaseSection suggestionSection = (SuggestionSection) searchFragment.sectionHeader.getValue();
                    // The header is shown when there are no suggestions or some of them come from history.
                    boolean z;
                    // Examples: an empty list shows the header; [a from history, b] shows it as
                    // soon as a is seen; [b] alone hides it.
                    if (list6 == null || list6.isEmpty()) {
                        z = true;
                    } else {
                        z = false;
                        Iterator it = list6.iterator();
                        while (it.hasNext()) {
                            if (((Suggestion) it.next()).getFromHistory()) {
                                z = true;
                                break;
                            }
                        }
                    }
                    suggestionSection.setShown(z, false);
                    ((SuggestionSection) searchFragment.emptyHeader.getValue()).setItems(list6, new androidx.compose.runtime.DispatchingFunction0(3, searchFragment, list6));
                    // The search-all entry needs a query of at least 3 characters. For "ab" its
                    // item is set to null and it is hidden; for "abc" it shows "abc".
                    boolean showAll = ((String) searchFragment.sectionViewModel().queryState.getValue()).length() >= 3;
                    BannerView searchAllItemsSection = (SearchAllItemsSection) lazy6.getValue();
                    Object query = searchFragment.sectionViewModel().queryState.getValue();
                    searchAllItemsSection.setItem(showAll ? (String) query : null);
                    ((SearchAllItemsSection) lazy6.getValue()).setShown(showAll, false);
                }
                return Unit.INSTANCE;
        }
    }
}
