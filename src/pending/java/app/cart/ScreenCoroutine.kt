@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.cart

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.car.app.utils.b_2
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.actions.ClickListener
import app.chat.util.MessageUtils
import app.decoration.FullscreenPressedListener
import app.decoration.GridSpacingDecoration
import app.decoration.ImagePreviewAdapter
import app.decoration.ScrollToPositionRunnable
import app.payment.DeclinedResult
import app.payment.NestedResult
import app.payment.OneTimeEvent
import app.payment.Outcome
import app.payment.PaymentItem
import app.payment.SessionIdResult
import app.payment.TerminalResult
import app.ui.ContextUtils
import app.session.m1_2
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
import preview.PreviewImageLoader
import spay.sdk.domain.model.response.OrderScreenDataResponse
import status.DoneStatus
import status.Status
import status.StoppedStatus
import viewmodel.EmptyViewModelFactory
import viewmodel.ViewModelFactory

// Several suspend lambda bodies merged into one class; caseIndex selects which body runs.
@Suppress("UNCHECKED_CAST")
class ScreenCoroutine(
    arity: Int,
    val caseIndex: Int,
    completion: Continuation<*>?
) : SuspendLambda(arity, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var payload: Any? = null

    /**
     * Each call builds a fresh instance with the same caseIndex and keeps the argument in payload.
     * Any index above 27 falls to the else branch and becomes 28.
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
     * The argument is cast to the type its body expects, so a mismatched value throws
     * ClassCastException before the body runs. Resuming with success means getOrThrow never throws
     * on this path.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (create(p1 as Resource<*>, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        1 -> (create(p1 as Resource<*>, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        2 -> (create(p1 as String?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        3 -> (create(p1 as Status?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        4 -> (create(p1 as ViewModelFactory?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        5 -> (create(p1 as m1_2?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        6 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        7 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        8 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        9 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        10 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        11 -> (create(p1 as ImagePreview, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        12 -> (create(p1 as Resource<*>, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        13 -> (create(p1 as OrderScreenDataResponse?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        14 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        15 -> (create(p1 as OrderScreenDataResponse?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        16 -> (create(p1 as MutablePreferences, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        17 -> (create(p1 as OrderScreenDataResponse?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        18 -> (create(p1 as OrderScreenDataResponse?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        19 -> (create(p1 as List<*>?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        20 -> (create(p1 as Outcome, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        21 -> (create(p1 as OrderScreenDataResponse?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        22 -> (create(p1 as OrderScreenDataResponse?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        23 -> (create(p1 as Outcome, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        24 -> (create(p1 as OrderScreenDataResponse?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        25 -> (create(p1 as String?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        26 -> (create(p1 as OrderScreenDataResponse?, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        27 -> (create(p1 as String, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
        else -> (create(p1 as NestedResult, p2 as Continuation<*>) as ScreenCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        val intrinsics = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                // getOrThrow rethrows the exception when the coroutine is resumed with a failed
                // result.
                obj.getOrThrow()
                // True once the resource has stopped loading, whether it holds data or an error.
                return !(payload as Resource<*>).isLoading
            }
            1 -> {
                obj.getOrThrow()
                return !(payload as Resource<*>).isLoading
            }
            2 -> {
                obj.getOrThrow()
                val str = payload as String?
                Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $str")
                return Unit
            }
            3 -> {
                obj.getOrThrow()
                val th = payload as Status?
                return th is DoneStatus || th is StoppedStatus
            }
            4 -> {
                obj.getOrThrow()
                // A null payload is not EmptyViewModelFactory, so it gives true.
                return !(payload is EmptyViewModelFactory)
            }
            5 -> {
                obj.getOrThrow()
                // A null value differs from START, so it gives true.
                return (payload as m1_2?) != m1_2.START
            }
            6 -> {
                obj.getOrThrow()
                // The list passes through unchanged, including null.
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
            11 -> {
                obj.getOrThrow()
                val imagePreview = payload as ImagePreview
                val images = imagePreview.images
                val view = imagePreview.imageView
                val position = imagePreview.position
                val inflate = LayoutInflater.from(view.context).inflate(R.layout.overlay_image, null)
                val view2 = inflate.findViewById<View>(R.id.close)
                val indicator = inflate.findViewById<CircleIndicator>(R.id.indicator)
                val recyclerView = inflate.findViewById<RecyclerView>(R.id.previews)
                val imagePreviewAdapter = ImagePreviewAdapter(images, position)
                // Dots are built only for two or more images. With a single image the strip and
                // indicator are hidden.
                if (images.size > 1) indicator.createIndicators(images.size, position)
                indicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE
                recyclerView.visibility = if (images.size > 1) View.VISIBLE else View.GONE
                // Orientation 0 is horizontal, and the layout is not reversed.
                recyclerView.layoutManager = LinearLayoutManager(view.context, 0, false)
                recyclerView.adapter = imagePreviewAdapter
                recyclerView.addItemDecoration(GridSpacingDecoration(ContextUtils.dpToPx(2), 1))
                // Posting defers the scroll until after the first layout, so the strip opens at
                // the current position.
                recyclerView.post(ScrollToPositionRunnable(recyclerView, position, 0))
                // The ref is handed to the fullscreen listener while still empty and filled only
                // after the viewer exists. Listeners must read it when they fire, not when they
                // are built.
                val refImagePreviewer = Ref.ObjectRef<vh.a_2>()
                imagePreviewAdapter.fullscreenPressedListener = FullscreenPressedListener(imagePreviewAdapter, recyclerView, refImagePreviewer, indicator, 0)
                val context = view.context
                val imageLoader = PreviewImageLoader(4)
                val viewerData = ci.a_2(images, imageLoader)
                viewerData.b = position
                viewerData.a = ContextCompat.getColor(context, R.color.white)
                viewerData.g = view
                // getDimension returns pixels as a float, and they are rounded to the nearest int.
                viewerData.e = Math.round(context.resources.getDimension(R.dimen.base_16))
                viewerData.d = inflate
                viewerData.c = b_2(imagePreviewAdapter, recyclerView, indicator, 12)
                val appData = vh.a_2()
                val viewer = ad.a_2(context, viewerData)
                appData.a = viewer
                // With an empty list the viewer is built but never shown and only a warning is
                // logged. The ref is still filled below, so the close button keeps a target.
                if (images.isEmpty()) {
                    Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
                } else {
                    viewer.a = true
                    (viewer.b_4 as AlertDialog).show()
                }
                refImagePreviewer.element = appData
                view2.setOnClickListener(ClickListener(refImagePreviewer, 20))
                return Unit
            }
            12 -> {
                obj.getOrThrow()
                val param = (payload as Resource<*>).data as Parameter?
                return param?.value?.toBoolean() ?: false
            }
            13 -> {
                obj.getOrThrow()
                val response = payload as OrderScreenDataResponse?
                return response?.listOfCardsResponseBody
            }
            14 -> {
                obj.getOrThrow()
                // Amounts add up in a Long, which wraps silently past Long.MAX_VALUE. Amounts 150
                // and 250 give 400, an empty list gives 0, and a null list gives null.
                val items = payload as List<PaymentItem>?
                var sum = 0L
                if (items != null) {
                    val it = items.iterator()
                    while (it.hasNext()) {
                        sum += it.next().amount
                    }
                    return sum
                }
                return null
            }
            15 -> {
                obj.getOrThrow()
                val response = payload as OrderScreenDataResponse?
                return response?.listOfCardsResponseBody
            }
            16 -> {
                obj.getOrThrow()
                (payload as MutablePreferences).clear()
                return Unit
            }
            17 -> {
                obj.getOrThrow()
                val response = payload as OrderScreenDataResponse?
                return response?.paymentPlanBnplResponseBody
            }
            18 -> {
                obj.getOrThrow()
                val response = payload as OrderScreenDataResponse?
                return response?.paymentPlanBnplResponseBody
            }
            19 -> {
                obj.getOrThrow()
                // Same sum as the earlier body: an empty list gives 0 and a null list gives null.
                val items = payload as List<PaymentItem>?
                var sum = 0L
                if (items != null) {
                    val it = items.iterator()
                    while (it.hasNext()) {
                        sum += it.next().amount
                    }
                    return sum
                }
                return null
            }
            20 -> {
                obj.getOrThrow()
                val paymentAuthResult = (payload as Outcome).state
                // False only for a SessionIdResult, or for a NestedResult whose value is a
                // TerminalResult. Any other state, including a NestedResult wrapping something
                // else, gives true.
                return paymentAuthResult !is SessionIdResult && (paymentAuthResult !is NestedResult || paymentAuthResult.value !is TerminalResult)
            }
            21 -> {
                obj.getOrThrow()
                val response = payload as OrderScreenDataResponse?
                return response?.listOfCardsResponseBody
            }
            22 -> {
                obj.getOrThrow()
                val response = payload as OrderScreenDataResponse?
                return response?.spasiboBonusesResponseBody
            }
            23 -> {
                obj.getOrThrow()
                // The event carries true for every state except DeclinedResult.
                return OneTimeEvent((payload as Outcome).state !is DeclinedResult)
            }
            24 -> {
                obj.getOrThrow()
                val response = payload as OrderScreenDataResponse?
                return response?.listOfCardsResponseBody
            }
            25 -> {
                obj.getOrThrow()
                val str = payload as String?
                return if (str != null) MessageUtils.parse(str) else null
            }
            26 -> {
                obj.getOrThrow()
                val response = payload as OrderScreenDataResponse?
                return response?.listOfCardsResponseBody
            }
            27 -> {
                obj.getOrThrow()
                val str = payload as String
                // The empty alternative in "(|^)" can match anywhere, so this finds the first run
                // of five digits, even inside a longer number. For "code 123456" the event carries
                // "12345". No such run gives null.
                val matcher = Pattern.compile("(|^)\\d{5}").matcher(str)
                return if (matcher.find()) OneTimeEvent(matcher.group(0)) else null
            }
            else -> {
                obj.getOrThrow()
                // The wrapped value is returned as is, with no check of its type.
                return (payload as NestedResult).value
            }
        }
    }
}
