/*
 * Static composition local that holds the ImageLoader; when it yields null, ImageKt2 builds a
 * loader from the local Context.
 */
package ui.image;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.articledetail.ProviderFactory;

public abstract class ImageLocals {
    public static final ProvidableCompositionLocal LocalImageLoader = CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(17));
}
