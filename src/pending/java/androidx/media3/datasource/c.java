package androidx.media3.datasource;

// Supplier that delegates to DataSourceBitmapLoader.
public final class c implements com.google.common.base.Supplier {

    @Override
    public final Object get() {
        // Every call delegates anew; this supplier caches nothing between calls.
        return DataSourceBitmapLoader.b();
    }
}
