package app.checkout

import android.view.View

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import androidx.paging.LivePagedList
import androidx.room.RoomTrackingLiveData
import androidx.room.`RoomTrackingLiveData$observer$1`
import androidx.work.ListenableFutureKt

import com.cyroren.pz.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.huawei.hms.location.LocationResult
import com.huawei.hms.locationSdk.k1_2
import com.huawei.hms.locationSdk.l1_2
import com.huawei.riemann.location.gwivdr.utils.InputFreqCheckThread
import com.huawei.riemann.location.gwivdr.utils.KeepAliveManager
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout

import java.io.ByteArrayInputStream
import java.util.ArrayList

import zm.d1_2

import app.binding2.AddressFormBinding
import app.binding2.ArticleCardBinding
import app.binding2.ContactFormBinding2
import app.binding2.MainNavigationBinding
import app.clickstream.ClickstreamState
import app.controls.StateController
import app.dispatch2.TaggedDispatcher
import app.lottie.FragmentViewBindingDelegate
import app.logger.Logger2
import app.scheduling.TaskQueue
import app.streams.StreamReader
import app.support2.MultiHelper

/**
 * Runnable-обёртка с диспатчингом по [kind]. Каждая ветка — независимое
 * действие над своим [target].
 */
class SwitchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Exactly one branch runs per call, chosen by kind. The target must match that branch's cast
     * or a ClassCastException is thrown. Any kind outside 0..28, including negatives, falls to the
     * KeepAliveManager branch.
     */
    override fun run() {
        when (kind) {
            // Putting the selection at length() puts the caret after the last character. For "abc"
            // the caret goes to index 3.
            0 -> { with(target as AddressFormBinding) { inputEditText.setSelection(inputEditText.length()) }; return }
            1 -> { RippleHostView.a(target as RippleHostView); return }
            2 -> { AndroidContentCaptureManager.b(target as AndroidContentCaptureManager); return }
            3 -> { TextInputServiceAndroid.a(target as TextInputServiceAndroid); return }
            4 -> { Carousel.a(target as Carousel); return }
            5 -> { DefaultAnalyticsCollector.Q(target as DefaultAnalyticsCollector); return }
            6 -> { DefaultPreloadManager.h(target as DefaultPreloadManager); return }
            7 -> { PlaybackVideoGraphWrapper.b(target as PlaybackVideoGraphWrapper); return }
            8 -> { LivePagedList.a(target as LivePagedList<*, *>); return }
            9 -> { `RoomTrackingLiveData$observer$1`.a(target as RoomTrackingLiveData<*>); return }
            10 -> { ListenableFutureKt.e(target as d1_2); return }
            11 -> { MaterialButton.a(target as MaterialButton); return }
            12 -> { CarouselLayoutManager.k(target as CarouselLayoutManager); return }
            13 -> { (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay(); return }
            14 -> { l1_2.d(target as LocationResult); return }
            15 -> { com.huawei.hms.locationSdk.w0_2.f(target as k1_2); return }
            // The taskQueue cast throws if the helper holds a queue of another type.
            16 -> { with(target as MultiHelper) { (taskQueue as TaskQueue).enqueue(Buffers(this@with, 24)) }; return }
            17 -> { with(target as ContactFormBinding2) { editText.setSelection(editText.length()) }; return }
            18 -> {
                with(target as MainNavigationBinding) {
                    // GONE also frees the card's layout space, unlike INVISIBLE.
                    vpnCard.visibility = View.GONE
                }
                return
            }
            19 -> { (target as ClickstreamState).closed.set(true); return }
            20 -> { StreamReader.read(target as ByteArrayInputStream); return }
            21 -> {
                // Рассылка готового результата слушателям либо передача ошибки.
                val task = target as g1.b0<*>
                // A null d makes this a silent no-op: no listener is called and c is not invoked.
                val result = task.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(task) {
                            // The loop runs over a copy, so listeners added or removed during
                            // onResult do not disturb it. The task lock stays held while every
                            // callback runs.
                            val listeners = ArrayList(task.a)
                            for (listener in listeners) {
                                @Suppress("UNCHECKED_CAST")
                                (listener as g1.x_2<Any?>).onResult(value)
                            }
                        }
                    } else {
                        task.c(result.b)
                    }
                }
                return
            }
            22 -> {
                with(target as ArticleCardBinding) {
                    // The fade is shown only from five lines up. Four lines clear the foreground
                    // to null. lineCount is 0 before the TextView has been laid out, so an early
                    // run always clears it.
                    val fadeVisible = bodyText.lineCount >= 5
                    bodyContainer.foreground = if (fadeVisible) {
                        ContextCompat.getDrawable(bodyText.context, R.drawable.fg_fide)
                    } else null
                }
                return
            }
            23 -> {
                val task = target as Runnable
                // Only Exception is caught, so the failure is logged instead of crashing the
                // thread running this. Errors still propagate.
                try {
                    task.run()
                } catch (e: Exception) {
                    Logger2.log(
                        "ClickstreamDBGateway",
                        "\u0411\u0414 \u043f\u043e\u0432\u0440\u0435\u0436\u0434\u0435\u043d\u0430: " + e,
                    )
                }
                return
            }
            24 -> {
                val response = target as io.jaldafen.android.data.network.wss_responses.h_2
                response.c_2.o(response)
                return
            }
            25 -> {
                with(target as RadialPickerLayout) {
                    k.setAmOrPmPressed(u)
                    // Redraw is requested after the pressed state changes so the new state becomes
                    // visible.
                    k.invalidate()
                }
                return
            }
            26 -> { StateController.setActive((target as TaggedDispatcher).controller as StateController, false); return }
            27 -> { (target as FragmentViewBindingDelegate).clear(); return }
            28 -> { InputFreqCheckThread.a(target as InputFreqCheckThread); return }
            else -> { KeepAliveManager.a(target as KeepAliveManager); return }
        }
    }
}
