/*
 * Shows an order's certificate items as cards and reports taps on them. Each CertificateViewHolder
 * tags its root view with itself and uses this adapter as the click listener. onClick turns the
 * tapped view back into a position and an OrderItem, then offers the item to clickEvents.
 * bindViewHolder fills a card from its OrderItem: image, promo status, an optional
 * subtitle-and-date line, and price.
 */
package ui.order_details

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.storage.AppUtils
import app.ui.UiUtils
import coil.imageLoader
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemCertificateBinding
import com.cyroren.pz.valueobject.OrderItem
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import text.spans.SpanBuilder

internal class CertificateAdapter : BannerSection(),
    View.OnClickListener {
  /**
   * There is no replay and one extra buffer slot, so tryEmit never suspends. While a collector is
   * active, one tap can wait in the buffer and a further tap is dropped. With no collector, the
   * event is lost.
   */
  val clickEvents: MutableSharedFlow<OrderItem> = MutableSharedFlow(extraBufferCapacity = 1)

  override fun getLayoutId(type: Int): Int = R.layout.item_certificate

  override fun createViewHolder(
      type: Int,
      itemView: View
    ): RecyclerView.ViewHolder = CertificateViewHolder(itemView, this)

  override fun onClick(v: View) {
    if (v.tag is CertificateViewHolder) {
      // bindingAdapterPosition is NO_POSITION while the holder has no valid position, for example
      // during removal, so such taps are ignored.
      val position: Int = (v.tag as CertificateViewHolder).bindingAdapterPosition

      if (position != RecyclerView.NO_POSITION) {
        val item: OrderItem = getItem(position) as OrderItem

        clickEvents.tryEmit(item)
      }
    }
  }

  override fun bindViewHolder(
      holder: RecyclerView.ViewHolder,
      item: DiffableItem<*>,
      position: Int,
      payloads: MutableList<Any?>
    ) {
    val holder: CertificateViewHolder = holder as CertificateViewHolder

    val orderItem: OrderItem = item as OrderItem

    val binding: ItemCertificateBinding = holder.viewBinding

    val url: String? = orderItem.imageUrl

    binding.image.load(url, binding.image.context.imageLoader) {
      placeholder(R.drawable.placeholder_card)

      error(R.drawable.placeholder_card)
    }

    orderItem.promo?.status?.name?.let { name ->
      binding.status.text = name
    }

    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
    // IllegalArgumentException for strings it cannot parse.
    orderItem.promo?.status?.color?.let { colorString ->
      binding.status.setTextColor(Color.parseColor(colorString))
    }

    // The date line appears only when subtitleDate is set. Its text is the subtitle and a space
    // when a subtitle exists, then the date as day, full month name and year in the device locale.
    if (orderItem.promo?.subtitleDate != null) {
      val formatter: SimpleDateFormat = SimpleDateFormat(
          "d MMMM yyyy",
          Locale.getDefault()
      )

      binding.date.visibility = View.VISIBLE

      binding.date.text = AppUtils.buildText {
        subTitleCert(orderItem)

        append(formatter.format(orderItem.promo?.subtitleDate))
      }
    } else {
      binding.date.visibility = View.GONE
    }

    binding.price.text = AppUtils.buildText {
      innerTitle(binding.price, orderItem)
    }
  }
}

/** The certificate's subtitle (the text before its date), followed by a space. */
private fun SpanBuilder.subTitleCert(orderItem: OrderItem) {
  orderItem.promo?.subtitle?.let { append(it).append(' ') }
}

/** The certificate's price in the price view's format. */
private fun SpanBuilder.innerTitle(view: TextView, orderItem: OrderItem) {
  append(UiUtils.formatPrice(orderItem.price, view.context))
}
