/*
 * A coroutine body tied to a NavigationActivity whose action depends on kind: 0 opens the app's
 * listing in the store it was installed from through a VIEW intent, and any other kind turns off
 * polling in the activity's view model. create and invoke each build a new instance with the same
 * activity and kind, and invoke runs its body at once with Unit. Neither body suspends, so a call
 * ends with Unit or an exception.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import app.ui.ContextUtils;
import app.ui.AppStore;
import com.cyroren.pz.ui.navigation.NavigationActivity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class AppUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the body: 0 opens a store page, and every other value stops polling; create carries it
     * over, folding non-zero values into 1.
     */
    public final int kind;
    public final NavigationActivity activity;

    public AppUpdateAction(NavigationActivity navigationActivity, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.activity = navigationActivity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // Non-zero kinds become 1, which the bodies handle the same as any other non-zero kind.
        switch (this.kind) {
            case 0:
                return new AppUpdateAction(this.activity, continuation2, 0);
            default:
                return new AppUpdateAction(this.activity, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                // The copy runs straight away with Unit as its resume value; the first argument is
                // not used by either body.
                return ((AppUpdateAction) create(obj, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AppUpdateAction) create(obj, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        NavigationActivity navigationActivity = this.activity;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any intent is
                // started.
                ResultKt.throwOnFailure(obj);
                KProperty[] delegatedProperties = NavigationActivity.bindingProperties;
                navigationActivity.getClass();
                // A null store is sent to -1 in the switch below, so the table is never indexed
                // with a missing ordinal.
                AppStore installerStore = ContextUtils.getInstallerStore(navigationActivity);
                String str;
                // An unknown installer store falls back to the Google Play page.
                switch (installerStore == null ? -1 : PlatformResourceMap.$SwitchMap$app$ui$PaymentProvider[installerStore.ordinal()]) {
                    case 1:
                        str = "https://appgallery.cloud.huawei.com/ag/n/app/C103414219";
                        break;
                    case 2:
                        str = "https://www.rustore.ru/catalog/app/com.cyroren.pz";
                        break;
                    case -1:
                    case 3:
                        str = "https://play.google.com/store/apps/details?id=com.cyroren.pz";
                        break;
                    // A store whose ordinal has no table entry reads 0 and ends here, throwing
                    // instead of opening any page.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The chosen link is parsed into a Uri and opened through an implicit VIEW intent
                // started from the activity.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                navigationActivity.startActivity(intent);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                KProperty[] delegatedProperties2 = NavigationActivity.bindingProperties;
                Unit unit = Unit.INSTANCE;
                // Non-zero kinds only switch the view model's polling flag off and then return
                // Unit.
                navigationActivity.getViewModel().setPolling(false);
                return unit;
        }
    }
}
