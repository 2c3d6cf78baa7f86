/*
 * Replays sdkDialog with a conversation view model, a data view model, a theme mode, a container
 * colour, a title, a FragmentManager and a dismiss action, all fixed at construction, whenever
 * Compose invokes it with a Composer.
 */
package app.async;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentManager;

import app.conversation.DataViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.lifecycle.ThemeMode;

public final class SdkDialogComposable implements Function2 {
    public final int $changed;
    public final /* synthetic */ long $containerColor;
    /**
     * The field named $context holds the ConversationViewModel, and $currentBanner holds the
     * DataViewModel.
     */
    public final /* synthetic */ ConversationViewModel $context;
    public final /* synthetic */ DataViewModel $currentBanner;
    public final /* synthetic */ FragmentManager $fragmentManager;
    public final /* synthetic */ Function0 $onDismiss;
    public final /* synthetic */ ThemeMode $themeMode;
    public final /* synthetic */ String $title;

    public SdkDialogComposable(ConversationViewModel conversationViewModel, DataViewModel dataViewModel, ThemeMode themeMode, long j, String str, FragmentManager fragmentManager, Function0 function0, int i) {
        this.$context = conversationViewModel;
        this.$currentBanner = dataViewModel;
        this.$themeMode = themeMode;
        this.$containerColor = j;
        this.$title = str;
        this.$fragmentManager = fragmentManager;
        this.$onDismiss = function0;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments go in constructor order. The composer's own int is read and dropped, replaced
        // by the stored $changed with its lowest bit set through updateChangedFlags.
        SdkComposablesKt.sdkDialog(this.$context, this.$currentBanner, this.$themeMode, this.$containerColor, this.$title, this.$fragmentManager, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
