// Stand-in for the library's shared creation counter of sequenced values.
package sequencecounter

import java.util.concurrent.atomic.AtomicLong

object SequenceCounter {
    @JvmField val counter = AtomicLong()
}
