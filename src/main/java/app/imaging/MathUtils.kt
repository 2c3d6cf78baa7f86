/*
 * Gathers comparison helpers, exact and floor arithmetic on Int and Long, an AES-CMAC PRF factory,
 * and two launchers that start background coroutines. showPopUpMessage first resolves the pop-up's
 * image URLs and hands them to a background task. It then stores the pop-up synchronously in the
 * local database with status "PROCESS". When the pop-up carries a timeout, it starts a follow-up
 * coroutine with the remaining delay. All members sit in the companion object, so they are called
 * without an instance.
 */
package app.imaging

import android.accounts.AccountManager
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.util.performBlocking
import app.availability.MultiStepTask
import app.messages.FlowHolder
import app.messages.RegionManager
import sdk.connect.ConnectScope
import app.core.net.PopUpDbEntity
import app.callbacks.LambdaDispatcher
import app.lifecycle.AppContainer
import app.lifecycle.database
import app.referral.ActionCoroutine
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.data.network.wss_responses.k_2
import java.security.GeneralSecurityException
import app.core.net.TaggedServiceHolder
import app.core.rx.MultiRoleHelper
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.internal.ConscryptUtil
import com.google.crypto.tink.prf.AesCmacPrfKey
import com.google.crypto.tink.prf.Prf
import com.google.crypto.tink.subtle.PrfAesCmac
import java.sql.Timestamp
import javax.crypto.Mac
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class MathUtils : Prf {

    companion object {

        /**
         * At least one selector is required. Elements are ordered by the first selector, ties fall
         * through to the next, and nulls sort first as compareBy does.
         */
        fun combine(vararg predicates: (Any?) -> Comparable<*>?): Comparator<Any?> {
            require(!predicates.isEmpty())
            return compareBy(*predicates)
        }

        fun compareLongs(x: Long, y: Long): Int {
            if (x < y) {
                return -1
            }
            if (x > y) {
                return 1
            }
            return 0
        }

        /**
         * Identical references, including two nulls, are equal. Otherwise null sorts before any
         * value, and two non-null values use a's compareTo.
         */
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            if (a === b) {
                return 0
            }

            if (a == null) {
                return -1
            }

            if (b == null) {
                return 1
            }

            return (a as Comparable<Any?>).compareTo(b)
        }

        // Uses Conscrypt's AES-CMAC when available, otherwise only the plain Java implementation.
        @Throws(GeneralSecurityException::class)
        fun createCmacPrimitive(key: AesCmacPrfKey): Prf {
            // The Java PRF is always built first so it remains as the fallback. The
            // Mac.getInstance call only probes whether Conscrypt offers AESCMAC; if it does not,
            // the call throws and control lands in the catch.
            val keyData = key.keyBytes

            val javaMac = PrfAesCmac(keyData.toByteArray(InsecureSecretKeyAccess.get()))
            try {
                val conscrypt = ConscryptUtil.providerOrNull()
                    ?: throw GeneralSecurityException("Conscrypt not available")
                Mac.getInstance("AESCMAC", conscrypt)
                val conscryptMac = TaggedServiceHolder(keyData.toByteArray(InsecureSecretKeyAccess.get()), conscrypt)
                return MultiRoleHelper(3, javaMac, conscryptMac)
            } catch (e: GeneralSecurityException) {
                return javaMac
            }
        }

        fun floorDivLong(x: Long, y: Long): Long {
            // Negative dividends are shifted so that truncating division rounds down. With y = 2,
            // x = -7 gives (-6)/2 - 1 = -4, the floor of -3.5.
            return if (x >= 0L) x / y else (x + 1)/y - 1;
        }

        fun floorModInt(x: Int, y: Int): Int {
            // Adding y before the second modulo lifts a negative remainder into range: x = -7, y =
            // 3 gives (-1 + 3) % 3 = 2.
            return (x % y + y) % y
        }

        fun floorModLong(divisor: Int, value: Long): Int {
            val y: Long = divisor.toLong()
            return ((value % y + y) % y).toInt()
        }

        fun launchAccountSync(
            manager: AccountManager,
            owner: LifecycleOwner,
            callback: Function2<*, *, *>
        ) {
            // Running in the owner's lifecycleScope ties the IO work to that lifecycle, so it is
            // cancelled when the owner is destroyed.
            owner.lifecycleScope.launch(Dispatchers.IO, block = MultiStepTask(manager, callback, null) as suspend CoroutineScope.() -> Unit)
        }

        fun maxDp(dp: Dp, b: Dp): Comparable<*> {
            // When the two are equal, the first argument is returned.
            return if (dp.compareTo(b) >= 0) dp else b
        }

        fun requireNonNull(obj: Any?, message: String) {
            if (obj == null) {
                throw NullPointerException("$message must not be null")
            }
        }

        fun addExact(a: Long, b: Long): kotlin.Long {
            var result = a + b;
            // Overflow happened only if both operands differ in sign from the sum, which sets the
            // sign bit of both XORs and therefore of their AND. Long.MAX_VALUE + 1 wraps to
            // Long.MIN_VALUE and throws.
            if (((a xor result) and (b xor result)) < 0) {
                throw ArithmeticException("Addition overflows a long: $a + $b");
            }
            return result;
        }

        fun multiplyExact(i: Int, l: Long): Long {
            // -1 is special-cased because -Long.MIN_VALUE overflows yet would pass the division
            // check, since MIN_VALUE / -1 is MIN_VALUE again. 0 is handled before the else branch,
            // where dividing by i would throw.
            return when (i) {
                -1 -> {
                    if (l == Long.MIN_VALUE) throw ArithmeticException("Multiplication overflows a long: $l * $i")
                    else -l
                }
                0 -> 0L
                1 -> l
                else -> {
                    val result = l*i;
                    if(l != result/i.toLong()) {
                        throw ArithmeticException("Multiplication overflows a long: $l * $i")
                    }
                    result
                }
            }
        }

        fun toIntExact(value: Long): Int {
            // Narrowing and widening back only preserves values in Int range. 2147483648 narrows
            // to -2147483648, which differs, so it throws.
            if (value.toInt().toLong() != value) {
                throw ArithmeticException("Calculation overflows an int: $value")
            }
            return value.toInt()
        }

        fun showPopUpMessage(popUpMessage: k_2) {
            val settings = RegionManager.instance.getState().settings
            val appId: String? = settings?.appId

            // Relative image paths are resolved against this folder.
            val string: String = "https://files.carrotquest.io/message-images/" + (appId ?: "") + '/'

            val imageUrls = ArrayList<String>()

            // Images of every inner message are collected. Relative paths get the folder below
            // prepended, absolute http or https URLs are kept as they are, and null or empty
            // entries are skipped.
            for (messagesOuter in popUpMessage.c_2) {
                for (message in messagesOuter.a) {
                    val imageUrl = message.b

                    if (imageUrl != null && imageUrl.isNotEmpty()) {
                        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                            imageUrls.add(string + imageUrl)
                        } else {
                            imageUrls.add(imageUrl)
                        }
                    }
                }
            }

            // The image task is only started when at least one URL was found, and it runs on a
            // newly created IO scope rather than a caller's lifecycle.
            if (imageUrls.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch(block = ActionCoroutine(27, null, imageUrls, string) as suspend CoroutineScope.() -> Unit)
            }

            val title = popUpMessage.a
            val cta = popUpMessage.b
            val timeout = popUpMessage.d
            val uuid = popUpMessage.e
            val popUpDbEntity = PopUpDbEntity(timeout, title, "PROCESS", cta, uuid)

            val popUpDao = AppContainer.instance.database().popUpDao()
            // The entity is written inside a blocking, writable transaction before any timer
            // starts.
            performBlocking(popUpDao.holder as CarrotSdkDB_Impl, false, true, LambdaDispatcher(23, popUpDao, popUpDbEntity))

            if (timeout > 0L) {
                val currentTimeMillis = System.currentTimeMillis()
                // timeout is treated as seconds and converted to milliseconds, so diff is the time
                // left. A timeout 10 s ahead gives 10 000, which is raised to the 30 000 ms floor
                // below. A timeout already in the past gives a negative diff and is raised the
                // same way.
                val diff = (timeout * 1000) - Timestamp(currentTimeMillis).time
                var sendRequestTimeout = diff
                if (sendRequestTimeout < 30_000) {
                    sendRequestTimeout = 30_000L;
                }
                ConnectScope.scope.launch(block = FlowHolder(sendRequestTimeout, title, null));
            }
        }
    }
}
