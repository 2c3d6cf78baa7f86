/*
 * One Function2 stands for six composable calls, chosen by $r8$classId and fed three stored
 * objects plus one stored int. Ids 0 and 4 and the default branch call showDialog, twoImages and
 * messageImages. They ignore the incoming int, pass the stored int with its lowest bit set through
 * updateChangedFlags, and return Unit. Ids 1, 2 and 3 forward both ints to ComposableLambdaImpl.l,
 * LifecycleEffectKt.m and LifecycleEffectKt.f and return their results. Stored objects are cast on
 * every call, so a wrong type surfaces as ClassCastException only at invoke time.
 */
package app.async;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import app.chat3.ImageAttachment;

import app.chat3.MessageAttachmentsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposeLambdaWrapper implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object arg$0;
    public final /* synthetic */ Object arg$1;
    public final /* synthetic */ Object arg$2;
    public final /* synthetic */ int arg$3;

    /**
     * The general constructor takes the id last, and arg$0 to arg$2 must hold the types that the
     * chosen branch casts them to.
     */
    public ComposeLambdaWrapper(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.arg$0 = obj;
        this.arg$1 = obj2;
        this.arg$2 = obj3;
        this.arg$3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ArrayList list;
        Function1 function1;
        switch (this.$r8$classId) {
            case 0:
                String str = (String) this.arg$0;
                FragmentManager fragmentManager = (FragmentManager) this.arg$1;
                Modifier modifier = (Modifier) this.arg$2;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DialogScreen.showDialog(str, fragmentManager, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.arg$3 | 1));
                return Unit.INSTANCE;
            case 1:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.arg$0;
                Composer lambdaComposer = (Composer) obj;
                // This branch casts the incoming value to Integer rather than Number, so any other
                // boxed number throws here.
                int intValue3 = ((Integer) obj2).intValue();
                return ComposableLambdaImpl.l(composableLambdaImpl, this.arg$1, this.arg$2, this.arg$3, lambdaComposer, intValue3);
            case 2:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.arg$0;
                LifecycleStartStopEffectScope lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope) this.arg$1;
                Function1 function12 = (Function1) this.arg$2;
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                return LifecycleEffectKt.m(lifecycleOwner, lifecycleStartStopEffectScope, function12, this.arg$3, composer2, intValue);
            case 3:
                LifecycleOwner lifecycleOwner2 = (LifecycleOwner) this.arg$0;
                LifecycleResumePauseEffectScope lifecycleResumePauseEffectScope = (LifecycleResumePauseEffectScope) this.arg$1;
                Function1 function13 = (Function1) this.arg$2;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return LifecycleEffectKt.f(lifecycleOwner2, lifecycleResumePauseEffectScope, function13, this.arg$3, composer3, intValue2);
            case 4:
                ImageAttachment imageAttachment = (ImageAttachment) this.arg$0;
                ImageAttachment imageAttachment2 = (ImageAttachment) this.arg$1;
                Function1 function14 = (Function1) this.arg$2;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                MessageAttachmentsKt.twoImages(imageAttachment, imageAttachment2, function14, composer4, RecomposeScopeImplKt.updateChangedFlags(this.arg$3 | 1));
                return Unit.INSTANCE;
            default:
                // Any id not matched above lands here, and the slots are read as list, function
                // and modifier, the arrangement the second constructor fills.
                ArrayList list2 = (ArrayList) this.arg$0;
                function1 = (Function1) this.arg$1;
                Modifier modifier2 = (Modifier) this.arg$2;
                list = list2;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // The modifier and the function are passed in the opposite order from how they are
                // stored.
                MessageAttachmentsKt.messageImages(list, modifier2, function1, composer5, RecomposeScopeImplKt.updateChangedFlags(this.arg$3 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the id to 5, which reaches the default branch. For example, new
     * ComposeLambdaWrapper(list, mod, fn, 8) stores fn in arg$1 and mod in arg$2, and invoke then
     * calls messageImages(list, mod, fn, composer, updateChangedFlags(9)).
     */
    public ComposeLambdaWrapper(ArrayList arrayList, Modifier modifier, Function1 function1, int i) {
        this.$r8$classId = 5;
        this.arg$0 = arrayList;
        this.arg$2 = modifier;
        this.arg$1 = function1;
        this.arg$3 = i;
    }
}
