/*
 * Holds a lazily created value whose initializer is a PreferencesFactory2 built from the given
 * context.
 */
package app.analytics;

import android.content.Context;

import kotlin.Lazy;
import app.data2.PreferencesFactory2;
import kotlin.LazyKt;

public final class CacheHolder {

    public final Lazy cache;

    public CacheHolder(Context context) {
        this.cache = LazyKt.lazy(new PreferencesFactory2(context, 1));
    }
}
