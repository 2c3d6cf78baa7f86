/*
 * Three shared singletons act as factories: READ_LOCK and WRITE_LOCK each build a new
 * ReentrantReadWriteLock, and KEY_TABLE builds a key table from decoded strings. Every call to
 * invoke builds a fresh object, so a caller that needs one lock shared across threads must keep
 * the returned instance rather than call again.
 */
package app.payment

import collections.buildKeyTable
import java.util.concurrent.locks.ReentrantReadWriteLock
import app.support.AppUtils

internal class LockSupplier private constructor(
    private val kind: Int
) : () -> Any {
    companion object {
        val READ_LOCK = LockSupplier(0)
        val WRITE_LOCK = LockSupplier(1)
        val KEY_TABLE = LockSupplier(2)
    }

    override fun invoke(): Any {
        // Kinds 0 and 1 give the same kind of result; every other kind, including KEY_TABLE's 2,
        // takes the else branch.
        return when (kind) {
            0 -> {
                ReentrantReadWriteLock()
            }

            1 -> {
                ReentrantReadWriteLock()
            }

            else -> {
                // The table is built from sixteen strings passed through AppUtils.decodeString, in
                // this order.
                arrayOf(
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString(""),
                    AppUtils.decodeString("")
                ).buildKeyTable()
            }
        }
    }
}
