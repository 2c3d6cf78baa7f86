/*
 * Click listener that debounces clicks through a shared LongRef holding the last handled click
 * time, then calls a HintViewHolder's close action with its HintHelperItem.
 */
package app.payment

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref
import spay.sdk.R

class DebouncedClickListener2(
    private val clickTimeRef: Ref.LongRef,
    private val owner: Any,
    private val data: Any,
    private val type: Int,
) : View.OnClickListener {
    // Clicks that come less than 400 ms after the last handled one are ignored
    override fun onClick(view: View?) {
        when (type) {
            2 -> {
                if (SystemClock.elapsedRealtime() - clickTimeRef.element >= 400) {
                    // The shared time is stored before the callback runs, so every listener
                    // holding the same LongRef is debounced together.
                    clickTimeRef.element = SystemClock.elapsedRealtime()
                    ((owner as HintViewHolder)
                        .hintCloseActionListener as (HintHelperItem) -> Unit)
                        .invoke(data as HintHelperItem)
                }
            }

            else -> throw IllegalStateException("DebouncedClickListener2 type $type is not built")
        }
    }
}
