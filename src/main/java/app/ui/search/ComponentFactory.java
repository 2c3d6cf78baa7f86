/*
 * Function0 whose invoke builds one object chosen by caseId. Most cases build adapter or section
 * instances, and a few return plain values. Constructor branches create a new instance on every
 * call. Many cases first read a fragment's Companion into an unused local, which only makes sure
 * that fragment class is initialized before the object is built.
 */
package app.ui.search;

import android.os.Looper;


import app.about.ItemReminderAdapter;
import app.about.ReminderAddSearchFragment;
import app.alerts.FaqAdapter;
import app.alerts.FaqDetailFragment;
import app.comments.AttachedFilesAdapter;
import app.comments.FeedbackFragment;
import app.filter.FilterAdapter;
import app.filter.SeasonalDetailFragment;
import groups.GroupsAdapter;
import groups.GroupsFragment;
import app.home.MenuFragment;
import app.home.SocialsAdapter;
import app.home2.ArticlesSectionAdapter;
import app.home2.BannersSectionAdapter;
import app.home2.HeaderOfferAdapter;
import app.home2.HomeFragment;
import app.home2.MainGroupAdapter;
import app.home2.SeasonalAdapter;
import app.home2.SpecialsSectionAdapter;
import app.home2.StoriesAdapter;
import app.home2.TextHeaderItem;
import app.legal.SeasonalFragment;
import app.legal.SeasonalSection;
import app.reminder.ReminderTimeAdapter;
import app.reminder.ReminderEditFragment;
import app.ui.cart.ItemListAdapter;
import app.ui.newsdetail.NewsDetailAdapter;
import app.ui.newsdetail.NewsDetailFragment;
import app.ui.upload.NewsAdapter;
import app.ui.upload.NewsFragment;

import kotlin.Unit;

public final class ComponentFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction and selects the branch of invoke. Each value from 0 to 28 has its own
     * case except 15, which, like any other unlisted value, reaches the default NewsDetailAdapter
     * branch.
     */
    public final int caseId;

    public ComponentFactory(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Reading the static Companion field initializes SearchResultFragment if needed.
                // The local itself is never used.
                SearchResultFragment.Companion sdkAdapter = SearchResultFragment.Companion;
                return new AdsAdapter();
            case 1:
                SearchResultFragment.Companion sdkAdapter2 = SearchResultFragment.Companion;
                // This is the same-package SearchResultsAdapter, not the app.home2 class built in
                // case 27, and it takes a string argument.
                return new SearchResultsAdapter("ItemsSearchList");
            case 2:
                ReminderEditFragment.Companion chatLogger = ReminderEditFragment.Companion;
                return new ReminderTimeAdapter();
            case 3:
                // Cases 3 and 7 build nothing and return the Unit singleton.
                return Unit.INSTANCE;
            case 4:
                FaqDetailFragment.Companion sdkAdapter3 = FaqDetailFragment.Companion;
                return new FaqAdapter();
            case 5:
                MenuFragment.Companion securityUtils = MenuFragment.Companion;
                return new SocialsAdapter();
            case 6:
                ReminderAddSearchFragment.Companion sdkAdapter4 = ReminderAddSearchFragment.Companion;
                return new ItemReminderAdapter();
            case 7:
                return Unit.INSTANCE;
            case 8:
                return new AttachedFilesAdapter();
            case 9:
                SeasonalFragment.Companion chatLogger2 = SeasonalFragment.Companion;
                return new SeasonalSection();
            case 10:
                GroupsFragment.Companion securityUtils3 = GroupsFragment.Companion;
                return new GroupsAdapter();
            case 11:
                NewsFragment.Companion sdkAdapter5 = NewsFragment.Companion;
                return new NewsAdapter();
            case 12:
                SeasonalDetailFragment.Companion chatLogger3 = SeasonalDetailFragment.Companion;
                FilterAdapter filterAdapter = new FilterAdapter();
                // setShown is called with false and false before the adapter is returned. Cases 16
                // and 22 do the same.
                filterAdapter.setShown(false, false);
                return filterAdapter;
            case 13:
                SeasonalDetailFragment.Companion chatLogger4 = SeasonalDetailFragment.Companion;
                // ItemListAdapter is shared by cases 13, 23 and 28, which differ only in the
                // string passed: SeasonalDetail, Home and NewsDetail.
                return new ItemListAdapter("SeasonalDetail");
            case 14:
                // Returns the main thread's id, autoboxed from long to Long because invoke returns
                // Object. getMainLooper is static, so this works from any calling thread.
                return Looper.getMainLooper().getThread().getId();
            case 16:
                HomeFragment.Companion chatLogger5 = HomeFragment.Companion;
                HeaderOfferAdapter headerOfferAdapter = new HeaderOfferAdapter();
                headerOfferAdapter.setShown(false, false);
                return headerOfferAdapter;
            case 17:
                HomeFragment.Companion chatLogger6 = HomeFragment.Companion;
                return new SeasonalAdapter();
            case 18:
                HomeFragment.Companion chatLogger7 = HomeFragment.Companion;
                // emptyFlow completes at once without emitting any value.
                return kotlinx.coroutines.flow.FlowKt.emptyFlow();
            case 19:
                HomeFragment.Companion chatLogger8 = HomeFragment.Companion;
                return new SpecialsSectionAdapter(false);
            case 20:
                HomeFragment.Companion chatLogger9 = HomeFragment.Companion;
                return new ArticlesSectionAdapter();
            case 21:
                HomeFragment.Companion chatLogger10 = HomeFragment.Companion;
                return new app.home2.NewsAdapter();
            case 22:
                HomeFragment.Companion chatLogger11 = HomeFragment.Companion;
                // Built with null, 0 and false constructor arguments, then setShown(false, false)
                // is called before returning.
                TextHeaderItem textHeaderItem = new TextHeaderItem(null, 0, false);
                textHeaderItem.setShown(false, false);
                return textHeaderItem;
            case 23:
                HomeFragment.Companion chatLogger12 = HomeFragment.Companion;
                return new ItemListAdapter("Home");
            case 24:
                HomeFragment.Companion chatLogger13 = HomeFragment.Companion;
                return new BannersSectionAdapter();
            case 25:
                HomeFragment.Companion chatLogger14 = HomeFragment.Companion;
                return new MainGroupAdapter();
            case 26:
                HomeFragment.Companion chatLogger15 = HomeFragment.Companion;
                return new StoriesAdapter();
            case 27:
                HomeFragment.Companion chatLogger16 = HomeFragment.Companion;
                // Fully qualified because this class shares its simple name with the same-package
                // SearchResultsAdapter from case 1. Case 21 qualifies app.home2.NewsAdapter for
                // the same reason, since NewsAdapter is imported from app.ui.upload.
                return new app.home2.SearchResultsAdapter();
            case 28:
                NewsDetailFragment.Companion securityUtils4 = NewsDetailFragment.Companion;
                return new ItemListAdapter("NewsDetail");
            // Reached by 15, by any value above 28 and by negatives.
            default:
                NewsDetailFragment.Companion securityUtils5 = NewsDetailFragment.Companion;
                return new NewsDetailAdapter();
        }
    }
}
