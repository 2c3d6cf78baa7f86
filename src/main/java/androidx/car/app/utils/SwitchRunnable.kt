/*
 * Wraps many unrelated deferred actions in one Runnable whose integer kind and three untyped
 * values choose the action, so run casts the values to what the chosen branch needs. The branches
 * dispatch host calls, complete Guava and Play services futures, forward media and WorkManager
 * events, deliver HTTP callbacks, reposition a tooltip arrow after layout and start background
 * work. Each branch reads only its own values, and the thread it runs on is wherever the caller
 * posts the runnable.
 */
package androidx.car.app.utils

import app.sdk.ActionRunnable
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.car.app.IOnDoneCallback
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadSteps
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.ProcessorSteps
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import app.lifecycle.AppContainer
import app.lifecycle.carrotService
import app.lifecycle.ensureInit
import binding.WorkerServiceConnection
import app.callbacks.LambdaDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.huawei.location.lite.common.chain.d_2
import app.inject.provider.ViewRegistrar
import http.ExecutorCall
import io.jaldafen.android.models.UserProperty
import clickstream.events2.ProxyMediator
import app.network.AnalyticsRequestImpl
import app.network.NetworkGateway
import sdk.connect.ConnectScope
import kotlinx.coroutines.launch
import app.service.coroutines.CarrotService
import app.intent.IntentHandler
import app.injection.ResumableTask
import tooltip.TooltipBuilder
import tooltip.TooltipPresenter
import zone.bi.mobile.fingerprint.impl.cs.FpWorkerService
import java.io.IOException
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/**
 * Runnable that performs one of several actions, selected by [kind], on the values it was created with.
 */
