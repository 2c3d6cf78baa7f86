/*
 * Collects stateless helpers for sums, JSON null checks, distances, UUID checks, rounding and raw
 * coroutine intrinsics. It also holds two shared mutable fields, appContext and pushDb, which stay
 * null until a caller assigns them. The coroutine helpers expose the Kotlin intrinsics so callers
 * can create, start or intercept a suspend block.
 */
package app.chat.util

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.jaldafen.android.data.db.PushDB
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object GeneralUtils {
	@JvmField
	var appContext: Context? = null
	@JvmField
	var pushDb: PushDB? = null
	@JvmStatic
	fun sumInts(array: IntArray): Int {
		var result = 0
		for (i in array) {
			result += i
		}
		return result
	}
	@JvmStatic
	fun hasNonNullField(jsonObject: JsonObject, key: String): Boolean {
		// A key present with an explicit JSON null counts the same as a missing key.
		return jsonObject.has(key) && !jsonObject.get(key).isJsonNull
	}
	@JvmStatic
	fun hasNonNullChild(key: String, jsonElement: JsonElement): Boolean {
		val body = jsonElement.asJsonObject
		return body.has(key) && !body.get(key).isJsonNull
	}
	@JvmStatic
	fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
		// Computes in Double before narrowing to Float; (0,0) to (3,4) gives 5.
		return Math.sqrt(
			(x1 - x2).toDouble() * (x1 - x2) + (y1 - y2).toDouble() * (y1 - y2)
		).toFloat()
	}
	@JvmStatic
	fun pixelDistance(xp: Int, yp: Int, xd: Int, yd: Int): Float {
		return Math.sqrt(
			(xp - xd).toDouble() * (xp - xd) + (yp - yd).toDouble() * (yp - yd)
		).toFloat()
	}
	/**
	 * Builds the coroutine without starting it; nothing runs until the returned continuation is
	 * resumed.
	 */
	@JvmStatic
	fun createCoroutine(
		receiver: Continuation<Any?>,
		completion: Continuation<Any?>,
		block: Function2<Any?, Any?, Any?>
	): Continuation<Any?> {
		// Suspend lambdas create their own continuation, other functions get a wrapper
		@Suppress("UNCHECKED_CAST")
		return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
	}
	@JvmStatic
	fun isUuid(guid: String): Boolean {
		// After the length and part checks, 32 characters remain for groups of 8-4-4-4-12. Each
		// group must therefore consist entirely of letters or digits, and any Unicode ones pass.
		if (guid.length == 36) {
			val split: List<String> = guid.split('-')
			if (split.size == 5) {
				val lengths: List<Int> = listOf(8, 4, 4, 4, 12)
				for ((part, expectedLength) in split.zip(lengths)) {
					var i: Int = 0
					var letterCount: Int = 0
					while (i < part.length) {
						if (part[i].isLetterOrDigit()) {
							letterCount++
						}
						i++
					}
					if (letterCount != expectedLength) {
						return false
					}
				}
				return true
			} else {
				return false
			}
		} else {
			return false
		}
	}
	@JvmStatic
	@Throws(IOException::class)
	fun stripDashes(uuid: String): String? {
		if (isUuid(uuid)) {
			val result = StringBuilder()
			for (i in uuid.indices) {
				val c: Char = uuid.get(i)
				if (c != '-') {
					result.append(c)
				}
			}
			return result.toString()
		} else {
			return null
		}
	}
	@JvmStatic
	fun roundToInt(value: Float): Int {
		// Rounds half away from zero: 2.5 gives 3, -2.5 gives -3, and -2.4 becomes -2.9, which
		// truncates to -2.
		return (value + (if (value < 0) -0.5f else 0.5f)).toInt()
	}

	@JvmStatic
	fun callWithContext(
		block: Function2<Any?, Any?, Any?>,
		value: Any?,
		completion: Continuation<Any?>
	): Any? {
		// Runs the block at once on the calling thread. It returns either the block's result or
		// the COROUTINE_SUSPENDED marker, and in the second case completion receives the result
		// later.
		@Suppress("UNCHECKED_CAST")
		return (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(value, completion)
	}
	@JvmStatic
	fun intercepted(completion: Continuation<Any?>): Continuation<Any?> {
		// The completion is returned unchanged when it is not a ContinuationImpl.
		return completion.intercepted()
	}

}
