/*
 * Collects static helpers for the chat screens: map camera control and map event streaming, quiet
 * stream closing, keyboard hiding, lenient string formatting, density conversion and storing auth
 * ids. The zoom helpers both go through awaitMap, which suspends until the view hands over its
 * Map. They then move the camera by one level, or do nothing when the map arrives as null.
 */
package app.chat.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.checkout.OperatorFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import java.io.InputStream
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.prefs.CollectionUtils
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapView
import ru.alneria.sdk.map.Zoom
import unnamed.SuspendWorker

object AppUtils {
	/**
	 * Suspends the caller until getMapAsync delivers the map and resumes with whatever value it
	 * passes, null included; if the callback never fires, the caller stays suspended.
	 */
	@JvmStatic
	suspend fun awaitMap(view: MapView): Map? =
		suspendCoroutine { cont -> view.getMapAsync { cont.resume(it) } }
	/**
	 * Adds one unit to the current zoom and keeps the other position fields through copy; for
	 * example, zoom 12.0 becomes 13.0. No bounds are applied here.
	 */
	@JvmStatic
	suspend fun zoomIn(view: MapView) {
		awaitMap(view)?.let { map ->
			map.camera.move(
				map.camera.position.copy(
					zoom = Zoom(map.camera.position.zoom.value + 1f)
				)
			)
		}
	}

	@JvmStatic
	suspend fun zoomOut(view: MapView) {
		awaitMap(view)?.let { map ->
			map.camera.move(
				map.camera.position.copy(
					zoom = Zoom(map.camera.position.zoom.value - 1f)
				)
			)
		}
	}
	/**
	 * Chains two callbackFlow producers built by SuspendWorker, the second fed by the first.
	 * buffer(0) makes each value wait for the collector, and flowOn runs the upstream on the main
	 * dispatcher.
	 */
	@JvmStatic
	fun observeMap(view: MapView): Flow<*> {
		// Flow over the map view, wrapped in a buffered channel flow and moved to another dispatcher
		val mapFlow = OperatorFlow(callbackFlow(SuspendWorker(view, null, 20) as suspend ProducerScope<Any?>.() -> Unit), 2)
		val channelFlow = callbackFlow(SuspendWorker(mapFlow, null, 10) as suspend ProducerScope<Any?>.() -> Unit).buffer(0)
		return channelFlow.flowOn(Dispatchers.Main)
	}
	@JvmStatic
	fun closeQuietly(inputStream: InputStream?) {
		// A null stream is ignored, and an IOException from close is logged instead of thrown.
		if (inputStream != null) {
			try {
				inputStream.close()
			} catch (ignored: IOException) {
				MessageUtils.logError("IOUtil", "closeSecure IOException")
			}
		}
	}
	@JvmStatic
	fun hideKeyboard(activity: FragmentActivity, view: View) {
		val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(view.windowToken, 0)
	}
	/**
	 * Replaces each %s in order with the next argument and appends the leftovers in brackets. For
	 * "a %s b" with args 1 and 2, the loop writes "a 1", the tail adds " b", and the leftover
	 * gives "a 1 b [2]". Surplus %s placeholders stay as literal text.
	 */
	@JvmStatic
	fun formatMessage(template: String, vararg args: Any?): String {
		var builder: StringBuilder?

		// Turn every argument into its string form, tolerating a failing toString()
		@Suppress("UNCHECKED_CAST")
		val values = args as Array<Any?>
		for (index in values.indices) {
			val arg = values[index]
			// Each entry is replaced by its string, so the appends below see only strings. A
			// toString that throws becomes a class@hash marker and is logged as a warning.
			values[index] = if (arg == null) {
				"null"
			} else {
				try {
					arg.toString()
				} catch (e: Exception) {
					val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
					Logger.getLogger("com.google.common.base.Strings")
						.log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
					StringBuilder("<").append(objectToString).append(" threw ").append(e.javaClass.name).append(">")
						.toString()
				}
			}
		}

		// Replace '%s' placeholders with corresponding arguments
		builder = StringBuilder(template.length + 16 * args.size)
		var templateStart = 0
		var i = 0

		// Appends each template segment followed by the argument for its placeholder.
		while (i < args.size) {
			val placeholderStart = template.indexOf("%s", templateStart)
			if (placeholderStart == -1) {
				break
			}
			builder.append(template, templateStart, placeholderStart)
			builder.append(args[i])
			templateStart = placeholderStart + 2
			i++
		}

		// Append the rest of the template as is
		builder.append(template, templateStart, template.length)
		// If fewer placeholders than arguments, append unmatched arguments at the end
		if (i < args.size) {
			builder.append(" [")
			builder.append(args[i++])

			while (i < args.size) {
				builder.append(", ")
				builder.append(args[i++])
			}
			builder.append(']')
		}
		return builder.toString()
	}
	/**
	 * Scales by display density and truncates toward zero; at density 2.75, 3 dp gives 8.25 and
	 * returns 8.
	 */
	@JvmStatic
	fun dpToPx(dp: Int, context: Context): Int {
		return TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			dp.toFloat(),
			context.resources.displayMetrics
		).toInt()
	}
	@JvmStatic
	fun saveAuthIds(context: Context, authId: String, userId: String) {
		CollectionUtils.putString(context, "authed_auth_id_key", authId)
		CollectionUtils.putString(context, "authed_sdk_user_id_key", userId)
	}
}
