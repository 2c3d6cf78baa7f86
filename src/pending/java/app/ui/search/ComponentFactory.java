package app.ui.search;

import android.os.Looper;

import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import app.about.ItemReminderAdapter;
import app.about.ReminderAddSearchFragment;
import app.alerts.FaqAdapter;
import app.alerts.FaqDetailFragment;
import app.chat.ChatLogger;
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
import app.home2.HomeNewsAdapter;
import app.home2.HomeSearchAdapter;
import app.home2.MainGroupAdapter;
import app.home2.SeasonalAdapter;
import app.home2.SpecialsSectionAdapter;
import app.home2.StoriesAdapter;
import app.home2.TextHeaderItem;
import app.legal.SeasonalFragment;
import app.legal.SeasonalSection;
import app.reminder.ReminderEditAdapter;
import app.reminder.ReminderEditFragment;
import app.sdk2.SdkAdapter;
import app.security.SecurityUtils;
import app.ui.cart.ItemListAdapter;
import app.ui.newsdetail.NewsDetailAdapter;
import app.ui.newsdetail.NewsDetailFragment;
import app.ui.upload.NewsAdapter;
import app.ui.upload.NewsFragment;

import kotlin.Unit;

/**
 * One lazy factory per caseId. Each call builds a fresh adapter or value, except case 18, which
 * returns the same static field every time.
 */
public final class ComponentFactory implements kotlin.jvm.functions.Function0 {
    public final int caseId;

    public ComponentFactory(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Callers pick a case by the number they pass in. Renumbering or reordering cases changes
        // what every existing call site receives. Any id above 28 falls through to a
        // NewsDetailAdapter.
        switch (this.caseId) {
            case 0:
                SdkAdapter sdkAdapter = SearchResultFragment.companion;
                return new BannerSection();
            case 1:
                SdkAdapter sdkAdapter2 = SearchResultFragment.companion;
                return new SearchResultsAdapter("ItemsSearchList");
            case 2:
                ChatLogger chatLogger = ReminderEditFragment.Companion;
                return new ReminderEditAdapter();
            case 3:
                // Cases 3 and 7 create nothing and return Unit.
                return Unit.INSTANCE;
            case 4:
                SdkAdapter sdkAdapter3 = FaqDetailFragment.sdkAdapter;
                return new FaqAdapter();
            case 5:
                SecurityUtils securityUtils = MenuFragment.viewBindingFactory;
                return new SocialsAdapter();
            case 6:
                SdkAdapter sdkAdapter4 = ReminderAddSearchFragment.log;
                return new ItemReminderAdapter();
            case 7:
                return Unit.INSTANCE;
            case 8:
                SecurityUtils securityUtils2 = FeedbackFragment.DIFF_CALLBACK;
                return new AttachedFilesAdapter();
            case 9:
                ChatLogger chatLogger2 = SeasonalFragment.logger;
                return new SeasonalSection();
            case 10:
                SecurityUtils securityUtils3 = GroupsFragment.logger;
                return new GroupsAdapter();
            case 11:
                SdkAdapter sdkAdapter5 = NewsFragment.logger;
                return new NewsAdapter();
            case 12:
                ChatLogger chatLogger3 = SeasonalDetailFragment.defaultConfig;
                FilterAdapter filterAdapter = new FilterAdapter();
                // Starts hidden. It appears only once something later calls setShown with true.
                filterAdapter.setShown(false, false);
                return filterAdapter;
            case 13:
                ChatLogger chatLogger4 = SeasonalDetailFragment.defaultConfig;
                // Each screen gets its own ItemListAdapter, labelled by the string passed in:
                // "SeasonalDetail" here, "Home" in case 23 and "NewsDetail" in case 28.
                return new ItemListAdapter("SeasonalDetail");
            case 14:
                // The id of the main thread, boxed to Long because invoke returns Object.
                return Looper.getMainLooper().getThread().getId();
            case 15:
                return LocalSavedStateRegistryOwnerKt.a();
            case 16:
                ChatLogger chatLogger5 = HomeFragment.logger;
                HeaderOfferAdapter headerOfferAdapter = new HeaderOfferAdapter();
                // Built hidden, like the filter adapter in case 12.
                headerOfferAdapter.setShown(false, false);
                return headerOfferAdapter;
            case 17:
                ChatLogger chatLogger6 = HomeFragment.logger;
                return new SeasonalAdapter();
            case 18:
                ChatLogger chatLogger7 = HomeFragment.logger;
                return cn.i_2.a;
            case 19:
                ChatLogger chatLogger8 = HomeFragment.logger;
                return new SpecialsSectionAdapter(false);
            case 20:
                ChatLogger chatLogger9 = HomeFragment.logger;
                return new ArticlesSectionAdapter();
            case 21:
                ChatLogger chatLogger10 = HomeFragment.logger;
                return new HomeNewsAdapter();
            case 22:
                ChatLogger chatLogger11 = HomeFragment.logger;
                // Created with null, 0 and false, then hidden before it is returned.
                TextHeaderItem textHeaderItem = new TextHeaderItem(null, 0, false);
                textHeaderItem.setShown(false, false);
                return textHeaderItem;
            case 23:
                ChatLogger chatLogger12 = HomeFragment.logger;
                return new ItemListAdapter("Home");
            case 24:
                ChatLogger chatLogger13 = HomeFragment.logger;
                return new BannersSectionAdapter();
            case 25:
                ChatLogger chatLogger14 = HomeFragment.logger;
                return new MainGroupAdapter();
            case 26:
                ChatLogger chatLogger15 = HomeFragment.logger;
                return new StoriesAdapter();
            case 27:
                ChatLogger chatLogger16 = HomeFragment.logger;
                return new HomeSearchAdapter();
            case 28:
                SecurityUtils securityUtils4 = NewsDetailFragment.companion;
                return new ItemListAdapter("NewsDetail");
            default:
                SecurityUtils securityUtils5 = NewsDetailFragment.companion;
                return new NewsDetailAdapter();
        }
    }
}
