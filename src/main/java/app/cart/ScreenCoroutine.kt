/*
 * Maps a single captured argument to a result, with the case index choosing the mapping: whether a
 * resource has finished loading, a logged error, a list passed through, a boolean read from a
 * parameter, cleared preferences, or a value wrapped in OneTimeEvent. A caller uses an instance as
 * a two-argument function taking the argument and a continuation. invoke clones the instance
 * through create, stores the argument in payload and then runs invokeSuspend on the clone at once.
 * No shown body suspends, so each returns its value directly. The suppressions let the class
 * extend SuspendLambda, which the coroutine runtime declares internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.cart

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.ClickListener
import app.chat.util.MessageUtils
import app.decoration.GridSpacingDecoration
import app.decoration.ImagePreviewAdapter
import app.decoration.ScrollToPositionRunnable
import app.payment.DeclinedResult
import app.payment.OneTimeEvent
import app.payment.Outcome
import app.payment.SessionIdResult
import app.ui.ContextUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.ImagePreview
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.Resource
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import me.relex.circleindicator.CircleIndicator

// Several suspend lambda bodies merged into one class; caseIndex selects which body runs.
@Suppress("UNCHECKED_CAST")
class ScreenCoroutine(
    arity: Int,
    val caseIndex: Int,
    completion: Continuation<*>?
) : SuspendLambda(arity, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Holds the argument for one run. create sets it on each fresh instance, so the instance that
     * invoke calls leaves its own payload untouched and can be reused.
     */
    var payload: Any? = null

    /**
     * Builds a new instance with the same case index, arity 2 and the given completion, and stores
     * value in its payload. Indices above 27 fall into the last branch and become case 28.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> { val obj = ScreenCoroutine(2, 0, completion); obj.payload = value; return obj }
            1 -> { val obj = ScreenCoroutine(2, 1, completion); obj.payload = value; return obj }
            2 -> { val obj = ScreenCoroutine(2, 2, completion); obj.payload = value; return obj }
            3 -> { val obj = ScreenCoroutine(2, 3, completion); obj.payload = value; return obj }
            4 -> { val obj = ScreenCoroutine(2, 4, completion); obj.payload = value; return obj }
            5 -> { val obj = ScreenCoroutine(2, 5, completion); obj.payload = value; return obj }
            6 -> { val obj = ScreenCoroutine(2, 6, completion); obj.payload = value; return obj }
            7 -> { val obj = ScreenCoroutine(2, 7, completion); obj.payload = value; return obj }
            8 -> { val obj = ScreenCoroutine(2, 8, completion); obj.payload = value; return obj }
            9 -> { val obj = ScreenCoroutine(2, 9, completion); obj.payload = value; return obj }
            10 -> { val obj = ScreenCoroutine(2, 10, completion); obj.payload = value; return obj }
            11 -> { val obj = ScreenCoroutine(2, 11, completion); obj.payload = value; return obj }
            12 -> { val obj = ScreenCoroutine(2, 12, completion); obj.payload = value; return obj }
            13 -> { val obj = ScreenCoroutine(2, 13, completion); obj.payload = value; return obj }
            14 -> { val obj = ScreenCoroutine(2, 14, completion); obj.payload = value; return obj }
            15 -> { val obj = ScreenCoroutine(2, 15, completion); obj.payload = value; return obj }
            16 -> { val obj = ScreenCoroutine(2, 16, completion); obj.payload = value; return obj }
            17 -> { val obj = ScreenCoroutine(2, 17, completion); obj.payload = value; return obj }
            18 -> { val obj = ScreenCoroutine(2, 18, completion); obj.payload = value; return obj }
            19 -> { val obj = ScreenCoroutine(2, 19, completion); obj.payload = value; return obj }
            20 -> { val obj = ScreenCoroutine(2, 20, completion); obj.payload = value; return obj }
            21 -> { val obj = ScreenCoroutine(2, 21, completion); obj.payload = value; return obj }
            22 -> { val obj = ScreenCoroutine(2, 22, completion); obj.payload = value; return obj }
            23 -> { val obj = ScreenCoroutine(2, 23, completion); obj.payload = value; return obj }
            24 -> { val obj = ScreenCoroutine(2, 24, completion); obj.payload = value; return obj }
            25 -> { val obj = ScreenCoroutine(2, 25, completion); obj.payload = value; return obj }
            26 -> { val obj = ScreenCoroutine(2, 26, completion); obj.payload = value; return obj }
            27 -> { val obj = ScreenCoroutine(2, 27, completion); obj.payload = value; return obj }
            else -> { val obj = ScreenCoroutine(2, 28, completion); obj.payload = value; return obj }
        }
    }

    /**
     * Casts the first argument to the type its case expects, so a wrong type fails here with a
     * ClassCastException before any body runs. Each listed case then runs the body synchronously
     * with a successful Unit result. Any index not listed throws NoWhenBranchMatchedException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (create(p1 as Resource<*>, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        1 -> (create(p1 as Resource<*>, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        2 -> (create(p1 as String?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        6 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        7 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        8 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        9 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        10 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        11 -> (create(p1 as ImagePreview, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        12 -> (create(p1 as Resource<*>, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        14 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        16 -> (create(p1 as MutablePreferences, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        19 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        20 -> (create(p1 as Outcome, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        23 -> (create(p1 as Outcome, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        25 -> (create(p1 as String?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        27 -> (create(p1 as String, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Each branch reads payload and returns at once, so the coroutine never resumes at a later
     * label. Indices with no branch here throw NoWhenBranchMatchedException, even if invoke
     * accepts them.
     */
    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        val intrinsics = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Cases 0 and 1 return true once the resource is no longer loading, whatever its data
            // holds.
            0 -> {
                // Rethrows any failure passed in through the result before the body runs, and this
                // step repeats in every branch.
                obj.getOrThrow()
                return !(payload as Resource<*>).isLoading
            }
            1 -> {
                obj.getOrThrow()
                return !(payload as Resource<*>).isLoading
            }
            2 -> {
                obj.getOrThrow()
                // Case 2 logs the message, which may be null and then prints as "null", and yields
                // Unit.
                val str = payload as String?
                Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $str")
                return Unit
            }
            6 -> {
                // Cases 6 to 10 return the list unchanged, and a null list yields null.
                obj.getOrThrow()
                return payload as List<*>?
            }
            7 -> {
                obj.getOrThrow()
                return payload as List<*>?
            }
            8 -> {
                obj.getOrThrow()
                return payload as List<*>?
            }
            9 -> {
                obj.getOrThrow()
                return payload as List<*>?
            }
            10 -> {
                obj.getOrThrow()
                return payload as List<*>?
            }
            12 -> {
                obj.getOrThrow()
                // A missing parameter or value gives false. Otherwise String.toBoolean gives true
                // only for "true" in any letter case, so "yes" gives false.
                val param = (payload as Resource<*>).data as Parameter?
                return param?.value?.toBoolean() ?: false
            }
            16 -> {
                // Case 16 removes every key from the preferences being edited. The clear only
                // takes effect if the caller commits the edit.
                obj.getOrThrow()
                (payload as MutablePreferences).clear()
                return Unit
            }
            23 -> {
                obj.getOrThrow()
                // Case 23 wraps true in a one-time event for any outcome whose state is not
                // DeclinedResult, and false for a DeclinedResult.
                return OneTimeEvent((payload as Outcome).state !is DeclinedResult)
            }
            27 -> {
                obj.getOrThrow()
                val str = payload as String
                // Case 27 looks for a run of five consecutive digits anywhere in the text. For
                // "code 12345 sent" find() matches "12345".
                val matcher = Pattern.compile("(|^)\\d{5}").matcher(str)
                // Only the first five-digit run is returned. For "123456" the result is "12345",
                // and for text with no such run the result is null.
                return if (matcher.find()) OneTimeEvent(matcher.group(0)) else null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
