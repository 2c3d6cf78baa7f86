package app.home2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.paging.CombinedLoadStates;

import app.items2.ItemsFragment;
import app.legal.SeasonalFragment;
import app.logging.ChatLogger;
import app.notifications.NotificationsFragment;
import app.screens.ResultScreens;
import app.search2.ArticlesFragment;
import app.sdk2.SdkAdapter;
import app.specials.SpecialsFragment;
import app.ui.upload.NewsFragment;
import app.ui4.UiElement;

import com.cyroren.pz.R;
import com.cyroren.pz.analytics.AnUtils;
import com.cyroren.pz.ui.auth.AuthActivity;

import kotlin.Unit;

/**
 * One class serves nine effect collectors. $this_collectEffect picks the branch: 0 handles load
 * states, and 1 through 8 handle Unit signals.
 */
public final class HomeScreenEffect extends fm.i_2 implements nm.e_2 {
    public final HomeFragment $tmp0_rcvr;
    public final int $this_collectEffect;

    public HomeScreenEffect(HomeFragment homeFragment, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.$this_collectEffect = i;
        this.$tmp0_rcvr = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$this_collectEffect) {
            case 0:
                // Only case 0 casts its input to CombinedLoadStates; every other index casts to
                // Unit.
                return ((HomeScreenEffect) create((CombinedLoadStates) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((HomeScreenEffect) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((HomeScreenEffect) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((HomeScreenEffect) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((HomeScreenEffect) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((HomeScreenEffect) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((HomeScreenEffect) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((HomeScreenEffect) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HomeScreenEffect) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A copy must keep the same index, or it would run another effect's branch. Any index
        // outside 0 to 7 becomes 8.
        switch (this.$this_collectEffect) {
            case 0:
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 0);
            case 1:
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 1);
            case 2:
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 2);
            case 3:
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 3);
            case 4:
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 4);
            case 5:
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 5);
            case 6:
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 6);
            case 7:
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 7);
            default:
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 8);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$this_collectEffect;
        final HomeFragment homeFragment = this.$tmp0_rcvr;
        switch (i) {
            case 0:
                em.a_2 coroutineSingletons = em.a_2.COROUTINE_SUSPENDED;
                zg.b_2.h(obj);
                ChatLogger chatLogger2 = HomeFragment.LOGGER;
                ((TextHeaderItem) homeFragment.bannerViewModel.getValue()).update(homeFragment.getPromoAdapter().adapter.getItemCount() != 0, false);
                return Unit.INSTANCE;
            case 1:
                em.a_2 coroutineSingletons2 = em.a_2.COROUTINE_SUSPENDED;
                zg.b_2.h(obj);
                ArticlesFragment.Companion.getClass();
                homeFragment.navigate(new ArticlesFragment());
                return Unit.INSTANCE;
            case 2:
                em.a_2 coroutineSingletons3 = em.a_2.COROUTINE_SUSPENDED;
                zg.b_2.h(obj);
                ChatLogger chatLogger3 = HomeFragment.LOGGER;
                NewsFragment.Companion.getClass();
                homeFragment.navigate(new NewsFragment());
                return Unit.INSTANCE;
            case 3:
                em.a_2 coroutineSingletons4 = em.a_2.COROUTINE_SUSPENDED;
                zg.b_2.h(obj);
                SeasonalFragment.Companion.getClass();
                homeFragment.navigate(new SeasonalFragment());
                return Unit.INSTANCE;
            case 4:
                em.a_2 coroutineSingletons5 = em.a_2.COROUTINE_SUSPENDED;
                zg.b_2.h(obj);
                AnUtils.instance.getClass();
                // The uiItem008 event is tracked before the result screen opens.
                AnUtils.trackEvent(UiElement.uiItem008);
                SdkAdapter.Companion.getClass();
                homeFragment.navigate(ResultScreens.newResultFragment(false));
                return Unit.INSTANCE;
            case 5:
                em.a_2 coroutineSingletons6 = em.a_2.COROUTINE_SUSPENDED;
                zg.b_2.h(obj);
                // If no activity can handle the speech intent, launch throws
                // ActivityNotFoundException. A short toast then reports it instead of a crash.
                try {
                    homeFragment.speechLauncher.launch(new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "ru-RU"));
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(homeFragment.getActivity(), R.string.error_cant_run_speech_service, 0).show();
                }
                return Unit.INSTANCE;
            case 6:
                em.a_2 coroutineSingletons7 = em.a_2.COROUTINE_SUSPENDED;
                zg.b_2.h(obj);
                NotificationsFragment.Companion.getClass();
                NotificationsFragment notificationsFragment = new NotificationsFragment();
                // The empty bundle gives the fragment non-null arguments that contain no keys.
                notificationsFragment.setArguments(BundleKt.bundleOf());
                homeFragment.navigate(notificationsFragment);
                return Unit.INSTANCE;
            case 7:
                em.a_2 coroutineSingletons8 = em.a_2.COROUTINE_SUSPENDED;
                zg.b_2.h(obj);
                // Unauthorized users get AuthActivity through thirdResultLauncher instead of
                // ItemsFragment, so the outcome arrives at that launcher's callback.
                if (homeFragment.sectionViewModel().accountRepository.isAuthorized()) {
                    ItemsFragment.Companion.getClass();
                    homeFragment.navigate(new ItemsFragment());
                } else {
                    homeFragment.thirdResultLauncher.launch(new Intent(homeFragment.getContext(), (Class<?>) AuthActivity.class));
                }
                return Unit.INSTANCE;
            default:
                em.a_2 coroutineSingletons9 = em.a_2.COROUTINE_SUSPENDED;
                zg.b_2.h(obj);
                ChatLogger chatLogger4 = HomeFragment.LOGGER;
                AnUtils.instance.getClass();
                // As in case 4, the event is tracked before the screen opens.
                AnUtils.trackEvent(UiElement.uiItem013);
                SpecialsFragment.Companion.getClass();
                homeFragment.navigate(new SpecialsFragment());
                return Unit.INSTANCE;
        }
    }
}
