/*
 * Suspend lambda with two bodies chosen by classId. Variant 0 opens an SdkDialog for the config
 * unless one is already shown. Variant 1, used by ContainerLauncher, reuses an existing container
 * screen or visible dialog and only launches the conversation coroutine; otherwise it opens a
 * dialog, records the conversation id on the player controller and then launches the coroutine.
 * invoke always builds a fresh instance through create before running it.
 */
package app.container;

import android.app.Activity;

import config.ContainerConfig;

import app.async.ConversationCoroutine;

import coroutines.CoroutineLauncher;
import coroutines.JobHandle;

import dialogs.SdkDialog;

import dispatch.LauncherScope;

import io.jaldafen.android.presentation.container.SdkContainerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import player.YouTubePlayerOwner;

/**
 * The two variants are kept apart only by classId, which create copies so each run keeps the
 * variant it was built with.
 */
public final class ShowDialogCoroutine extends SuspendLambda implements Function2 {
    // Selects which of the two bodies below runs
    public final int classId;
    public final Activity activity;
    public final ContainerConfig request;

    public ShowDialogCoroutine(Activity activity, ContainerConfig containerConfig, Continuation continuation, int i) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.classId = i;
        this.activity = activity;
        this.request = containerConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                ShowDialogCoroutine showDialogCoroutine = new ShowDialogCoroutine(this.activity, this.request, continuation, 0);
                return showDialogCoroutine;
            default:
                ShowDialogCoroutine showDialogCoroutine2 = new ShowDialogCoroutine(this.activity, this.request, continuation, 1);
                return showDialogCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((ShowDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShowDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JobHandle jobHandleLaunch;
        int i = this.classId;
        Activity activity = this.activity;
        ContainerConfig containerConfig = this.request;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(obj);
                Unit unit = Unit.INSTANCE;
                // The static shown flag keeps a second dialog from stacking over a visible one.
                if (SdkDialog.shown) {
                    return unit;
                }
                SdkDialog sdkDialog = new SdkDialog(activity);
                sdkDialog.show().show();
                // The dialog is filled with the conversation id, title and subtitle only after it
                // is shown.
                sdkDialog.setup(containerConfig.conversationId, containerConfig.title, containerConfig.subtitle);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Inside the container activity or with a dialog already up, no new dialog is
                // made; the conversation coroutine is launched with variant 6.
                if ((activity instanceof SdkContainerActivity) || SdkDialog.shown) {
                    String string = containerConfig.conversationId;
                    LauncherScope launcherScope = ContainerLauncher.scope;
                    jobHandleLaunch = CoroutineLauncher.launch(launcherScope, null, null, new ConversationCoroutine(string, null, 6), 3);
                } else {
                    SdkDialog sdkDialog2 = new SdkDialog(activity);
                    sdkDialog2.show().show();
                    sdkDialog2.setup(containerConfig.conversationId, containerConfig.title, containerConfig.subtitle);
                    String string2 = containerConfig.conversationId;
                    YouTubePlayerOwner youTubePlayerOwner = YouTubePlayerOwner.instance;
                    // The player controller gets the conversation id before the conversation
                    // coroutine, variant 5, is launched.
                    youTubePlayerOwner.getController().setConversationId(string2);
                    LauncherScope launcherScope2 = ContainerLauncher.scope;
                    jobHandleLaunch = CoroutineLauncher.launch(launcherScope2, null, null, new ConversationCoroutine(string2, null, 5), 3);
                }
                // Variant 1 returns the launched job handle as its result, while variant 0 returns
                // Unit.
                return jobHandleLaunch;
        }
    }
}
