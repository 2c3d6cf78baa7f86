package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import com.google.common.base.Supplier;

// Supplier building a default component from the captured context; the case index in a selects which one.
public final class d_2 implements Supplier {
    public final int a;
    public final Context b;

    /**
     * The same context is passed unchanged to every call of get.
     */
    public d_2(Context context, int kind) {
        this.a = kind;
        this.b = context;
    }

    @Override
    public final Object get() {
        // Kinds other than 0 and 1 all reach Builder.e rather than failing, so an unexpected index
        // goes unnoticed.
        switch (this.a) {
            case 0:
                return DefaultPreloadManager.Builder.d(this.b);
            case 1:
                return DefaultPreloadManager.Builder.b(this.b);
            default:
                return DefaultPreloadManager.Builder.e(this.b);
        }
    }
}