class SwitchRunnable private constructor(
    val kind: Int,
    val firstValue: Any?,
    val secondValue: Any?,
    val thirdValue: Any?,
) : Runnable {
    /**
     * Puts text in secondValue, so SwitchRunnable(k, s, a, c) gets firstValue a, secondValue s and
     * thirdValue c.
     */
    constructor(kind: Int, text: String?, first: Any?, third: Any?) : this(kind, first, text, third)

    /**
     * The values arrive as first, third, second, then kind, so the second argument lands in
     * thirdValue and the third in secondValue.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Any kind not listed, including negative values and values above 18, runs the intent-handling
     * branch.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 differ only in the first value, a nullable Lifecycle or an
            // IOnDoneCallback, which selects the dispatchCallFromHost overload.
            0 -> {
                RemoteUtils.dispatchCallFromHost(
                    firstValue as Lifecycle?, secondValue as String, thirdValue as RemoteUtils.HostCall
                )
            }

            1 -> {
                RemoteUtils.dispatchCallFromHost(
                    firstValue as IOnDoneCallback, secondValue as String, thirdValue as RemoteUtils.HostCall
                )
            }

            2 -> {
                // Util.transformFutureAsync's step: the output future takes the transformed result.
                val outputFuture = thirdValue as SettableFuture<Any?>
                try {
                    // Futures.getDone requires the input future to be finished, so this branch
                    // must run only after it completes; the output then follows the future the
                    // function returns.
                    outputFuture.setFuture(
                        (secondValue as AsyncFunction<Any?, Any?>).apply(Futures.getDone(firstValue as ListenableFuture<Any?>))
                    )
                } catch (e: CancellationException) {
                    // Cancellation of the input cancels the output without interrupting it.
                    outputFuture.cancel(false)
                } catch (e: ExecutionException) {
                    // The ExecutionException is unwrapped to its cause, so an input failed with an
                    // IOException makes the output fail with that same IOException.
                    outputFuture.setException(e.cause ?: e)
                } catch (e: Throwable) {
                    outputFuture.setException(e)
                }
            }

            3 -> {
                // Util.postOrRunWithCompletion's step: runs the runnable unless the future was cancelled.
                val outputFuture = firstValue as SettableFuture<Any?>
                try {
                    // On success the output gets the fixed value in secondValue, not anything the
                    // runnable produced; if the runnable throws, the output fails instead.
                    if (!outputFuture.isCancelled) {
                        (thirdValue as Runnable).run()
                        outputFuture.set(secondValue)
                    }
                } catch (e: Throwable) {
                    outputFuture.setException(e)
                }
            }

            4 -> {
                (firstValue as AudioRendererEventListener.EventDispatcher).inputFormatChanged(
                    thirdValue as Format, secondValue as DecoderReuseEvaluation?
                )
            }

            5 -> {
                // The window index and period id come from the dispatcher, the error from
                // secondValue, and the listener is thirdValue.
                val dispatcher = firstValue as DrmSessionEventListener.EventDispatcher
                (thirdValue as DrmSessionEventListener).onDrmSessionManagerError(
                    dispatcher.windowIndex, dispatcher.mediaPeriodId, secondValue as Exception
                )
            }

            6 -> {
                PreloadSteps.d(
                    firstValue as BasePreloadManager<*, *>, thirdValue as PreloadException, secondValue as MediaSource
                )
            }

            7 -> {
                ProcessorSteps.c(
                    firstValue as Processor, thirdValue as ListenableFuture<Boolean>, secondValue as WorkerWrapper
                )
            }

            8 -> {
                (firstValue as WorkLauncherImpl).processor.startWork(
                    thirdValue as StartStopToken, secondValue as WorkerParameters.RuntimeExtras?
                )
            }

            9 -> {
                val callDispatch = firstValue as ViewRegistrar
                val responseHandler = thirdValue as Callback<Any?>
                val response = secondValue as Response<Any?>
                val call = callDispatch.data as ExecutorCall<Any?>
                // A call canceled before delivery reports failure with IOException("Canceled")
                // even though a response arrived, so the callback never sees a response for a
                // canceled call.
                if (call.delegate.isCanceled) {
                    responseHandler.onFailure(call, IOException("Canceled"))
                } else {
                    responseHandler.onResponse(call, response)
                }
            }

            10 -> {
                val callDispatch = firstValue as ViewRegistrar
                val rsh = thirdValue as Callback<Any?>
                val e = secondValue as Throwable
                rsh.onFailure(callDispatch.data as ExecutorCall<Any?>, e)
            }

            11 -> {
                (firstValue as CarrotService).process(
                    secondValue as String, thirdValue as String?, AppContainer.defaultCallback
                )
            }

            12 -> {
                (firstValue as WebView).evaluateJavascript(secondValue as String, thirdValue as ValueCallback<String>?)
            }

            13 -> {
                val networkGateway = firstValue as NetworkGateway
                // The dispatcher gets true only when the status returned by send is in
                // NetworkGateway.statusCodes.
                val data = thirdValue as AnalyticsRequestImpl
                (secondValue as LambdaDispatcher).invoke(
                    NetworkGateway.statusCodes.contains(networkGateway.send(data))
                )
            }

            14 -> {
                val connector = firstValue as d_2
                val intArray = thirdValue as IntArray
                val countDownLatch = secondValue as CountDownLatch
                // Argument order (first, third, second, kind) puts the int array in firstValue,
                // the latch in secondValue and the connector in thirdValue of a kind 11 callback,
                // which is assigned to the connector before either branch below.
                val switchCallback = SwitchCallback(intArray, connector, countDownLatch, 11)
                val context = connector.b as Context
                connector.c = switchCallback
                if (!connector.a) {
                    // BIND_AUTO_CREATE creates the service if it is not already running.
                    context.bindService(Intent(context, FpWorkerService::class.java), connector.e as WorkerServiceConnection, Context.BIND_AUTO_CREATE)
                } else {
                    connector.d()
                }
            }

            15 -> {
                val presenter = firstValue as TooltipPresenter
                val view = thirdValue as View
                val arrow = secondValue as AppCompatImageView
                val builder = presenter.binding
                val tooltip: TooltipBuilder? = presenter.tooltipBuilder
                // tooltipBuilder must be set when this runs; a null throws NullPointerException.
                val arrowSize = tooltip!!.arrowSize
                // Placement mode 2 skips the check against the laid-out popup and keeps the stored
                // arrow position.
                if (tooltip.placementMode != 2) {
                    val anchorViewBounds = Rect()
                    // Calculate top and bottom strategy if the real position changed after the window gets layouted
                    view.getGlobalVisibleRect(anchorViewBounds)
                    val popViewBounds = intArrayOf(0, 0)
                    presenter.popupWindow.contentView.getLocationOnScreen(popViewBounds)
                    // Compares the popup's on-screen corner with the anchor's visible bounds, e.g.
                    // position 2 with a popup top of 300 and an anchor bottom of 400 becomes 1;
                    // each axis flips at most once per run.
                    if (tooltip.arrowPosition == 2 && popViewBounds[1] < anchorViewBounds.bottom) {
                        tooltip.arrowPosition = 1
                    } else if (tooltip.arrowPosition == 1 && popViewBounds[1] > anchorViewBounds.top) {
                        tooltip.arrowPosition = 2
                    }
                    // Calculate left and right strategy if the real position changed after the window gets layouted.
                    // Do nothing for top and bottom positions
                    if (tooltip.arrowPosition == 3 && popViewBounds[0] < anchorViewBounds.right) {
                        tooltip.arrowPosition = 4
                    } else if (tooltip.arrowPosition == 4 && popViewBounds[0] > anchorViewBounds.left) {
                        tooltip.arrowPosition = 3
                    }
                    // Now calculate the coordinates of the arrow
                    presenter.relayout()
                }
                val position = tooltip.arrowPosition
                // Mirroring swaps the two horizontal positions
                val params = if (tooltip.mirrored) {
                    // E.g. a mirrored tooltip with position 3 gives params 4 and an arrow facing
                    // right, and position 4 gives 3 facing left; positions 1 and 2 are unchanged.
                    when (position - 1) {
                        2 -> 4
                        3 -> 3
                        else -> position
                    }
                } else {
                    position
                }
                // A position outside 1 to 4 matches no branch and leaves the arrow where it was;
                // only its visibility is updated.
                when (params - 1) {
                    0 -> {
                        // arrow faces to bottom
                        arrow.rotation = 180f
                        arrow.x = presenter.arrowX(view).toFloat()
                        // The one-pixel offsets overlap the arrow with the bubble edge, e.g. a
                        // bubble at y 100 with height 50 puts a bottom-facing arrow at y 149.
                        arrow.y = (builder.bubble.y + builder.bubble.height - 1).toFloat()
                        ViewCompat.setElevation(arrow, 0f)
                        arrow.foreground = null
                    }

                    1 -> {
                        // arrow faces to top
                        arrow.rotation = 0f
                        arrow.x = presenter.arrowX(view).toFloat()
                        // For an arrow size of 20 and a bubble at y 100, the top-facing arrow's y
                        // is 100 - 20 + 1 = 81.
                        arrow.y = (builder.bubble.y - arrowSize + 1).toFloat()
                        arrow.foreground = null
                    }

                    2 -> {
                        // arrow faces to left
                        arrow.rotation = -90f
                        arrow.x = (builder.bubble.x - arrowSize + 1).toFloat()
                        arrow.y = presenter.arrowY(view).toFloat()
                        arrow.foreground = null
                    }

                    3 -> {
                        // arrow faces to right
                        arrow.rotation = 90f
                        arrow.x = (builder.bubble.x + builder.bubble.width - 1).toFloat()
                        arrow.y = presenter.arrowY(view).toFloat()
                        arrow.foreground = null
                    }
                }
                arrow.visibility = if (tooltip.arrowVisible) View.VISIBLE else View.GONE
            }

            16 -> {
                val viewOrigin = firstValue as ProxyMediator
                val rec = thirdValue as Runnable
                val retry = secondValue as Runnable
                // Both the check and the chosen runnable run while holding the mediator's lock, so
                // a runnable that blocks keeps the lock held.
                synchronized(viewOrigin.lock) {
                    if (viewOrigin.isActive()) {
                        rec.run()
                    } else {
                        retry.run()
                    }
                }
            }

            17 -> {
                val source = firstValue
                val key = secondValue as String
                val value = thirdValue as String
                // Must run before AppContainer.carrotService is read.
                AppContainer.ensureInit()
                val service = AppContainer.carrotService
                // The property built from the three values is sent as a one-element list through
                // an ActionRunnable of kind 17, launched on ConnectScope.scope, so run returns
                // before the send finishes.
                val ad = ActionRunnable(
                    17,
                    service,
                    Collections.singletonList(UserProperty(source, key, value))
                )
                ConnectScope.scope.launch { ResumableTask(22, ad).invoke(null) }
            }

            18 -> {
                val taskContinuationGs = firstValue as Callable<*>
                val executor = thirdValue as Executor
                val taskCompletionSource = secondValue as TaskCompletionSource<Any>
                try {
                    val task = taskContinuationGs.call() as Task<*>
                    // The source mirrors the returned task on the given executor: its result, else
                    // its exception, else a CancellationException when the task was cancelled.
                    task.continueWith(executor) { done ->
                        if (done.isSuccessful) {
                            taskCompletionSource.setResult(done.result)
                        } else if (done.exception != null) {
                            taskCompletionSource.setException(done.exception!!)
                        } else {
                            taskCompletionSource.setException(CancellationException("Task was cancelled"))
                        }
                        null
                    }
                } catch (e: java.lang.Exception) {
                    // An exception from the callable itself, including a failed cast of its result
                    // to Task, fails the source directly.
                    taskCompletionSource.setException(e)
                }
            }

            else -> {
                val handler = firstValue as IntentHandler
                val intent = thirdValue as Intent
                val taskCompletionSource = secondValue as TaskCompletionSource<Any?>
                try {
                    handler.handle(intent)
                } finally {
                    // The source is completed with null even when handle throws; that exception
                    // still propagates out of run afterwards.
                    taskCompletionSource.setResult(null)
                }
            }
        }
    }
}
