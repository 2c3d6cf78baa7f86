/*
 * Binds one Order to the order header row and turns taps in that row into events on shared flows.
 * bindViewHolder reads the order and the adapter's title and warningText through holder.adapter,
 * then shows or hides each optional row. Orders with progress steps get a nested ProgressSection
 * whose taps feed progressChannel. onClick sends copy taps out on copyChannel and QR taps on
 * qrChannel. Every event is sent with tryEmit, so the click handlers never suspend.
 */
package ui.order_details

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import app.section.SectionUtils
import app.storage.AppUtils.Companion.appendDrawable
import app.storage.AppUtils.Companion.appendText
import app.text.appendLabel
import app.storage.AppUtils.Companion.buildText
import text.spans.SpanBuilder
import app.ui.CenteredDrawable
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Order
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OrderInfoSectionAdapter : BannerView(), View.OnClickListener {

    /**
     * With one spare buffer slot, tryEmit can hold a single event while the collector is busy; a
     * further event in that window is dropped, and an event sent with no collector is lost.
     */
    val progressChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val progressFlow = progressChannel.asSharedFlow()
    val copyChannel = MutableSharedFlow<Pair<View, String>>(extraBufferCapacity = 1)
    val copyFlow = copyChannel.asSharedFlow()
    val qrChannel = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val qrFlow = qrChannel.asSharedFlow()
    /**
     * Both values are read at bind time, so a change shows only after the row is bound again. An
     * empty title leaves the layout's own title text, and an empty warningText means no warning
     * note.
     */
    var title = ""
    var warningText = ""

    override fun getLayoutId(viewType: Int) = R.layout.item_order_date

    /**
     * The adapter is passed both as the holder's adapter reference and as its click listener.
     * Binding reaches title, warningText and progressChannel through it, and button taps come back
     * to onClick.
     */
    override fun createViewHolder(viewType: Int, view: View) = OrderDateViewHolder(this, view, this)

    override fun onClick(v: View) {
        // Only views tagged in the holder's init are handled. A holder with no bound position,
        // such as one being removed, ignores the tap.
        val holder = v.tag as? OrderDateViewHolder ?: return
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // The section's item is read as a nullable Order; when it is null, copy finds no number
        // and QR emits nothing.
        val order = item as Order?
        when (v.id) {
            R.id.copy -> {
                val displayNumber = order?.displayNumber
                if (!displayNumber.isNullOrEmpty()) {
                    // Tapping copy turns the number green and emits the view and the number. After
                    // 2000 ms, a Handler on the main looper redraws the same holder in black.
                    holder.setDisplayNumber(R.color.green_text_color, displayNumber)
                    copyChannel.tryEmit(Pair(v, displayNumber))
                    Handler(Looper.getMainLooper()).postDelayed({
                        holder.setDisplayNumber(R.color.black_text_color, displayNumber)
                    }, 2000L)
                }
            }
            R.id.qr_button -> {
                if (order != null) {
                    qrChannel.tryEmit(order)
                }
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: Any?) {
        val holder = holder as OrderDateViewHolder
        // A null item returns before any view is touched, so the row keeps what it showed before.
        val order = item as Order? ?: return
        val binding = holder.viewBinding
        val adapter = holder.adapter
        if (adapter.title.isNotEmpty()) {
            binding.title.text = adapter.title
        }

        // progress
        if (order.progress.isNullOrEmpty()) {
            binding.progress.isGone = true
        } else {
            binding.progress.isVisible = true
            // Each bind builds a fresh ConcatAdapter and ProgressSection, and points the section's
            // clickEvents at the adapter's progressChannel so step taps surface on progressFlow.
            binding.progress.adapter = ConcatAdapter().also {
                val progressSection = ProgressSection()
                progressSection.submitList(order.progress, null)
                progressSection.clickEvents = adapter.progressChannel
                SectionUtils.addSections(it, progressSection)
            }
        }

        // status
        val status = order.status
        val statusView = binding.status
        val qrView = binding.qrButton
        val rateView = binding.rate
        val cancelInfoView = binding.cancelInfo
        val addressView = binding.address
        val paymentView = binding.payment
        val subtitleView = binding.subtitle
        val noteView = binding.note
        statusView.text = status.name
        UiUtils.setBackgroundColor(binding.status, status.color)

        // Payment, address and cancel info follow the same rule: hidden when null or empty,
        // otherwise shown with the text.
        if (order.paymentType.isNullOrEmpty()) {
            paymentView.isGone = true
        } else {
            paymentView.isVisible = true
            paymentView.text = buildText { appendText(order.paymentType.orEmpty()) }
        }
        if (order.deliveryAddress.isNullOrEmpty()) {
            addressView.isGone = true
        } else {
            addressView.isVisible = true
            addressView.text = buildText { appendText(order.deliveryAddress.orEmpty()) }
        }
        if (order.status.cancelInfo.isNullOrEmpty()) {
            cancelInfoView.isGone = true
        } else {
            cancelInfoView.isVisible = true
            cancelInfoView.text = buildText { appendText(order.status.cancelInfo.orEmpty()) }
        }
        // The number is reset to black on every bind, which also clears a green copy highlight
        // left on a recycled holder.
        holder.setDisplayNumber(R.color.black_text_color, order.displayNumber)
        // One formatter serves both the certificate note and the subtitle, taking its date symbols
        // from holder.tagHelper.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy \u0433.", holder.tagHelper).apply {
            timeZone.rawOffset = 0
        }
        // For certificates, the note gets the formatted subtitleDate, or empty text when there is
        // none. This branch sets the note's text but not its visibility.
        if (order.status.isCertificate) {
            subtitleView.isGone = true
            noteView.text = buildText {
                order.status.subtitleDate?.let { appendText(dateFormat.format(it)) }
            }
        } else {
            // For other orders, a finished order shows cancelReason when present. An unfinished
            // order shows warningText with an alert icon when it is set. In all remaining cases
            // the note is hidden.
            if (order.status.isOver) {
                val cancelReason = order.status.cancelReason
                if (!cancelReason.isNullOrEmpty()) {
                    noteView.text = buildText { appendText(cancelReason) }
                    noteView.isVisible = true
                } else {
                    noteView.isGone = true
                }
            } else if (adapter.warningText.isNotEmpty()) {
                noteView.isVisible = true
                noteView.text = adapter.warningText
                val drawable = ContextCompat.getDrawable(noteView.context, R.drawable.ic_alert)
                // setCompoundDrawables uses bounds exactly as set, so the icon and its
                // CenteredDrawable wrapper both get the icon's intrinsic size.
                val centeredDrawable: Drawable = CenteredDrawable(drawable)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    centeredDrawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
                noteView.setCompoundDrawables(centeredDrawable, null, null, null)
            } else {
                noteView.isGone = true
            }
            if (order.status.subtitleDate != null) {
                subtitleView.text = buildText {
                    order.status.subtitleDate?.let { appendText(dateFormat.format(it)) }
                }
                subtitleView.isVisible = true
            } else {
                subtitleView.isGone = true
            }
        }
        if (order.rate != null) {
            rateView.text = buildText { appendText(order.rate.toString()) }
            rateView.isVisible = true
        } else {
            rateView.isGone = true
        }

        // showQr is nullable, so only an explicit true shows the button. The label is built as the
        // QR icon, the spacer and then the button_qr string. The return skips the hiding at the
        // end.
        if (order.status.showQr == true) {
            qrView.isVisible = true
            val qrText = SpanBuilder(null).apply {
                applyStyle(SpanBuilder.DEFAULT_STYLE)
                val root = binding.rootLayout
                val drawable = ContextCompat.getDrawable(root.context, R.drawable.ic_qr)
                if (drawable != null) {
                    appendDrawable(drawable)
                }
                // blank Braille character keeps the icon apart from the label
                appendText("\u2800")
                val string = root.context.getString(R.string.button_qr)
                appendLabel(string)
            }
            qrText.build()
            qrView.text = qrText
            return
        }
        qrView.isGone = true
    }

}
