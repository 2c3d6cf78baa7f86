/*
 * Runs one of nine screen actions for a HomeFragment as a coroutine body, chosen by the index in
 * $this_collectEffect. invoke builds a fresh instance through create with the same fragment and
 * index, then runs invokeSuspend on it with Unit, so one instance can be invoked many times
 * without runs sharing state. Index 0 receives paging load states and updates the recently viewed
 * header. Indexes 1 to 8 receive Unit and either navigate or launch an intent, some after logging
 * an analytics event. No branch suspends, so each run finishes inside invokeSuspend and returns
 * Unit.
 */
package app.home2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.paging.CombinedLoadStates;

import app.items2.ItemsFragment;
import app.legal.SeasonalFragment;
import app.home2.HomeFragment;
import app.notifications.NotificationsFragment;
import app.sdk2.SdkAdapter;
import app.search2.ArticlesFragment;
import app.sdk2.SdkAdapter;
import app.specials.SpecialsFragment;
import app.ui.upload.NewsFragment;
import app.ui4.UiElement;

import com.cyroren.pz.R;
import com.cyroren.pz.analytics.AnUtils;
import com.cyroren.pz.ui.auth.AuthActivity;

import kotlin.Unit;

public final class HomeScreenEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fragment that every branch acts on; create passes it unchanged into each copy.
     */
    public final HomeFragment $tmp0_rcvr;
    /**
     * Selects the branch in invoke, create and invokeSuspend; values 0 to 7 have their own branch
     * and anything else falls to the default.
     */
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
                // Only index 0 casts its first argument to CombinedLoadStates; all other indexes
                // cast it to Unit, so an argument of the wrong type throws ClassCastException.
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
                // Any index outside 0 to 7 becomes 8 in the copy and lands in the same default
                // branch; for example, 12 becomes 8.
                return new HomeScreenEffect(this.$tmp0_rcvr, continuation, 8);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$this_collectEffect;
        final HomeFragment homeFragment = this.$tmp0_rcvr;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj holds a failed result; every branch opens with the same check.
                kotlin.ResultKt.throwOnFailure(obj);
                HomeFragment.Companion companion2 = HomeFragment.Companion;
                // The header is shown only when the adapter holds at least one item: a count of 0
                // hides it and a count of 3 shows it. The load states are not read and only serve
                // as the trigger.
                homeFragment.getRecentlyViewedHeader().setShown(homeFragment.getRecentlyViewedAdapter().getItemCount() != 0, false);
                return Unit.INSTANCE;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ArticlesFragment.Companion.getClass();
                // Each run creates a new ArticlesFragment instance rather than reusing one.
                homeFragment.navigate(new ArticlesFragment());
                return Unit.INSTANCE;
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                HomeFragment.Companion companion3 = HomeFragment.Companion;
                NewsFragment.Companion.getClass();
                homeFragment.navigate(new NewsFragment());
                return Unit.INSTANCE;
            case 3:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                SeasonalFragment.Companion.getClass();
                homeFragment.navigate(new SeasonalFragment());
                return Unit.INSTANCE;
            case 4:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons5 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                AnUtils.INSTANCE.getClass();
                // The event is logged before navigating, so it is already recorded if opening the
                // scan screen throws.
                AnUtils.INSTANCE.trackEvent(UiElement.uiItem008);
                SdkAdapter.Companion.getClass();
                homeFragment.navigate(SdkAdapter.Companion.newScanFragment(false));
                return Unit.INSTANCE;
            case 5:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons6 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    // Starts speech recognition through the second result launcher, with a
                    // free-form language model and the language tag ru-RU; the recognized text
                    // returns to that launcher's registered callback.
                    homeFragment.getSecondResultLauncher().launch(new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.LANGUAGE", "ru-RU"));
                } catch (ActivityNotFoundException unused) {
                    // When no installed activity can handle the speech intent, a short toast is
                    // shown instead of letting the exception end the coroutine.
                    Toast.makeText(homeFragment.getActivity(), R.string.error_cant_run_speech_service, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            case 6:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons7 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                NotificationsFragment.Companion.getClass();
                NotificationsFragment notificationsFragment = new NotificationsFragment();
                // The arguments are set to an empty bundle, so the fragment receives a non-null
                // but empty argument set.
                notificationsFragment.setArguments(BundleKt.bundleOf());
                homeFragment.navigate(notificationsFragment);
                return Unit.INSTANCE;
            case 7:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons8 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Users with an account go straight to ItemsFragment; others are sent to
                // AuthActivity through the third result launcher instead of navigating.
                if (homeFragment.sectionViewModel().getAccountRepository().hasAccount()) {
                    ItemsFragment.Companion.getClass();
                    homeFragment.navigate(new ItemsFragment());
                } else {
                    homeFragment.getThirdResultLauncher().launch(new Intent(homeFragment.getContext(), (Class<?>) AuthActivity.class));
                }
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons9 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                HomeFragment.Companion companion4 = HomeFragment.Companion;
                AnUtils.INSTANCE.getClass();
                // This is the default branch, reached for 8 and for any value outside 0 to 7: it
                // logs the event and then opens SpecialsFragment.
                AnUtils.INSTANCE.trackEvent(UiElement.uiItem013);
                SpecialsFragment.Companion.getClass();
                homeFragment.navigate(new SpecialsFragment());
                return Unit.INSTANCE;
        }
    }
}
