/*
 * Replays the screen composable with a captured ConversationState, TextStyleConfig, colour, int,
 * OperatorInfo and two actions whenever Compose calls it with a Composer.
 */
package app.async;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import style.TextStyleConfig;

public final class ScreenComposable implements Function2 {
    public final int $changed;
    public final /* synthetic */ long $color;
    public final /* synthetic */ int $dialogId;
    public final /* synthetic */ OperatorInfo $extras;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ Function0 $onClose;
    public final /* synthetic */ TextStyleConfig $size;
    /**
     * The field called $title holds the ConversationState and $size holds the TextStyleConfig.
     * Arguments follow constructor order, not the field names.
     */
    public final /* synthetic */ ConversationState $title;

    public ScreenComposable(ConversationState conversationState, TextStyleConfig textStyleConfig, long j, int i, OperatorInfo operatorInfo, Function0 function0, Function0 function02, int i2) {
        this.$title = conversationState;
        this.$size = textStyleConfig;
        this.$color = j;
        this.$dialogId = i;
        this.$extras = operatorInfo;
        this.$onClick = function0;
        this.$onClose = function02;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $dialogId is passed as is, while only $changed gets the lowest bit and goes through
        // updateChangedFlags. The int the composer passes is dropped.
        SdkComposablesKt.screen(this.$title, this.$size, this.$color, this.$dialogId, this.$extras, this.$onClick, this.$onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
