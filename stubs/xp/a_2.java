/*
 * Stand-in for the LZMA decoder state (tukaani xz's LZMADecoder, R8 renamed into xp.a_2) as far as
 * app.injection2.AnalyticsStateStore's length decoder reads it: its range decoder n, which decodes
 * one bit (a) or a bit tree (b). The xz library is not on the build's class path; no file in the
 * tree builds this role.
 */
package xp;

import java.io.IOException;

public final class a_2 {
    public interface RangeDecoder {
        int a(short[] probs, int index) throws IOException;

        int b(short[] probs) throws IOException;
    }

    public final RangeDecoder n;

    public a_2(RangeDecoder n) {
        this.n = n;
    }
}
