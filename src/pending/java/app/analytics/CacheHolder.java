package app.analytics;

import android.content.Context;

import app.core.Lazy;
import app.data2.PreferencesFactory2;
import app.audio.AppUtils;

public final class CacheHolder {

    public final Lazy cache;

    public CacheHolder(Context context) {
        this.cache = AppUtils.newSafeLazy(new PreferencesFactory2(context, 1));
    }
}
