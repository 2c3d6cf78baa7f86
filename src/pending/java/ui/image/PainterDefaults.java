/*
 * Shared image defaults, plus rememberImageState. That method passes an existing ImageRequest
 * through unchanged, or builds one from the local Context and the data and remembers it across
 * recompositions until either of them changes.
 */
package ui.image;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Constraints;

import app.coroutines.actions.ImageRequest;
import app.coroutines.actions.ImageRequestBuilder;
import target.ImageTarget;
import target.PainterEffect;

public abstract class PainterDefaults {

    // Returns the data as is when it already is a request, else a remembered request built for it.
    public static final ImageRequest rememberImageState(final Composer composer, final Object data) {
        composer.startReplaceableGroup(1087186730);
        if (data instanceof ImageRequest) {
            ImageRequest request = (ImageRequest) data;
            // The outer group is closed before the early return so the composer's groups stay
            // balanced.
            composer.endReplaceableGroup();
            return request;
        }
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(-1245195153);
        // The non-short-circuit | makes both changed calls run, so the composer records context
        // and data on every pass.
        boolean changed = composer.changed(context) | composer.changed(data);
        Object remembered = composer.rememberedValue();
        // Example: the first composition finds Empty and builds a request. A later pass with the
        // same context and data reuses it, and new data rebuilds it.
        if (changed || remembered == Composer.Companion_2.getEmpty()) {
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.data = data;
            remembered = builder.build();
            composer.updateRememberedValue(remembered);
        }
        ImageRequest request = (ImageRequest) remembered;
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return request;
    }

    /**
     * Fixed 0x0 constraints, with every minimum and maximum at 0; BoxSizeModifier starts from
     * these.
     */
    public static final long zeroConstraints = Constraints.Companion.fixed_JhjzzOo(0, 0);
    public static final PainterEffect painterEffect = new PainterEffect(ImageTarget.EMPTY);

}
