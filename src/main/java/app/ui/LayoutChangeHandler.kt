/*
 * A one-shot layout listener that fills in a bound list item once its view has a layout. Mode 0
 * writes the Erid name and formatted code from the Pair's second element, using holder as the
 * Context. Other modes shorten a review message that lays out to more than seven lines.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding2.EridItemBinding
import app.ordering.status.ReviewViewHolder
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemReviewBinding
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Review

class LayoutChangeHandler(
    val binding: ViewBinding,
    val payload: Any,
    val holder: Any,
    val mode: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (mode) {

            0 -> {
                // Removed first, so later layout passes, including any caused by the new text
                // below, do not run this again.
                view.removeOnLayoutChangeListener(this)
                binding as EridItemBinding
                payload as Pair<*, *>
                binding.nameView.text = (payload.second as Erid).name
                binding.codeView.text =
                        (holder as Context).getString(R.string.format_erid, (payload.second as Erid).code)
            }

            else -> {
                view.removeOnLayoutChangeListener(this)
                binding as ItemReviewBinding
                // getLineEnd(7) is the end offset of the eighth line (index 7). For example, a
                // 10-line message passes that offset and the holder's context to
                // getEllipsizedMessage.
                if (binding.messageView.layout.lineCount > 7) {
                    binding.messageView.text =
                            (payload as Review).getEllipsizedMessage(
                                (holder as ReviewViewHolder).itemView.context,
                                binding.messageView.layout.getLineEnd(7)
                        )
                }
            }
        }
    }
}
