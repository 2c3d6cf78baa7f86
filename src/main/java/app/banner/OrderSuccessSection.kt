/*
 * A one-row section that shows the success text, whose clickable part emits Unit on clickFlow. The
 * holder is tagged onto its text view so onClick can check that the row is still bound; the row's
 * content is set once in createViewHolder, which is why bindViewHolder does nothing.
 */
package app.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import app.ui.UiUtils
import com.cyroren.pz.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OrderSuccessSection : BaseSection(), View.OnClickListener {

    /**
     * One buffer slot lets tryEmit succeed from the click without suspending; another tap made
     * while one is pending is dropped.
     */
    private val clicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val clickFlow: Flow<Unit> = clicks.asSharedFlow()

    override fun getSectionItemCount(): Int = 1

    override fun getLayoutId(spanIndex: Int): Int {
        return R.layout.item_order_success
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        val holder = OrderSuccessViewHolder(view)
        val binding = holder.viewBinding
        binding.textView.tag = holder
        UiUtils.setClickableText(binding.textView, R.string.text_order_success, this)
        return holder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, index: Int, payloads: List<Any>?) {
    }

    override fun onClick(view: View) {
        val tag = view.tag
        if (tag is OrderSuccessViewHolder) {
            if (tag.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                clicks.tryEmit(Unit)
            }
        }
    }
}
