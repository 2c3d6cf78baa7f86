/*
 * Runs two Boolean handlers for the search screen, chosen by kind. Kind 0 sets the search items
 * section's enabled flag and rebinds all of its items. Kind 1 shows the history item with the
 * current input text when the value is true, and hides it with a null query when false. create
 * unboxes the Boolean into arg, and invoke boxes it again before calling create; neither branch
 * suspends.
 */
package app.search;

import android.text.Editable;

import app.section.BannerView;
import app.user.UserInfoKt;

import kotlin.Unit;

public final class SearchTextSyncer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Unboxed from the emitted Boolean in create, so a null emission would throw there.
     */
    public boolean arg;
    public final int kind;
    public final SearchFragment fragment;

    public SearchTextSyncer(SearchFragment searchFragment, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.fragment = searchFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.kind;
        SearchFragment searchFragment = this.fragment;
        switch (i) {
            case 0:
                SearchTextSyncer searchTextSyncer = new SearchTextSyncer(searchFragment, continuation, 0);
                searchTextSyncer.arg = ((Boolean) obj).booleanValue();
                return searchTextSyncer;
            default:
                SearchTextSyncer searchTextSyncer2 = new SearchTextSyncer(searchFragment, continuation, 1);
                searchTextSyncer2.arg = ((Boolean) obj).booleanValue();
                return searchTextSyncer2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing happens before the kind switch, so both kinds need a non-null Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (this.kind) {
            case 0:
                return ((SearchTextSyncer) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SearchTextSyncer) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        final SearchFragment searchFragment = this.fragment;
        // Stays null unless kind 1 finds a non-null Editable.
        String str = null;
        switch (this.kind) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                boolean z = this.arg;
                UserInfoKt userInfoKt = SearchFragment.config;
                SearchItemsSection searchItems = searchFragment.getSearchItems();
                searchItems.enabled = z;
                // Rebinds every item so the new flag is applied.
                searchItems.notifyRangeChanged(0, searchItems.getItems().size(), null);
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // When true, the item takes the input's current text (or null) and is then shown.
                // When false, its query is cleared before it is hidden, so no old text remains on
                // it.
                if (this.arg) {
                    UserInfoKt userInfoKt2 = SearchFragment.config;
                    BannerView historyItem = searchFragment.getHistoryItem();
                    Editable text = searchFragment.getBinding().searchInput.getText();
                    if (text != null) {
                        str = text.toString();
                    }
                    historyItem.setQuery(str);
                    searchFragment.getHistoryItem().setShown(true, false);
                } else {
                    UserInfoKt userInfoKt3 = SearchFragment.config;
                    searchFragment.getHistoryItem().setQuery(null);
                    searchFragment.getHistoryItem().setShown(false, false);
                }
                return Unit.INSTANCE;
        }
    }
}
