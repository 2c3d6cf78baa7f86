/*
 * Shows the client's bonus card as one list item and turns taps into events. Each view holder
 * registers this section as the click listener for the barcode image and the block button. onClick
 * then emits on one of two shared flows, which the dialog collects. bindViewHolder fills the card
 * from a Client: bonuses appear only when showBonusesFlag is set, and the card shows either the
 * message or the barcode with a formatted number.
 */
package app.seldenex

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Client
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Сущность, отображающая балы и штрихкод
 */

class SeldeNexSection : BannerView(), View.OnClickListener {
    /**
     * Holder See also [SeldeNexViewHolder]
     */
    override fun createViewHolder(type: Int, view: View): RecyclerView.ViewHolder {
        // Passing this section lets each holder send its clicks back to onClick.
        return SeldeNexViewHolder(view, this)
    }

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_bonus_card
    }

    /**
     * Флаг показа баллов
     */
    var showBonusesFlag = false

    /**
     * Нажатие на штрихкод
     */
    private val refreshTriggerChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * The one-slot buffer lets tryEmit succeed without suspending while a collector is busy.
     * Further taps during that time are dropped.
     */
    val barcodeSignal = refreshTriggerChannel.asSharedFlow()

    /**
     * Нажатие на кнопку блокировки / привязки карты
     */
    private val blockChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val blockSignal = blockChannel.asSharedFlow()

    /**
     * Listener
     */
    override fun onClick(v: View) {
        val tag = v.tag
        // Ignores views that have no holder tag and holders that no longer have an adapter
        // position.
        if (tag !is SeldeNexViewHolder || tag.bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val id = v.id
        when (id) {
            R.id.block -> {
                blockChannel.tryEmit(Unit)
            }
            R.id.barcodeImage -> {
                refreshTriggerChannel.tryEmit(Unit)
            }
        }
    }

    /**
     * Bind value to the view (See also [SeldeNexViewHolder])
     */
    override protected fun bindViewHolder(holder: RecyclerView.ViewHolder, obj: Any?) {
        val seldeNex: Client? = obj as Client?
        val viewHolder = holder as SeldeNexViewHolder
        // The flag is read at bind time, so a change reaches the card only when it is bound again.
        val showBonuses = showBonusesFlag
        // A null client leaves all views unchanged.
        if (seldeNex != null) {
            // == TEXT ==
            val binding = viewHolder.viewBinding
            if (showBonuses) {
                binding.bonusesLayout.visibility = View.VISIBLE
                binding.bonuses.text = seldeNex.bonusesString
            } else {
                binding.bonusesLayout.visibility = View.GONE
            }

            val barcodeLayout: View = binding.barcodeImage
            val bindCardButton: View = binding.root
            val typeCardTextView: TextView = binding.cardType
            val barcodeLabelTextView: TextView = binding.barcodeLabel

            // Штрихкод скрыт, если есть сообщение или нет штрихкода
            barcodeLayout.visibility = if (seldeNex.message?.isNotEmpty() ?: false || seldeNex.barcode == null) View.GONE else View.VISIBLE
            barcodeLabelTextView.visibility = if (seldeNex.message?.isNotEmpty() ?: false || seldeNex.barcode == null) View.GONE else View.VISIBLE
            // A non-empty message takes priority over the barcode, and only the message text is
            // written.
            if (seldeNex.message?.isNotEmpty() ?: false) {
                binding.message.text = seldeNex.message
            } else if (seldeNex.barcode != null) {
                // Worked example: 00123456789 loses its leading zeros to become 123456789, then
                // its last digit to become 12345678, then is grouped from the right as 12 345 678.
                // If the barcode is all zeros, the lookahead keeps one zero.
                var barcodeText = seldeNex.barcode

                // Удаляем 0 в начале. Исключение: осталось 1 число
                barcodeText = Pattern.compile("^0+(?!$)").matcher(barcodeText!!).replaceFirst("")
                // Отрезаем CheckSum
                barcodeText = barcodeText.substring(0, barcodeText.length - 1)
                // Ставим пробелы через 3 знака, начиная справа
                val stringBuilder = StringBuilder()
                var counter = 0
                val chars: CharArray = barcodeText.toCharArray()

                // Walks from the last digit and inserts each one at the front, so the order is
                // kept. A space goes in after every third digit counted from the right.
                for (i in chars.indices.reversed()) {
                    stringBuilder.insert(0, chars[i])
                    if (++counter == 3) {
                        stringBuilder.insert(0, " ")
                        counter = 0
                    }
                }
                barcodeText = stringBuilder.toString()
                binding.barcodeLabel.text = barcodeText
                // The image comes from barcodeBitmap, not from the formatted text.
                binding.barcodeImage.setImageBitmap(seldeNex.barcodeBitmap)
            }
            val cardBorder: View = binding.cardBorder
            val cardType = seldeNex.cardType
            cardBorder.visibility = if ((cardType?.isNotEmpty() ?: false) || showBonuses) View.VISIBLE else View.GONE

            // == Text ==
            typeCardTextView.text = seldeNex.cardType
            val currentCardType = seldeNex.cardType
            typeCardTextView.visibility = if (currentCardType == null || currentCardType.isEmpty()) View.GONE else View.VISIBLE
            val bindTextView: TextView = binding.block
            val barcode = seldeNex.barcode
            // The button says block card when the barcode is non-empty and bind card otherwise.
            bindTextView.text = if (barcode != null && barcode.isNotEmpty()) bindCardButton.context.getString(R.string.text_block_card) else bindCardButton.context.getString(R.string.text_bind_card)
        }
    }
}
