/*
 * Checks a preload status with one of two static tests, chosen by the index fixed at construction.
 */
package androidx.media3.exoplayer.source.preload;

import k9.f_2;

// Predicate on preload status; the case index in a selects the check.
public final class e_2 implements f_2 {
    public final int a;

    public e_2(int kind) {
        this.a = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        int caseIndex = this.a;
        // The cast runs before the switch, so an argument of another type fails with
        // ClassCastException whatever the index.
        DefaultPreloadManager.Status status = (DefaultPreloadManager.Status) obj;
        switch (caseIndex) {
            case 0:
                return DefaultPreloadManager.SourcePreloadControl.b(status);
            default:
                return DefaultPreloadManager.SourcePreloadControl.c(status);
        }
    }
}
