/*
 * Holds the full argument list of one ImageImpl.Image call, including its two changed-flag words,
 * so the call can be replayed on a later Composer. invoke ignores its second argument and returns
 * Unit, as Function2 requires.
 */
package ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Recomposition lambda that calls ImageImpl.Image again with the captured arguments.
public final class ImageContentFunction implements Function2 {

    public ImageContentFunction(
            final CardViewModel request,
            final Modifier modifier,
            final Function1 onLoading,
            final Function1 onError,
            final Alignment alignment,
            final ContentScale contentScale,
            final int filterQuality,
            final int changedFlags,
            final int changedFlags1
    ) {

       this.request = request;
       this.modifier = modifier;
       this.onLoading = onLoading;
       this.onError = onError;
       this.alignment = alignment;
       this.contentScale = contentScale;
       this.filterQuality = filterQuality;
       this.changedFlags = changedFlags;
       this.changedFlags1 = changedFlags1;
    }

    @Override public final Object invoke(Object o, Object o1) {

        Composer composer = (Composer)o;
        // Only the first flags word gets its low bit set before both words pass through
        // updateChangedFlags. The captured fields themselves are never modified, so each replay
        // starts from the same values.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        ImageImpl.Image(request, modifier, onLoading, onError, alignment, contentScale, filterQuality, composer, updated, updated1);
        return  Unit.INSTANCE;

    }

    public final Modifier modifier;

    public final Function1 onLoading;

    public final Function1 onError;

    public final Alignment alignment;

    public final ContentScale contentScale;

    public final CardViewModel request;

    /**
     * First changed-flags word of the original call, reused on every invoke.
     */
    public final int changedFlags;

    /**
     * Second changed-flags word; it goes through updateChangedFlags with no extra bits.
     */
    public final int changedFlags1;

    public final int filterQuality;
}
