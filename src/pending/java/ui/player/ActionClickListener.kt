package ui.player

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.View
import kotlin.jvm.internal.Ref
import payment.BubbleController
import payment.ErrorAction
import payment.MessageBubble
import payment.ResultChannel
import spay.sdk.view.BnplButtonCompositeView

/** Click listener whose action depends on [type] **/
class ActionClickListener(private val type: Int, private val owner: Any,
                          private val payload: Any) : View.OnClickListener {

    private companion object {
        /** Opens the video on YouTube at the current seek bar position **/
        const val URL_CLICK_LISTENER: Int = 0

        /** Debounced click that emits [ErrorAction.RETRY] to the bubble's reducer **/
        const val REPLAY_CLICK_LISTENER: Int = 1

        /** Debounced click passed on to the lambda given as payload **/
        const val ACTION_BUTTON_CLICK_LISTENER: Int = 2
    }

    override fun onClick(view: View) {
        when(type) {
            URL_CLICK_LISTENER -> {
                val holder = owner as PlayerHolder
                val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + (payload as String) + "#t="
                                + holder.seekBarView.seekBar.progress))
                // startActivity throws when nothing can handle the intent. The error is logged,
                // and a fixed text is used when it has no message.
                try {
                    holder.urlView.context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e(holder.javaClass.simpleName, e.message ?: "Can't open url to YouTube")
                }
            }
            REPLAY_CLICK_LISTENER -> {
                // Ignores clicks within 400 ms of the last accepted one
                val lastClick = owner as Ref.LongRef
                val now = SystemClock.elapsedRealtime()

                if (now - lastClick.element < 400L) {
                    return
                }
                lastClick.element = SystemClock.elapsedRealtime()
                (((payload as MessageBubble).controller() as BubbleController).reducer as ResultChannel)
                    .emit(ErrorAction.RETRY)
            }
            ACTION_BUTTON_CLICK_LISTENER -> {
                // Ignores clicks within 400 ms of the last accepted one
                val lastClick = owner as Ref.LongRef
                val now = SystemClock.elapsedRealtime()

                if (now - lastClick.element < 400L) {
                    return
                }
                lastClick.element = SystemClock.elapsedRealtime()
                // The payload must be a (View) -> Unit, or this cast throws.
                val lambda = payload as ((View) -> Unit)
                lambda.invoke(view)
            }
            else -> {
                // Debounced click passed on to the BNPL button
                val lastClick = owner as Ref.LongRef
                // This is the same rule stated the other way round: 400 ms or more is accepted.
                if (SystemClock.elapsedRealtime() - lastClick.element >= 400L) {
                    lastClick.element = SystemClock.elapsedRealtime()
                    (payload as BnplButtonCompositeView).performClick()
                }
            }
        }
    }

}
