/*
 * Collects argument and index checks that throw with formatted messages, a builder for a device
 * and app identification string, and a deep-link router. The index checks share badPositionIndex
 * for their out-of-range messages, and each throws only after its condition fails. getDeviceInfo
 * reads build and package data through the initialized AppContainer and reduces the result to
 * printable ASCII. handleDeepLink takes an intent's URI and picks the first path marker it
 * contains. It then hands a screen to the toolbar callbacks or calls one of the two supplied
 * lambdas; a URI with no known marker opens in a web screen.
 */
package app.chat.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.os.bundleOf
import app.ui2.AppHelper
import app.binding.SpecialDetailsFragment
import app.faq.FaqFragment
import app.security.SecurityUtils
import app.binding.FragmentFactory
import app.cart2.ScreenFactory
import app.inject.provider.ChatHelpers.isHuaweiDevice
import app.chat.util.AppUtils.formatMessage
import app.rating.WebFragment
import app.lifecycle.AppContainer
import app.specials.SpecialsFragment
import ui.order_details.OrderDetailFragment
import app.ui.search.SearchResultFragment
import app.ui.shell.ToolbarCallbacks
import java.util.regex.Pattern

object ErrorChecks {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    /**
     * Returns only the message text, and the caller throws it. A negative index wins over a
     * negative size, so index -1 with size -3 still gives the "must not be negative" message. A
     * negative size with a non-negative index throws IllegalArgumentException here instead.
     */
    fun badPositionIndex(index: Int, size: Int, desc: String) = when {
        index < 0 -> formatMessage("%s (%s) must not be negative", desc, index)
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    /**
     * The value is passed to formatMessage only when cond is false, so a passing check never
     * formats a message.
     */
    fun checkArgument(
        value: Long,
        formatString: String,
        cond: Boolean
    ) {
        if (!cond) {
            throw IllegalArgumentException(
                formatMessage(formatString, value)
            )
        }
    }

    /**
     * Valid indexes run from 0 to size - 1. Index 0 with size -1 fails the range test and then
     * throws IllegalArgumentException from the size branch, not IndexOutOfBoundsException.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            val msg = when {
                index < 0 -> formatMessage("%s (%s) must not be negative", "index", index)
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
            }
            throw IndexOutOfBoundsException(msg)
        }
    }

    /**
     * Only null fails, so an empty string or a zero passes.
     */
    fun checkNotNull(cond: Any?, message: String) {
        if (cond == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Unlike checkElementIndex, index == size is allowed, as a position just past the last
     * element. With size 3, index 3 passes and index 4 throws.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(
                badPositionIndex(
                    index,
                    size,
                    "index"
                )
            )
        }
    }

    /**
     * The message names the first bad bound. For start 2, end 1 and size 5, both bounds are within
     * 0..5, so the message reports that end is less than start.
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) badPositionIndex(
                    start,
                    size,
                    "start index",
                ) else if (end < 0 || end > size) badPositionIndex(end, size, "end index") else formatMessage(
                    "end index (%s) must not be less than start index (%s)",
                    end,
                    start,
                )
            )
        }
    }

    fun getDeviceInfo(): String {
        // On a device where isHuaweiDevice() is true, the os field carries a fixed push-service
        // label instead of "Android".
        val osName = if (isHuaweiDevice()) "Huawei [huawei_push] 1.0.0" else "Android"
        val osVersion = Build.VERSION.RELEASE
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // This avoids repeating the brand when the model string already equals the manufacturer,
        // ignoring case.
        val deviceName = if (model.equals(manufacturer, ignoreCase = true)) {
            model
        } else {
            "$manufacturer $model"
        }

        // Each call below looks the container up again. It throws IllegalStateException if the
        // container is not initialized, and the !! throws NullPointerException if its context is
        // null.
        fun sdkContext(): Context = ((if (AppContainer.isInit()) AppContainer.instance else null)
            ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")).context!!

        val appName = sdkContext().let { context ->
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        }

        // A null versionName becomes "-", so the version field is never empty because of a null.
        val appVersionName = sdkContext().let { context ->
            context.packageManager.getPackageInfo(
                context.packageName,
                0,
            ).versionName
        } ?: "-"

        // getLongVersionCode gives one long value on all API levels, printed here as decimal text.
        val appVersionCode = sdkContext().let { context ->
            PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(context.packageName, 0)
            )
        }.toString()

        val bundleID = sdkContext().let { context ->
            context.packageManager.getPackageInfo(context.packageName, 0).packageName
        }

        val sdkVersion = "3.0.0"

        // Mapping for common Cyrillic chars to Latin
        val translit = mapOf(
            "А" to "A", "Б" to "B", "В" to "V", "Г" to "G", "Д" to "D", "Е" to "E", "Ё" to "E",
            "Ж" to "Zh", "З" to "Z", "И" to "I", "Й" to "Y", "К" to "K", "Л" to "L", "М" to "M",
            "Н" to "N", "О" to "O", "П" to "P", "Р" to "R", "С" to "S", "Т" to "T", "У" to "U",
            "Ф" to "F", "Х" to "Kh", "Ц" to "Ts", "Ч" to "Ch", "Ш" to "Sh", "Щ" to "Shch",
            "Ъ" to "-", "Ы" to "Y", "Ь" to "-", "Э" to "E", "Ю" to "Yu", "Я" to "Ya",
            "а" to "a", "б" to "b", "в" to "v", "г" to "g", "д" to "d", "е" to "e", "ё" to "e",
            "ж" to "zh", "з" to "z", "и" to "i", "й" to "y", "к" to "k", "л" to "l", "м" to "m",
            "н" to "n", "о" to "o", "п" to "p", "р" to "r", "с" to "s", "т" to "t", "у" to "u",
            "ф" to "f", "х" to "kh", "ц" to "ts", "ч" to "ch", "ш" to "sh", "щ" to "shch",
            "ъ" to "-", "ы" to "y", "ь" to "-", "э" to "e", "ю" to "yu", "я" to "ya"
        )

        // Keep printable ASCII; transliterate Cyrillic; replace everything else with "_"
        fun convertSymbols(text: String): String {
            return buildString {
                text.forEach { char ->
                    when {
                        // Characters from space through tilde are kept as they are. This test runs
                        // first, so the translit map is consulted only for non-ASCII characters:
                        // "Тест" becomes "Test", and a tab or newline becomes "_".
                        char >= ' ' && char < '\u007f' -> append(char)
                        translit.containsKey(char.toString()) -> append(translit[char.toString()])
                        else -> append("_")
                    }
                }
            }
        }

        // Every field, including the app label, goes through convertSymbols, so the returned
        // string holds printable ASCII only.
        return convertSymbols("CarrotquestSDK/$sdkVersion (os=$osName; osVersion=$osVersion; deviceName=$deviceName) $appName/$appVersionName (build=$appVersionCode bundleID=$bundleID)")
    }

    fun handleDeepLink(
        installDir: ToolbarCallbacks,
        args: Intent,
        cm: (String?, String?, String?) -> Unit,
        cartn: () -> Unit
    ) {
        // An intent with no data URI does nothing.
        args.data?.let { uri ->

            val hostRaw = uri.toString()

            // hostRaw is the whole URI, including its query, and the branches are tried top to
            // bottom. A link whose text holds both "/catalog/" and "/brand/" therefore opens the
            // catalog branch, and a marker that appears only in the query still matches.
            when {

                hostRaw.contains("/share/orders/stat") -> {
                    // Only the first query pair is read, and its name is ignored. "t=abc&x=1"
                    // gives "abc", while "t=" gives an empty value and nothing opens.
                    val token =
                        uri.query?.substringBefore("&")?.split("=")?.toTypedArray()?.getOrNull(1)
                            ?.takeIf { it.isNotEmpty() }
                    if (token != null) {
                        installDir.onSectionSelected(
                            OrderDetailFragment.newTokenFragment(
                                token
                            )
                        )
                    }
                }

                hostRaw.contains("/ges/") -> {
                    val id = uri.pathSegments.lastOrNull()
                    if (id != null) {
                        // A product link fills the first lambda slot, while a catalog link fills
                        // the second and third.
                        cm.invoke(id, null, null)
                    }
                }

                hostRaw.contains("/catalog/") -> {
                    val uid = uri.pathSegments.lastOrNull().let {
                        if (it.isNullOrEmpty()) {
                            null
                        } else {
                            it
                        }
                    }
                    // Only a last path segment that is neither null nor empty is passed on, and it
                    // goes into both the second and third slot.
                    if (uid != null) {
                        cm.invoke(null, uid, uid)
                    }
                }

                hostRaw.contains("/cart/") -> {
                    cartn.invoke()
                }

                hostRaw.contains("/buyers/questions/") -> {
                    installDir.onSectionSelected(
                        FaqFragment()
                    )
                }

                hostRaw.contains("/web_view") -> {
                    // Only a page of the site (https, shop.example or a subdomain of it) opens here.
                    val url = uri.getQueryParameter("url")?.takeIf { Uri.parse(it).let { page -> page.scheme == "https" && (page.host == "shop.example" || page.host.orEmpty().endsWith(".shop.example")) } }
                    if (url != null) installDir.onSectionSelected(
                        WebFragment.newInstance(type = null, url = url)
                    )
                }

                hostRaw.contains("/brand/") -> {
                    // The code is captured up to the next slash or question mark, so
                    // ".../brand/acme?ref=1" gives "acme".
                    val patternBrand = Regex("/brand/([^/?]+)")
                    val match = patternBrand.find(hostRaw)
                    val name = match?.groups?.get(1)?.value
                    if (!name.isNullOrEmpty()) {
                        installDir.onSectionSelected(
                            FragmentFactory.newFilterFragment(brandCode = name)
                        )
                    }
                }

                hostRaw.contains("/actions") -> {
                    // Requiring more than one segment separates "/actions" alone, which opens the
                    // list, from "/actions/summer", which opens the details for code "summer".
                    val last = uri.pathSegments.takeIf { it.size > 1 }?.lastOrNull()
                    if (last != null) {
                        installDir.onSectionSelected(
                            SpecialDetailsFragment().apply {
                                arguments = bundleOf("args_special_code" to last)
                            }
                        )
                    } else {
                        installDir.onSectionSelected(SpecialsFragment())
                    }
                }

                hostRaw.contains("/offers") -> {
                    // The last segment must parse as a whole Long. "/offers/12" opens tab 12,
                    // while "/offers/abc" opens nothing.
                    val id = uri.pathSegments.takeIf { it.size > 1 }?.lastOrNull()?.toLongOrNull()
                    if (id != null) {
                        installDir.onSectionSelected(
                            SecurityUtils.newTabFragment(id, "", false)
                        )

                    }
                }

                hostRaw.contains("/analogs") -> {
                    val last = uri.pathSegments.takeIf { it.size > 1 }?.lastOrNull()
                    var iid: Long? = null
                    if (!last.isNullOrEmpty()) {
                        // This first pass takes the digits after the last hyphen, so "item-42"
                        // gives 42.
                        iid = Regex("(?<=-)\\d+$").find(
                            last
                        )?.value?.toLongOrNull()
                        if (iid == null) {
                            // This fallback matches the whole segment, so it yields a number only
                            // when the segment is all digits. "42" gives 42, and "item42" gives
                            // null, so no screen opens.
                            iid = Regex(".*\\d$").find(last)?.value?.toLongOrNull()
                        }
                        if (iid != null) {
                            installDir.onSectionSelected(
                                AppHelper.newAnalogsFragment(iid)
                            )
                        }
                    }
                }

                hostRaw.contains("/function") -> {
                    val slug = uri.pathSegments.takeIf { it.size > 1 }?.lastOrNull()
                    // The slug must end in a digit, and the id is the number after its last
                    // hyphen. "fan-12" opens function 12, while "12" has no hyphen and opens
                    // nothing.
                    if (slug != null && Pattern.compile(".*\\d$").matcher(slug).matches()) {
                        val id =
                            Regex("(?<=-)\\d+$").find(slug)?.value?.toLongOrNull()
                        if (id != null) {
                            installDir.onSectionSelected(
                                FragmentFactory.newFilterFragment(
                                    functionId = id
                                )
                            )
                        }
                    }
                }

                hostRaw.contains("/search") -> {
                    val query = uri.getQueryParameter("q")
                    if (!query.isNullOrEmpty()) {
                        installDir.onSectionSelected(SearchResultFragment.newSearchFragment(query))
                    }
                }

                hostRaw.contains("/specials-tabs") -> {
                    // This uses the same numeric rule and the same tab screen as the "/offers"
                    // branch.
                    val id = uri.pathSegments.takeIf { it.size > 1 }?.lastOrNull()?.toLongOrNull()
                    if (id != null) {
                        installDir.onSectionSelected(
                            SecurityUtils.newTabFragment(id, "", false)
                        )

                    }
                }

                hostRaw.contains("/tovar/") -> {
                    // Only a numeric last segment opens the product screen, so "/tovar/55" opens
                    // product 55.
                    val id = uri.pathSegments.takeIf { it.size > 1 }?.lastOrNull()?.toLongOrNull()
                    if (id != null) {
                        installDir.onSectionSelected(
                            ScreenFactory.newInstance(id)
                        )

                    }
                }

                else -> {
                    // fallback: веб
                    installDir.onSectionSelected(
                        WebFragment.newInstance(type = null, url = hostRaw)
                    )
                }
            }
        }
    }

}
