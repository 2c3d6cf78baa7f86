/*
 * Gathers static UI helpers on a companion object: keyboard control, dialogs that report the
 * user's choice through a SharedFlow, click flows built on callbackFlow, image loading through
 * Coil, link and clickable-text spans, mapping of Retrofit and network exceptions to messages, and
 * price, number and date formatting. The error dialogs take their text from getErrorMessage or
 * getErrorDescription, and the latter reads the server's JSON error body through parseApiError
 * with Gson. loadDrawables calls loadImage for one URL at a time, and both click flows pass
 * through toStateFlow. No state is kept between calls; each call to showMessageDialog or
 * showConfirmDialog creates its own flow.
 */
package app.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.EridLayoutBinding
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import app.tooltip.Tooltip
import app.tooltip.TooltipBuilder
import app.ui.shell.BaseFragment
import app.ui.shell.StateSink
import com.cyroren.pz.R
import com.cyroren.pz.api.base.ApiError
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Recipeable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.SocketTimeoutException
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.math.floor
import kotlin.math.roundToInt

abstract class UiUtils {
    companion object {
        /**
         * SHOW_IMPLICIT marks the request as not explicitly asked for by the user, so the input
         * method may treat it more loosely than a forced show.
         */
        @JvmStatic
        fun showKeyboard(activity: FragmentActivity, view: View) {
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * The flow has no replay, so only collectors already subscribed when OK is tapped or the
         * dialog is cancelled see the Unit. The extra buffer slot lets tryEmit from the click
         * callback succeed without suspending while a collector is busy.
         */
        @JvmStatic
        fun showMessageDialog(context: Context, message: String, isCancelable: Boolean = true, iconRes: Int = 0): SharedFlow<Unit> {
            val flow = MutableSharedFlow<Unit>(
                extraBufferCapacity = 1
            )
            val dialog = MaterialAlertDialogBuilder(context, R.style.DialogTheme)
                .setTitle(null)
                .setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(R.string.button_ok) { _, _ -> flow.tryEmit(Unit) }
            // A cancel by back press or an outside touch is reported the same way as OK, but only
            // when the dialog can be cancelled at all.
            if (isCancelable) {
                dialog.setOnCancelListener {
                    flow.tryEmit(Unit)
                }
            }
            // Zero means no icon, so the default of 0 leaves the dialog without one.
            if (iconRes != 0) {
                dialog.setIcon(iconRes)
            }
            dialog.show()
            return flow.asSharedFlow()
        }

        /** An adapter's event flow as the screen collects it: a shared flow is handed on read-only. */
        @JvmStatic
        fun <T> asEventFlow(flow: Flow<T>): Flow<T> =
            if (flow is MutableSharedFlow<T>) flow.asSharedFlow() else flow

        /**
         * Wraps the source in a cold flow that re-emits every value. Each collector therefore
         * starts its own collection of the source, and nothing is cached or replayed between
         * collectors.
         */
        @JvmStatic
        fun <T> Flow<T>.toStateFlow(): Flow<T> {
            val sourceFlow = this
            return flow {
                sourceFlow.collect { value -> emit(value) }
            }
        }

        /**
         * A View holds one click listener, so collecting this flow installs it and ending the
         * collection clears it through awaitClose. conflate drops clicks that arrive while the
         * collector is busy, keeping only the latest.
         */
        @JvmStatic
        fun View.clicksFlow(): Flow<Unit> =
            callbackFlow {
                setOnClickListener { trySend(Unit) }
                awaitClose { setOnClickListener(null) }
            }
                .conflate()
                .toStateFlow()

        /**
         * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap. Drawables must
         * report a positive intrinsic width and height, because Bitmap.createBitmap throws for
         * sizes of zero or less.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            val canvas = Canvas()
            val bitmap: Bitmap =
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * URLs are loaded one after another. A URL whose load fails is left out of the map, so
         * callers must expect fewer entries than URLs. Duplicate URLs are dropped by distinct
         * before any request is made.
         */
        @JvmStatic
        suspend fun loadDrawables(urls: ArrayList<String>, context: Context, imageSize: ImageSize?): HashMap<String, Drawable> =
            hashMapOf<String, Drawable>()
                .also { map ->
                    urls.distinct().filterNotNull().forEach {
                        if (!map.containsKey(it)) {
                            loadImage(it, context, imageSize)?.let { drawable -> map[it] = drawable }
                        }
                    }
                }

        /**
         * Rebuilds the text from its plain String form, so any spans already on it are lost, and
         * then underlines the full length.
         */
        @JvmStatic
        fun underlineText(textView: TextView) {
            val spannableString = SpannableString(textView.text.toString())
            spannableString.setSpan(UnderlineSpan(), 0, textView.text.toString().length, 0)
            textView.text = spannableString
        }

        /**
         * INVISIBLE keeps the buy button's space in the layout while the badge is shown. GONE on
         * the badge lets the button take its place when the cart holds none of this item.
         */
        @JvmStatic
        fun updateCartBadge(
            badgeView: ViewGroup,
            badgeText: TextView,
            buttonBuy: AppCompatButton,
            item: Item
        ) {
            val itemCount = item.quantityInCart

            if (itemCount > 0) {
                badgeText.text = itemCount.toString()
                badgeView.visibility = View.VISIBLE
                buttonBuy.visibility = View.INVISIBLE
            } else {
                badgeView.visibility = View.GONE
                buttonBuy.visibility = View.VISIBLE
            }
        }

        /**
         * Each try that throws IOException is logged and followed by a wait. The wait is
         * multiplied by factor and capped at maxDelayMillis. Any other exception propagates at
         * once. The last attempt sits outside the loop, so its IOException reaches the caller.
         * With retryAttempts of 1 or less the loop runs zero times and block runs once.
         */
        @JvmStatic
        suspend fun <T> retryWithBackoff(
            retryAttempts: Int,
            initialDelayMillis: Long,
            maxDelayMillis: Long,
            factor: Int,
            block: suspend () -> T
        ): T {
            var currentDelay = initialDelayMillis
            repeat(retryAttempts - 1) {
                try {
                    return block()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                delay(currentDelay)
                currentDelay = (currentDelay * factor).coerceAtMost(maxDelayMillis)
            }
            return block()
        }

        /**
         * With these values the sequence is: try, wait 2000 ms, try, wait 4000 ms, final try. The
         * 10000 ms cap is never reached in three attempts.
         */
        @JvmStatic
        suspend fun <T> retryWithDefaults(block: suspend () -> T): T =
            retryWithBackoff(
                retryAttempts = 3,
                initialDelayMillis = 2000L,
                maxDelayMillis = 10000L,
                factor = 2,
                block = block
            )


        /**
         * Adds the fragment on top of whatever is already in contentFrame rather than replacing
         * it. commit() is asynchronous, so the fragment is not attached when this returns.
         */
        @JvmStatic
        fun addFragment(fragmentManager: FragmentManager, fragment: BaseFragment) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.contentFrame, fragment)
            fragmentTransaction.commit()
        }

        /**
         * Only the first occurrence of linkText becomes clickable. linkText must occur in the
         * current text: otherwise indexOf gives -1 and setSpan throws. LinkMovementMethod is what
         * routes taps to the span, and disabling state saving keeps the view from saving and
         * restoring its state.
         */
        @JvmStatic
        fun setLinkText(
            textView: TextView,
            linkText: String,
            onClick: () -> Unit
        ) {
            val text = textView.text
            val start = text.indexOf(linkText)
            val end = start + linkText.length
            val spanStringForView = SpannableString(textView.text)
            spanStringForView.setSpan(ActionClickableSpan(onClick, 0), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spanStringForView
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.isSaveEnabled = false
            textView.setLinkTextColor(ContextCompat.getColor(textView.context, R.color.colorPrimaryDark))
        }

        /**
         * Converts 8 dp to pixels with 160 dpi as the baseline. For example, densityDpi 480 gives
         * 8 × 3 = 24.
         */
        @JvmStatic
        fun getDensityUnit(context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            return (8f * (displayMetrics.densityDpi / 160f)).toInt()
        }

        /**
         * Only HttpExceptions with status 500 or above are parsed; every other throwable yields
         * null. Reading from a clone of the source's buffer leaves the original buffer unconsumed.
         * Malformed JSON also yields null, and Gson can return null for an empty body.
         */
        @JvmStatic
        fun parseApiError(e: Throwable): ApiError? {
            (e as? HttpException)
                ?.let { httpException ->
                    if (httpException.code() >= 500) {
                        val errorBody = httpException.response()?.errorBody()
                        if (errorBody != null) {
                            try {
                                val apiError: ApiError? = Gson().fromJson(
                                    JsonReader(
                                        InputStreamReader(
                                            errorBody.source().buffer.clone().inputStream()
                                        )
                                    ), ApiError::class.java
                                )
                                return apiError
                            } catch (e: JsonIOException) {
                                return null
                            } catch (e: JsonSyntaxException) {
                                return null
                            }
                        }
                    }
                }

            return null
        }

        /**
         * Whole values print without a decimal part: 3.0 gives "3" and 2.5 gives "2.5". Infinity
         * is excluded explicitly because floor(Infinity) equals Infinity. NaN fails the equality
         * test and prints as "NaN".
         */
        @JvmStatic
        fun formatNumber(number: Double, context: Context, @StringRes formatId: Int): String {
            return if (number == floor(number) && !number.isInfinite()) {
                context.getString(formatId, number.toInt().toString())
            } else {
                context.getString(formatId, number.toString())
            }
        }

        /**
         * Order matters here. SocketTimeoutException is a subclass of IOException, so it must be
         * tested first to get the timeout text. Only status exactly 500 reads the JSON body; other
         * HTTP codes get the generic not-available text.
         */
        @JvmStatic
        fun getErrorMessage(context: Context, e: Throwable): String? {
            e.printStackTrace()

            return when {
                e is SocketTimeoutException -> context.getString(R.string.error_timeout)
                e is IOException -> context.getString(R.string.error_network)
                e is HttpException && e.code() == 500 && e.response() != null -> {
                    val apiError: ApiError? = try {
                        e.response()?.errorBody()?.let { Gson().fromJson(it.charStream(), ApiError::class.java) }
                    } catch (jsonError: JsonSyntaxException) {
                        null
                    } catch (jsonError: JsonIOException) {
                        null
                    }
                    if (apiError != null) apiError.message else context.getString(R.string.error_not_available)
                }
                e is HttpException -> context.getString(R.string.error_not_available)
                else -> {
                    FirebaseCrashlytics.getInstance().recordException(Exception("unknown error: ${e.message}"))
                    context.getString(R.string.error_unknown)
                }
            }
        }

        /**
         * Throwables that are not HttpExceptions get code 0, so the 502 and 504 branch applies
         * only to HTTP errors. That branch wins over a parsed API message. Other HTTP errors use
         * parseApiError, which only reads bodies of status 500 and above, and fall back to the
         * not-available text.
         */
        @JvmStatic
        fun getErrorDescription(e: Throwable, context: Context): String {
            e.printStackTrace()

            val code = (e as? HttpException)?.code() ?: 0

            return when {
                code == 502 || code == 504 -> context.getString(R.string.error_service_unavaliable)
                e is SocketTimeoutException -> context.getString(R.string.error_timeout)
                e is IOException -> context.getString(R.string.error_network)
                e is HttpException -> parseApiError(e)?.let {
                        it.message
                    } ?: context.getString(R.string.error_not_available)
                else -> context.getString(R.string.error_unknown)
            }
        }

        /**
         * Does nothing when the window has no focused view, since the hide call needs that view's
         * window token.
         */
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val view = activity.window.currentFocus
            view?.let {
                hideKeyboardFrom(activity, it)
            }
        }

        @JvmStatic
        fun hideKeyboardFrom(activity: Activity, view: View) {
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED. It differs
         * from hideKeyboardFrom, which passes 0.
         */
        @JvmStatic
        fun closeKeyboard(activity: FragmentActivity) {
            val view = activity.window.currentFocus
            if (view != null) {
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        /**
         * timestamp is in seconds and is multiplied by 1000 to get milliseconds. Both calendars
         * use the default time zone. Comparing day of year together with year keeps, for example,
         * 1 March of two different years from counting as the same day.
         */
        @JvmStatic
        fun isDifferentDay(timestamp: Long): Boolean {
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.timeInMillis = timestamp * 1000
            cal2.timeInMillis = System.currentTimeMillis()
            return cal1[Calendar.DAY_OF_YEAR] != cal2[Calendar.DAY_OF_YEAR] || cal1[Calendar.YEAR] != cal2[Calendar.YEAR]
        }

        @JvmStatic
        fun isSameDay(timestamp: Long): Boolean {
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.timeInMillis = timestamp * 1000
            cal2.timeInMillis = System.currentTimeMillis()
            return cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
        }

        /**
         * Suspends until Coil calls back on the target. A failed load resumes with null instead of
         * throwing. Hardware bitmaps are disabled so the result can be drawn onto a software
         * Canvas, for example by drawableToBitmap. A null size leaves Coil to choose the size.
         */
        @JvmStatic
        suspend fun loadImage(url: String, context: Context, size: ImageSize?): Drawable? = suspendCancellableCoroutine { continuation ->
            val requestBuilder = ImageRequest.Builder(context)
            requestBuilder.data(url)
            requestBuilder.bitmapConfig(Bitmap.Config.ARGB_8888)
            requestBuilder.target(object : Target {
                override fun onSuccess(result: Drawable) {
                    continuation.resume(result)
                }
                override fun onError(error: Drawable?) {
                    continuation.resume(null)
                }
            })
            requestBuilder.allowHardware(false)

            size?.let {
                requestBuilder.size(it.width, it.height)
            }
            val request = requestBuilder.build()
            context.imageLoader.enqueue(request)
        }

        /**
         * Requests a 24 × 24 dp size, fades the image in over 500 ms, and shows no placeholder
         * while loading.
         */
        @JvmStatic
        fun loadImageInto(view: ImageView, url: String) {
            val requestBuilder = ImageRequest.Builder(view.context)
            requestBuilder.placeholder(null)
            requestBuilder.crossfade(500)
            requestBuilder.size(dpToPx(24), dpToPx(24))
            requestBuilder.data(url)
            requestBuilder.target(view)
            val request = requestBuilder.build()
            view.context.imageLoader.enqueue(request)
        }

        /**
         * Whole prices use the format without trailing zeros. Infinity % 1 is NaN, so infinite
         * prices take the plain format branch.
         */
        @JvmStatic
        fun formatPrice(price: Double, context: Context): String {
            return if (price % 1 == 0.0) {
                context.getString(R.string.format_price_strip_trailing_zeros, price)
            }
            else {
                context.getString(R.string.format_price, price)
            }
        }

        /**
         * BigDecimal.valueOf goes through Double.toString, so 2.675 becomes exactly "2.675" and
         * HALF_UP rounds it to 2.68.
         */
        @JvmStatic
        fun roundToCents(price: Double): Double {
            return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toDouble()
        }

        /**
         * buffer(0) makes the outer channel a rendezvous, so each click is handed over only when
         * the collector is ready to take it. Clicks that arrive meanwhile wait in the inner
         * callbackFlow's channel. flowOn(Dispatchers.Main) keeps setting and clearing the listener
         * on the main thread.
         */
        @JvmStatic
        fun View.debouncedClicks(): Flow<Unit> {
            val clicks = callbackFlow {
                setOnClickListener { trySend(Unit) }
                awaitClose { setOnClickListener(null) }
            }.toStateFlow()
            return channelFlow {
                clicks.collect { send(it) }
            }
                .buffer(0)
                .flowOn(Dispatchers.Main)
        }

        /**
         * The view's background must already be a GradientDrawable, and color must be a string
         * Color.parseColor accepts. A failed cast or parse is caught and ignored, leaving the
         * background unchanged.
         */
        @JvmStatic
        fun setBackgroundColor(view: View, color: String?) {
            if (!color.isNullOrEmpty()) {
                try {
                    val shape = view.background as GradientDrawable
                    shape.setColor(Color.parseColor(color))
                    view.background = shape
                } catch (e: Throwable) {
                }
            }
        }

        /**
         * Each URLSpan is replaced by a UrlClickableSpan with the same range and flags. The span
         * array is collected before the loop, so removing spans does not disturb the iteration.
         */
        @JvmStatic
        fun setHtmlText(textView: TextView, htmlText: String) {
            textView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                .let { spannable -> SpannableStringBuilder(spannable) }
                .also { builder ->
                    builder
                        .getSpans(0, builder.length, URLSpan::class.java)
                        .forEach { urlSpan ->
                            val urlClickableSpan = UrlClickableSpan(textView.context, urlSpan)
                            builder.setSpan(
                                urlClickableSpan,
                                builder.getSpanStart(urlSpan),
                                builder.getSpanEnd(urlSpan),
                                builder.getSpanFlags(urlSpan)
                            )
                            builder.removeSpan(urlSpan)
                        }

                }
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * isOtc is checked first, so an item that is both OTC and special shows no badge.
         */
        @JvmStatic
        fun bindRecipeBadge(item: Recipeable, tagView: TextView) {
            when {
                item.isOtc -> {
                    tagView.visibility = View.GONE
                }
                item.isSpecial -> {
                    tagView.visibility = View.VISIBLE
                    tagView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(tagView.context, R.color.color_recipe_special)
                    )
                }
                else -> {
                    tagView.visibility = View.VISIBLE
                    tagView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(tagView.context, R.color.color_recipe)
                    )
                }
            }
        }

        @JvmStatic
        fun setClickableText(
            textView: TextView,
            @StringRes textId: Int,
            listener: View.OnClickListener
        ) {
            val fullText = textView.context.getString(textId)

            val clickableStart = fullText.indexOf("<click>")
            var newText = fullText.replace("<click>".toPattern().toRegex(), "")
            val clickableEnd = newText.indexOf("</click>")
            newText = newText.replace("</click>".toPattern().toRegex(), "")
            val spanStringForView = SpannableString(newText)
            spanStringForView.setSpan(
                ActionClickableSpan(listener, 1),
                clickableStart,
                clickableEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spanStringForView
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.isSaveEnabled = false
            textView.setLinkTextColor(ContextCompat.getColor(textView.context, R.color.colorPrimaryDark))
        }

        /**
         * Cancelling reports false, just like the negative button. As with showMessageDialog,
         * there is no replay, so the answer reaches only collectors subscribed before the user
         * responds.
         */
        @JvmStatic
        fun showConfirmDialog(
            context: Context,
            title: String? = null,
            message: String,
            @StringRes positiveButtonLabel: Int = R.string.button_yes,
            @StringRes negativeButtonLabel: Int = R.string.button_no
        ): SharedFlow<Boolean> {
            val flow = MutableSharedFlow<Boolean>(
                extraBufferCapacity = 1
            )

            MaterialAlertDialogBuilder(context, R.style.DialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(positiveButtonLabel) { _, _ -> flow.tryEmit(true) }
                .setNegativeButton(negativeButtonLabel) { _, _ -> flow.tryEmit(false) }
                .setOnCancelListener { flow.tryEmit(false) }
                .show()

            return flow.asSharedFlow()
        }

        /**
         * Показывает диалог с описанием ошибки.
         *
         * @param context - контекст
         * @param e - error, для которой показывается диалог
         */
        @JvmStatic
        fun showErrorDialog(context: Context?, e: Throwable) {
            if (context != null) {
                MaterialAlertDialogBuilder(context, R.style.DialogTheme)
                    .setMessage(getErrorMessage(context, e))
                    .setPositiveButton(android.R.string.ok) { _, _ -> }
                    .setOnDismissListener(null)
                    .show()
            }
        }

        /**
         * onDismiss runs on every dismissal, whether by OK, back press or an outside touch. It
         * receives the original error, and its default does nothing.
         */
        @JvmStatic
        fun showErrorDialogWithCallback(error: Throwable, context: Context, onDismiss: (exception: Throwable) -> Unit = {}) {
            MaterialAlertDialogBuilder(context, R.style.DialogTheme)
                .setMessage(getErrorDescription(error, context))
                .setPositiveButton(android.R.string.ok) { _, _ -> }
                .setOnDismissListener { onDismiss(error) }
                .show()
        }

        /**
         * data.first must be the anchor View, or the cast throws ClassCastException. A freshly
         * inflated root has not been laid out yet, so binding normally happens in the layout
         * listener. That listener runs again on every later layout change and rebinds the same
         * values.
         */
        @JvmStatic
        fun showEridPopup(context: Context, owner: LifecycleOwner, data: Pair<*, Erid>) {
            val erid = data.second
            val binding = EridLayoutBinding.inflate(LayoutInflater.from(context))
            fun bindErid() {
                binding.erid.text = erid.name
                binding.copy.text =
                    context.getString(R.string.format_erid, erid.code)
            }
            if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
                bindErid()
            }
            else {
                binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    bindErid()
                }
            }

            // The clipboard may be unavailable, in which case nothing is copied. The ClipData
            // label "erid" is what the system shows, and the copied text is erid.code.
            fun copyErid() {
                val clipboard: ClipboardManager? =
                    ContextCompat.getSystemService(context, ClipboardManager::class.java)
                val clip: ClipData = ClipData.newPlainText("erid", erid.code)
                clipboard?.setPrimaryClip(clip)
            }
            // The tooltip closes itself after 5000 ms. Because touch dismissal is off, the close
            // button is the only other way to close it.
            val builder = TooltipBuilder(context)
                .setDuration(5000L)
                .setView(binding.root)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                .setCornerRadius(context.resources.getDimension(R.dimen.base_10))
                .setArrowEnabled(false)
                .setDismissOnTouch(false)
                .setShadowEnabled(false)
                .setMarginStart(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics)
                        .roundToInt()
                )
                .setMarginBottom(246)
                .setMarginEnd(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Int.MIN_VALUE.toFloat(), Resources.getSystem().displayMetrics)
                        .roundToInt()
                )
                .setClipToParent(false)
                .setStrokeColor(ContextCompat.getColor(context, R.color.transparent))
                .setOwner(owner)
            // Both click listeners are attached after show(); they capture this tooltip instance,
            // so close always dismisses the popup created by this call.
            val tooltip = Tooltip(context, builder)
            tooltip.show(data.first as View, dpToPx(0), dpToPx(0))

            binding.close.setOnClickListener { tooltip.dismiss() }
            binding.copy.setOnClickListener { copyErid() }
        }
    }
}
