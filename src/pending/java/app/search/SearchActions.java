/*
 * Runs four search-screen actions from one suspend lambda, and kind picks which one runs. Kind 0
 * hides the keyboard and saves the typed query. Kind 1 passes a ResumableTask, bound to the
 * section view model, to zm.z.B along with that view model's scope. Kind 2 tracks an analytics
 * event and then navigates. Kind 3 starts speech recognition. For each call, invoke casts the
 * argument, create builds a fresh instance of the same kind, and invokeSuspend runs with Unit; no
 * branch suspends, and each returns Unit.
 */
package app.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.Editable;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.cart.actions.ScanFragment;
import app.injection.ResumableTask;
import app.sdk2.SdkAdapter;
import app.ui.UiUtils;
import app.ui4.UiElement;

import com.cyroren.pz.R;
import com.cyroren.pz.analytics.AnUtils;

import kotlin.Unit;

public final class SearchActions extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Used by create, invoke and invokeSuspend to choose a branch; any value other than 0, 1 or 2
     * acts as 3, and create turns it into 3.
     */
    public final int kind;
    public final SearchFragment fragment;

    public SearchActions(SearchFragment searchFragment, kotlin.coroutines.Continuation continuation, int i) {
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
                return new SearchActions(searchFragment, continuation, 0);
            case 1:
                return new SearchActions(searchFragment, continuation, 1);
            case 2:
                return new SearchActions(searchFragment, continuation, 2);
            default:
                return new SearchActions(searchFragment, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                return ((SearchActions) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SearchActions) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SearchActions) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SearchActions) create((Unit) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        final SearchFragment searchFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result.
                kotlin.ResultKt.throwOnFailure(obj);
                FragmentActivity activity = searchFragment.getActivity();
                // getActivity returns null once the fragment is detached, so hiding the keyboard
                // is skipped in that case.
                if (activity != null) {
                    UiUtils.hideKeyboard(activity);
                }
                Editable text = searchFragment.getBinding().searchInput.getText();
                // A null Editable saves an empty string rather than null.
                searchFragment.saveQuery(text != null ? text.toString() : "");
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                ItemsSearchViewModel sectionViewModel = searchFragment.sectionViewModel();
                // Calling getClass throws NullPointerException here if sectionViewModel returned
                // null.
                sectionViewModel.getClass();
                zm.z.B(ViewModelKt.getViewModelScope(sectionViewModel), null, null, new ResumableTask(sectionViewModel, null, 5), 3);
                return Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(obj);
                AnUtils.instance.getClass();
                AnUtils.trackEvent(UiElement.uiItem010);
                ScanFragment.diffCallback.getClass();
                searchFragment.navigateTo(SdkAdapter.create(false));
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // Starts system speech recognition for voice search.
                try {
                    // Asks for free-form recognition in Russian through the fragment's launcher.
                    searchFragment.startActivityLauncher.launch(new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.LANGUAGE", "ru-RU"));
                    return Unit.INSTANCE;
                } catch (ActivityNotFoundException e) {
                    // Thrown when no installed activity handles the speech intent. A short toast
                    // (duration 0) reports the problem instead of letting the exception escape.
                    Toast.makeText(searchFragment.getActivity(), R.string.error_cant_run_speech_service, 0).show();
                    return Unit.INSTANCE;
                }
        }
    }
}
