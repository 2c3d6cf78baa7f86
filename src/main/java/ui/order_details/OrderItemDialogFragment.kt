/*
 * Shows one OrderItem in a bottom sheet. newInstance stores the item in the arguments, and
 * onViewCreated reads it back to fill the image, name, brand, quantity-price line, total and promo
 * code. Modified quantity, price or amount replace the originals and turn the price rows red. A
 * tap on the button emits the item on clickEvents.
 */
package ui.order_details

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.storage.AppUtils.Companion.appendText
import app.storage.AppUtils.Companion.buildText
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.databinding.OrderItemDialogBinding
import com.cyroren.pz.valueobject.OrderItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.MutableSharedFlow

class OrderItemDialogFragment : BottomSheetDialogFragment() {

    private val viewBinding by viewBinding(OrderItemDialogBinding::bind)
    val clickEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.order_item_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // If the argument is missing or is not an OrderItem, the sheet dismisses and returns
        // before binding anything.
        val item = (requireArguments().getParcelable<Parcelable>(ARG_ITEM) as? OrderItem) ?: let {
            dismiss()
            return
        }
        val root = binding.rootLayout
        val close = binding.close
        val name = binding.name
        val brand = binding.brand
        val price = binding.amount
        val ph = binding.quantityPrice
        val promo = binding.promo
        val imageView = binding.image
        val separator = binding.stroke

        close.setOnClickListener { dismiss() }

        // clickEvents has one spare buffer slot and uses tryEmit. A tap made while that slot is
        // still full is dropped.
        binding.button.setOnClickListener { clickEvents.tryEmit(item) }

        imageView.load(item.imageUrl) {
            placeholder(R.drawable.placeholder_card)
            error(R.drawable.placeholder_card)
        }
        name.text = item.name
        brand.text = item.brandName

        // Each modified value falls back to the original when it is null. For example, with
        // modQuantity null, quantity 3, modPrice null and price 100, the else branch below formats
        // 3 and 100. modAmount is converted to Double to match amount.
        val modPrice = item.modPrice ?: item.price
        val modQuantity = item.modQuantity ?: item.quantity
        val modAmount = item.modAmount?.toDouble() ?: item.amount

        // The zero check comes first, so a modified quantity of 0 gets the zero text. Otherwise a
        // non-null modQuantity uses the mod format with the new quantity, the price and the
        // original quantity, such as 1 against 3.
        when {
            modQuantity == 0 -> {
                ph.text = ph.resources.getString(R.string.format_zero_quantity_price_amount)
            }
            item.modQuantity != null -> {
                ph.text = root.resources.getString(
                    R.string.format_mod_quantity_price, item.modQuantity, modPrice, item.quantity
                )
            }
            else -> {
                ph.text = root.resources.getString(
                    R.string.format_quantity_price, modQuantity, modPrice
                )
            }
        }

        // A non-null value in any one of the three modified fields turns the price, the quantity
        // line and the separator red. Otherwise they are black, with a grey separator.
        if (item.modQuantity == null && item.modPrice == null && item.modAmount == null) {
            price.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_text_color))
            ph.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_text_color))
            separator.setColor(ContextCompat.getColor(requireContext(), R.color.grey_text_color))
        } else {
            price.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_text_color))
            ph.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_text_color))
            separator.setColor(ContextCompat.getColor(requireContext(), R.color.red_text_color))
        }

        price.text = root.context.getString(R.string.format_price, modAmount)
        // A null promo hides only the promo row and leaves the price rows untouched. A promo with
        // a secureCode shows the code and all price rows. A promo without a code hides all four
        // rows.
        when {
            item.promo == null -> {
                promo.isGone = true
            }
            item.promo?.secureCode != null -> {
                promo.text = buildText { appendText(item.promo?.secureCode.orEmpty()) }
                promo.isVisible = true
                price.isVisible = true
                separator.isVisible = true
                ph.isVisible = true
            }
            else -> {
                promo.isGone = true
                price.isGone = true
                separator.isGone = true
                ph.isGone = true
            }
        }
    }

    companion object {

        const val ARG_ITEM = "arg_item"

        /**
         * onViewCreated looks the item up under ARG_ITEM. A fragment created without arguments
         * makes requireArguments throw.
         */
        fun newInstance(item: OrderItem): OrderItemDialogFragment {
            val fragment = OrderItemDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_ITEM, item)
            fragment.arguments = args
            return fragment
        }
    }
}
