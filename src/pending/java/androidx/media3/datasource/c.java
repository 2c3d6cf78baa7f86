package androidx.media3.datasource;

// Supplier that delegates to DataSourceBitmapLoader.
public final class c implements k9.j_2 {

    @Override
    public final Object get() {
        // Every call delegates anew; this supplier caches nothing between calls.
        return DataSourceBitmapLoader.b();
    }
}
