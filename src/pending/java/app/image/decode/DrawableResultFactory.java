/*
 * Fetcher that wraps an image already held in memory, with mode choosing how the payload is
 * handled. Mode 0 wraps a Bitmap in a BitmapDrawable. Mode 1 copies a ByteBuffer into a buffer
 * source and returns a decode result wrapping it. Any other mode returns the Drawable, first
 * rasterizing vector drawables at the request's config, size and scale. Every result carries the
 * memory cache policy, and no branch suspends.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import bitmap.BitmapConfigs;
import app.chat.util.BitmapUtils;
import kotlin.coroutines.Continuation;
import decode.CachePolicy;
import decode.DecodeRequest;
import imageoptions.Options;
import app.coroutines.actions.ImageRequest;
import io.BufferSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DrawableResultFactory implements Fetcher {
    public final int mode;
    public final Object payload;
    public final ImageRequest options;

    public DrawableResultFactory(Object obj, ImageRequest imageRequest, int i) {
        this.mode = i;
        this.payload = obj;
        this.options = imageRequest;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        boolean z = false;
        ImageRequest imageRequest = this.options;
        Object obj = this.payload;
        switch (this.mode) {
            case 0:
                DrawableResult drawableResult = new DrawableResult(new BitmapDrawable(imageRequest.context.getResources(), (Bitmap) obj), false, CachePolicy.MEMORY);
                return drawableResult;
            case 1:
                // The payload is cast according to mode, so a payload of the wrong type throws
                // ClassCastException.
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                BufferSource bufferSource;
                try {
                    bufferSource = new BufferSource();
                    bufferSource.write(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                Options options = new Options(imageRequest.context, 3);
                DecodeRequest decodeRequest = new DecodeRequest(bufferSource, options, null);
                DecodeResult decodeResult = new DecodeResult(decodeRequest, null, CachePolicy.MEMORY);
                return decodeResult;
            default:
                Drawable drawable = (Drawable) obj;
                Bitmap.Config[] configArr = BitmapConfigs.configs;
                // Both platform and compat vector drawables count as vectors; any other drawable
                // is returned unchanged.
                if (drawable instanceof VectorDrawable) {
                    z = true;
                } else if (drawable instanceof VectorDrawableCompat) {
                    z = true;
                }
                // Vector drawables are rasterized to a bitmap first.
                if (z) {
                    drawable = new BitmapDrawable(imageRequest.context.getResources(), BitmapUtils.drawableToBitmap(drawable, imageRequest.config, imageRequest.size, imageRequest.scale, imageRequest.hardware));
                }
                // The flag is true only when the drawable was rasterized here; mode 0 always
                // passes false.
                return new DrawableResult(drawable, z, CachePolicy.MEMORY);
        }
    }
}
