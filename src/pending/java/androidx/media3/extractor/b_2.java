/*
 * Two static helpers: one ignores its extractor and returns a fixed list constant, the other
 * returns its argument unchanged.
 */
package androidx.media3.extractor;

import java.util.List;

import l9.m0_2;
import l9.o0_2;
import l9.o1_2;

public abstract class b_2 {

    public static List a(Extractor extractor) {
        m0_2 ignored = o0_2.b;
        return o1_2.e;
    }

    public static Extractor b(Extractor extractor) {
        return extractor;
    }
}
