/*
 * Holds stateless helpers: a user-agent builder that joins the SDK name, a fixed version string,
 * the device name and the Android release; a one-bit left shift of a 16-byte block; a regex probe;
 * and the order-confirmation step of checkout. openOrderConfirm logs the chosen pickup point. It
 * then either shows a confirmation dialog, whose buttons hand control to dialog listeners, or
 * navigates straight to the checkout screen through the given StateSink.
 */
package app.imaging

import android.os.Build
import app.checkout3.CheckoutFragment
import app.checkout.DialogClickAction
import app.checkout2.OrderCheckDismissListener
import app.checkout2.OrderCheckSwitchAction
import app.ui.shell.StateSink
import app.ui4.UiElement
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import kotlin.experimental.or
import kotlin.experimental.xor

object AppHelpers {

    /**
     * The result reads sdkName/<fixed version> (Maker Model; Android <release>), with the device
     * part built from Build values and capitalized below.
     */
    fun userAgent(sdkName: String): String {
        val s = StringBuilder()
        s.append(sdkName)
        s.append("/")
        s.append("5.3.0")
        s.append(".")
        s.append("45003240")
        s.append(" ")
        s.append("(")
        var deviceName = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // The manufacturer is prefixed only when the model does not already start with it, and the
        // test is case-sensitive. For example, model "M1" from maker "maker" becomes "maker M1",
        // then "Maker M1" after capitalizeFirst.
        if (!deviceName.startsWith(manufacturer)) {
            deviceName = "$manufacturer $deviceName"
        }
        deviceName = capitalizeFirst(deviceName)
        s.append(deviceName)
        s.append("; ")
        s.append("Android")
        s.append(" ")
        s.append(Build.VERSION.RELEASE)
        s.append(")")
        return s.toString()
    }

    private fun capitalizeFirst(deviceName: String): String {
        if (deviceName.isEmpty()) return deviceName
        val first = deviceName[0]
        // Only a lower-case first character is changed. Empty strings and strings that start with
        // a digit or a capital come back unchanged.
        if (!Character.isLowerCase(first)) return deviceName
        val sb = StringBuilder()
        val titleChar = Character.toTitleCase(first)
        // Title case is preferred when it differs from upper case, as for some digraph characters.
        // Otherwise the upper-case form is taken with Locale.US, so locale rules such as the
        // Turkish dotted i do not apply.
        if (titleChar != Character.toUpperCase(first)) {
            sb.append(titleChar)
        } else {
            val subFirst = deviceName.substring(0, 1)
            sb.append(subFirst.uppercase(Locale.US))
        }
        sb.append(deviceName.substring(1))
        return sb.toString()
    }

    // Doubles a 16-byte block in GF(2^128), reducing with 0x87 (CMAC subkey step).
    fun doubleBlock(msb: ByteArray): ByteArray {
        require(msb.size == 16) { "value must be a block." }
        val dbl = ByteArray(16)
        run {
            var i = 0
            while (i < 16) {
                // Each output byte is the input byte shifted left one bit, with the top bit of the
                // following byte carried into its low bit. The last byte gets no carry.
                dbl[i] = (msb[i].toInt() shl 1 and 0xfe).toByte()
                if (i + 1 < 16) {
                    val bit = msb[i + 1].toInt() shr 7 and 0x01
                    dbl[i] = (dbl[i] or bit.toByte()).toByte()
                }
                i += 1
            }
        }
        // Shifting the signed first byte right by 7 sign-extends to all ones when its top bit is
        // set, so the mask yields 0x87 and the reduction is applied. Otherwise it yields 0 and the
        // XOR changes nothing.
        dbl[15] = (dbl[15] xor (msb[0].toInt() shr 7 and 0x87).toByte()).toByte()
        return dbl
    }

    fun findMatch(matcher: Matcher, index: Int, string: CharSequence): MatchResult? {
        // The matcher only decides whether there is a match from index, and find(index) resets it
        // as a side effect. The returned result comes from a fresh Regex over string, also
        // starting at index.
        val p1 = matcher.find(index)
        return if (p1) matcher.pattern().toRegex().find(string, index) else null
    }

    fun openOrderConfirm(
        g: StateSink,
        store: OrderCheckResponseStore,
        s: String?,
        action: OrderCheckSwitchAction?,
        flags: Int
    ) {
        // Bit 4 asks for the pickup date alert, bit 8 drops the negative button action.
        val confirmAlert: Boolean = (flags and 4) != 0
        // For example, flags 12 sets both bits: the alert may be shown, and its back button gets a
        // null action.
        val switchAction: OrderCheckSwitchAction? = if ((flags and 8) != 0) null else action

        val name: String = store.name
        val favorite: Boolean = store.isFavorite

        // The analytics event is sent on every call, before any branch, with the store name and
        // the favorite flag as strings.
        AnUtils.reportYandexEvent("checkout_confirm_order_detail_pickup_pos",
            mapOf(
                Pair("Process", "checkout"),
                Pair("Action", "confirm"),
                Pair("Object", "order_detail"),
                Pair("Object description", "pickup_pos"),
                Pair("pos_adress", name),
                Pair("is_favorite", java.lang.Boolean.toString(
                    favorite
                ))))

        if (store.pickupDate != null) {
            // The alert appears only for a pickup date on a different day and only when bit 4 was
            // set. A same-day pickup, or an unset bit, goes straight to checkout with an extra UI
            // event.
            if (!UiUtils.isSameDay(store.pickupDate) && confirmAlert) {
                    val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                    // pickupDate is treated as seconds and multiplied by 1000 below. Formatting in
                    // UTC keeps the shown day independent of the device time zone.
                    sdf.timeZone = TimeZone.getTimeZone("UTC")

                    val builder = MaterialAlertDialogBuilder(g.requireContext(),
                        R.style.DialogTheme)
                    builder.setTitle(R.string.title_attention_2)
                    val timestamp = store.pickupDate!!.toLong() * 1000L
                    builder.setMessage(g.getString(R.string.text_order_check_alert, sdf.format(timestamp)))
                    // Continuing is left to OrderCheckDismissListener, which gets the same sink,
                    // store and string that direct navigation would use.
                    builder.setPositiveButton(R.string.button_order_check_next,
                        OrderCheckDismissListener(g, store, s))

                    val negativeTextResId = com.cyroren.pz.R.string.button_goto_back;
                    builder.setNegativeButton(negativeTextResId, DialogClickAction(switchAction, 4))

                    builder.create().show()

            } else {
                AnUtils.trackEvent(UiElement.uiItem093);
                g.navigate(CheckoutFragment.newInstance(store, s))
            }
        } else {
            // Without a pickup date, no alert is shown and no UI event is tracked; checkout opens
            // directly.
            g.navigate(CheckoutFragment.newInstance(store, s))
        }

    }
}
