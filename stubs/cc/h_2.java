/*
 * Stand-in for the LZMA range coder's probability reset (tukaani xz's RangeCoder.initProbs, R8
 * renamed into cc.h_2): every probability starts at half of the 2^11 model total. The xz library is
 * not on the build's class path.
 */
package cc;

import java.util.Arrays;

public final class h_2 {
    private h_2() {}

    public static void e(short[] probs) {
        Arrays.fill(probs, (short) 1024);
    }
}
