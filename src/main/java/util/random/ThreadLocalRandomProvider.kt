/*
 * Backs RandomBase with the calling thread's ThreadLocalRandom, fetched per call; nextInt returns
 * from inclusive to until exclusive.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomness.RandomBase

public class ThreadLocalRandomProvider : RandomBase() {
    override fun platformRandom(): Random = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
