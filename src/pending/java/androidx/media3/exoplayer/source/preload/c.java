/*
 * Defers creation of a preload-manager builder component. The constructor captures one object and
 * a case index, and get casts that object and hands it to the matching static builder helper, so
 * each call returns whatever that helper produces.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

// Supplier returning the captured builder component; the case index in a selects which one.
public final class c implements Supplier {
    public final int a;
    public final Object b;

    public c(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public final Object get() {
        // Index 0 expects a LoadControl, 1 a RenderersFactory and 2 a BandwidthMeter, while any
        // other index expects a MediaSource.Factory; a mismatched captured object makes get throw
        // ClassCastException.
        switch (this.a) {
            case 0:
                return DefaultPreloadManager.Builder.f((LoadControl) this.b);
            case 1:
                return DefaultPreloadManager.Builder.g((RenderersFactory) this.b);
            case 2:
                return DefaultPreloadManager.Builder.a((BandwidthMeter) this.b);
            default:
                return DefaultPreloadManager.Builder.c((MediaSource.Factory) this.b);
        }
    }
}
