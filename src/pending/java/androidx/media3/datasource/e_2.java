/*
 * Turns one of three filter checks into a single predicate type: the constructor fixes a case
 * index and apply forwards its argument to the matching static check.
 */
package androidx.media3.datasource;

import java.util.Map;

// Predicate whose behaviour is selected by the case index in a.
public final class e_2 implements k9.f_2 {
    public final int a;

    public e_2(int kind) {
        this.a = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        // Index 0 casts the argument to Map.Entry, and every other index casts it to String, so an
        // argument of the wrong type fails with ClassCastException.
        switch (this.a) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) obj);
            default:
                return f_2.a((String) obj);
        }
    }
}
