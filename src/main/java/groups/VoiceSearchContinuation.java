/*
 * Runs one of four GroupsFragment actions as a suspend lambda that takes Unit, chosen by
 * switchCase: case 0 starts speech recognition, case 1 opens the scan screen, case 2 opens
 * ItemsFragment or AuthActivity, and case 3 pushes the fragment's parent id into the view model
 * channel. invoke builds a fresh copy through create, with the same owner and case, and runs
 * invokeSuspend on it. No branch suspends, so each returns Unit.INSTANCE at once. A failed prior
 * result is rethrown before any action runs.
 */
package groups;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.cart.actions.ScanFragment;
import app.items2.ItemsFragment;
import app.sdk2.SdkAdapter;
import app.ui4.UiElement;

import com.cyroren.pz.R;
import com.cyroren.pz.analytics.AnUtils;
import com.cyroren.pz.ui.auth.AuthActivity;

import kotlin.Unit;

public final class VoiceSearchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the four fragment actions this lambda runs.
    public final int switchCase;
    /**
     * The fragment whose launchers, view model, arguments and navigation each case uses. create
     * passes it on unchanged.
     */
    public final GroupsFragment owner;

    /**
     * The 2 passed to SuspendLambda is the lambda's arity. switchCase should be 0 to 3; any other
     * value behaves as case 3, because both create and invokeSuspend fall to their default branch.
     */
    public VoiceSearchContinuation(GroupsFragment groupsFragment, kotlin.coroutines.Continuation continuation2, int switchCase) {
        super(2, continuation2);
        this.switchCase = switchCase;
        this.owner = groupsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation2) {
        // Returns a new instance rather than reusing this one, so each call gets its own
        // continuation. The value argument is not kept, since no case reads it.
        switch (switchCase) {
            case 0:
                return new VoiceSearchContinuation(owner, continuation2, 0);
            case 1:
                return new VoiceSearchContinuation(owner, continuation2, 1);
            case 2:
                return new VoiceSearchContinuation(owner, continuation2, 2);
            default:
                return new VoiceSearchContinuation(owner, continuation2, 3);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast means a non-null value that is not a Unit throws ClassCastException before any
        // case runs.
        Unit unit = (Unit) value;
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) continuation;
        // All four branches do the same thing: the Unit argument is dropped and the new instance
        // is started with Unit.INSTANCE.
        switch (switchCase) {
            case 0:
                return ((VoiceSearchContinuation) create(unit, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((VoiceSearchContinuation) create(unit, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((VoiceSearchContinuation) create(unit, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((VoiceSearchContinuation) create(unit, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int currentCase = switchCase;
        GroupsFragment groupsFragment = owner;
        switch (currentCase) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Throws the stored exception if the resumed result is a failure, so the action
                // never runs after a failed resume.
                kotlin.ResultKt.throwOnFailure(result);
                try {
                    ActivityResultLauncher activityResultLauncher = groupsFragment.getVoiceResult();
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    // The language model extra is free-form and the recognition language is "ru-RU".
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.LANGUAGE", "ru-RU");
                    // Throws ActivityNotFoundException when no installed activity handles the
                    // speech intent. The catch then shows a short toast instead of letting the
                    // error propagate.
                    activityResultLauncher.launch(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(groupsFragment.getActivity(), R.string.error_cant_run_speech_service, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                AnUtils.INSTANCE.getClass();
                // The event is tracked before navigating, so it is recorded even if navigation
                // throws.
                AnUtils.INSTANCE.trackEvent(UiElement.uiItem009);
                ScanFragment.Companion.getClass();
                groupsFragment.navigate(SdkAdapter.newScanFragment(false));
                return Unit.INSTANCE;
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                GroupsFragment.Companion companion = GroupsFragment.Companion;
                // Signed-in users go to the items screen, others are sent to authorization first.
                if ((groupsFragment.getViewModel()).accountRepository.hasAccount()) {
                    ItemsFragment.Companion.getClass();
                    groupsFragment.navigate(new ItemsFragment());
                } else {
                    // Launches AuthActivity through addGroupResult, so its result goes to that
                    // launcher's callback rather than being handled here.
                    groupsFragment.getAddGroupResult().launch(new Intent(groupsFragment.getContext(), AuthActivity.class));
                }
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                GroupsFragment.Companion companion2 = GroupsFragment.Companion;
                GroupsViewModel groupsViewModel = groupsFragment.getViewModel();
                BaseBundle arguments = groupsFragment.getArguments();
                // With no arguments the id is -1. With arguments but no "args_parent_id" key,
                // Bundle.getLong returns 0, so the two fallbacks differ.
                long parentId = arguments != null ? arguments.getLong("args_parent_id") : -1L;
                // tryEmit is used because nothing in this branch suspends. Its return value is not
                // checked.
                groupsViewModel.channel.tryEmit(parentId);
                return Unit.INSTANCE;
        }
    }
}
