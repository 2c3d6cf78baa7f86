/*
 * Image entry point that turns raw data and up to three painters into an ImageImpl.Image call. It
 * fixes center alignment and the default filter quality, resolves contentScale and the
 * ImageLoader, and wraps data in a CardViewModel.
 */
package ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import loader.ImageLoader;
import loader.ImageLoaders;
import target.PainterEffect;

public abstract class ImageKt2 {

    public static final void Image(final Object data,
                             final Modifier modifier,
                             final Painter placeholder,
                             final Painter error,
                             final Painter fallback,
                             final ContentScale contentScale,
                             final Composer composer,
                             final int i,
                             final int i2) {

        // Two nested replaceable groups are opened, here and below. Both end calls at the bottom
        // are needed to keep the composer balanced.
        composer.startReplaceableGroup(1693837359);
        Alignment alignment = Alignment.Companion_2.getCenter();
        // When bit 1024 of i2 is set, Fit replaces contentScale: i2 = 1024 gives Fit, and i2 = 0
        // keeps the argument.
        ContentScale fit = (i2 & 1024) != 0 ? ContentScale.Companion_2.getFit() : contentScale;
        int defaultFilterQuality_f_v9h1I = DrawScope.Companion_2.getDefaultFilterQuality_f_v9h1I();
        ImageLoader iLocal = (ImageLoader) composer.consume(ImageLocals.LocalImageLoader);
        // A null local loader means a new loader is built from the local Context each time this
        // code runs.
        if (iLocal == null) {
            iLocal = ImageLoaders.create(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
        }
        composer.startReplaceableGroup(-1481548872);
        CardViewModel request = new CardViewModel(data, ImageDefaults.defaultTransform, iLocal);
        PainterEffect painterEffect = PainterDefaults.painterEffect;
        // With all three painters null, the shared emptyPainter is used instead of a new l_2. The
        // flags evaluate as 0x30 | ((((i << 3) & 0x70) << 15) & 0x380000), which moves bits 1 to 3
        // of i into bits 19 to 21 and always sets 0x30. For example, i = 0x0E gives 0x380030 and i
        // = 0 gives 0x30.
        ImageImpl.Image(request, modifier,
                placeholder == null && error == null && fallback == null ? ViewModelFactory.emptyPainter
                : new androidx.lifecycle.l_2(placeholder, fallback, error, 7), null, alignment, fit,
                defaultFilterQuality_f_v9h1I, composer, 0x30 | (i << 3 & 0x70) << 15 & 0x380000, 0);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();

    }
}
