/*
 * Composable content that draws one messageAction entry with the captured title, enabled and
 * visible flags, and a click callback bound to the captured activity.
 */
package app.messages.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.injection.LazyDispatcher;

import io.jaldafen.android.presentation.mvp.bottom_sheets.MessageActionsBottomSheetActivity;

import kotlin.Unit;

public final class MessageActionsLambda implements Function2 {
    public final boolean enabled;
    public final MessageActionsBottomSheetActivity activity;
    public final String title;
    public final boolean visible;

    public MessageActionsLambda(String str, boolean z, boolean z2, MessageActionsBottomSheetActivity messageActionsBottomSheetActivity) {
        this.title = str;
        this.enabled = z;
        this.visible = z2;
        this.activity = messageActionsBottomSheetActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the Compose change-flags int.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two flag bits equal 2 no input changed; if the composer also allows
        // skipping, the earlier output is kept and nothing is redrawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-465161484, i, -1, "io.jaldafen.android.presentation.mvp.bottom_sheets.MessageActionsBottomSheetActivity.onCreate.<anonymous> (MessageActionsBottomSheetActivity.kt:93)");
        }
        composer.startReplaceGroup(5004770);
        MessageActionsBottomSheetActivity messageActionsBottomSheetActivity = this.activity;
        boolean zChangedInstance = composer.changedInstance(messageActionsBottomSheetActivity);
        Object rememberedValue = composer.rememberedValue();
        // A new LazyDispatcher is built only on first composition, when the slot is empty, or when
        // a different activity instance arrives; otherwise the stored one is reused, so
        // messageAction receives the same callback object across recompositions.
        if (zChangedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new LazyDispatcher(messageActionsBottomSheetActivity, 18);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // Passing 0 as change flags leaves messageAction to compare its arguments itself.
        MessageActionsContent.messageAction(this.title, this.enabled, this.visible, (Function0) rememberedValue, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
