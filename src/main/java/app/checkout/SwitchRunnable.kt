package app.checkout

import android.view.View

import androidx.core.content.ContextCompat

import com.cyroren.pz.R
import com.google.android.material.motion.MaterialBackOrchestrator
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import app.lottie.LottieTask
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult
import nlp.NlpClient as StateController

import java.util.ArrayList

import app.binding2.AddressFormBinding
import app.binding2.ArticleCardBinding
import app.binding2.ContactFormBinding2
import app.binding2.MainNavigationBinding
import app.clickstream.ClickstreamState
import app.dispatch2.TaggedDispatcher
import logging.Logger2

/**
 * Runnable-обёртка с диспатчингом по [kind]. Каждая ветка — независимое
 * действие над своим [target].
 */
class SwitchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Exactly one branch runs per call, chosen by kind. The target must match that branch's cast
     * or a ClassCastException is thrown. Kinds 1-12, 14-16, 20, 24, 25, 28 and the default
     * (library and SDK runnables R8 merged in here: compose, media3, paging, Room, work, material,
     * Huawei location, chat SDK socket, date picker internals) are built by no caller and have no
     * public counterpart; they are left out, and such a kind does nothing.
     */
    override fun run() {
        when (kind) {
            // Putting the selection at length() puts the caret after the last character. For "abc"
            // the caret goes to index 3.
            0 -> { with(target as AddressFormBinding) { phone.setSelection(phone.length()) }; return }
            13 -> { (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay(); return }
            17 -> { with(target as ContactFormBinding2) { tvPhone.setSelection(tvPhone.length()) }; return }
            18 -> {
                with(target as MainNavigationBinding) {
                    // GONE also frees the card's layout space, unlike INVISIBLE.
                    cardView.visibility = View.GONE
                }
                return
            }
            19 -> { (target as ClickstreamState).closed.set(true); return }
            21 -> {
                // Рассылка готового результата слушателям либо передача ошибки.
                val task = target as LottieTask
                // A null value makes this a silent no-op: no listener is called and
                // notifyFailureListeners is not invoked.
                val result = task.value as LottieResult<*>?
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        synchronized(task) {
                            // The loop runs over a copy, so listeners added or removed during
                            // onResult do not disturb it. The task lock stays held while every
                            // callback runs.
                            val listeners = ArrayList(task.successListeners)
                            for (listener in listeners) {
                                @Suppress("UNCHECKED_CAST")
                                (listener as LottieListener<Any?>).onResult(value)
                            }
                        }
                    } else {
                        task.notifyFailureListeners(result.exception)
                    }
                }
                return
            }
            22 -> {
                with(target as ArticleCardBinding) {
                    // The fade is shown only from five lines up. Four lines clear the foreground
                    // to null. lineCount is 0 before the TextView has been laid out, so an early
                    // run always clears it.
                    val fadeVisible = description.lineCount >= 5
                    descrLayout.foreground = if (fadeVisible) {
                        ContextCompat.getDrawable(description.context, R.drawable.fg_fide)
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
            26 -> { StateController.setActive((target as TaggedDispatcher).target as StateController, false); return }
            27 -> { (target as ViewBindingProperty<*, *>).clear(); return }
        }
    }
}
