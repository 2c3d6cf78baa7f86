package randomness

import java.util.Random

/**
 * A [kotlin.random.Random] drawing its bits from the platform generator that [platformRandom] returns.
 */
public abstract class RandomBase : kotlin.random.Random() {
    public abstract fun platformRandom(): Random

    override fun nextBits(bitCount: Int): Int =
        platformRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
