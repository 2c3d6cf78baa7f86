/*
 * Cart quantity control: only an add button shows while the quantity is zero, and a plus, count
 * and minus group shows once it is above zero. init reads sizes and icons from attributes,
 * inflates the layout on first binding access, wires both buttons to CartButtonClickListener and
 * draws the starting state. updateUi picks the state from quantity, and setIconsForState resizes
 * the three views and re-anchors the add button. Callers change the count through setCartCount,
 * which clamps the value and redraws.
 */
package com.cyroren.pz.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.getDrawableOrThrow
import binding2.ShopperViewBinding
import app.decoration.CartButtonClickListener
import app.decoration.ItemDecorationSource as ShopperListener
import decoration.ShopperState
import util.lazyFast
import com.cyroren.pz.R

class ShopperView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_QUANTITY = 0
    }

    //region public
    var shopperListener: ShopperListener? = null
    /**
     * Writing this directly does not redraw; call updateUi or use setCartCount.
     */
    var quantity: Int = DEFAULT_QUANTITY
    //endregion

    //region private
    private val binding: Lazy<ShopperViewBinding> =
        lazyFast { ShopperViewBinding.inflate(LayoutInflater.from(context), this, true) }
    private val iconSize: Int
    private val countWidth: Int
    private val buyIcon: Drawable
    private val plusIcon: Drawable
    private val minusIcon: Drawable
    //endregion

    //region Lifecycle
    init {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height)).run {
            recycle()
        }
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ShopperView, 0, 0)
        // Attributes are read by raw index into R.styleable.ShopperView; an unset size gives 0,
        // which makes the buttons zero-sized.
        iconSize = attributes.getDimensionPixelSize(5, 0)
        countWidth = attributes.getDimensionPixelSize(4, 0)

        // getDrawableOrThrow throws IllegalArgumentException when the attribute is unset, which
        // falls back to the bundled icon; the !! throws if that fallback comes back null.
        buyIcon = try {
            attributes.getDrawableOrThrow(0)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getDrawable(context, R.drawable.ic_buy)!!
        }

        plusIcon = try {
            attributes.getDrawableOrThrow(2)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getDrawable(context, R.drawable.ic_plus)!!
        }

        minusIcon = try {
            attributes.getDrawableOrThrow(1)
        } catch (e: IllegalArgumentException) {
            ContextCompat.getDrawable(context, R.drawable.ic_minus)!!
        }

        // Recycled only after all five reads, since the array must not be used afterward.
        attributes.recycle()

        // First access to the lazy binding inflates the layout into this view, so this must run
        // before updateUi. The two listeners differ only by the number passed with this view.
        binding.value.run {
            add.setOnClickListener(CartButtonClickListener(this@ShopperView, 0))
            remove.setOnClickListener(CartButtonClickListener(this@ShopperView, 1))
        }

        updateUi()
    }
    //endregion

    //region private
    private fun getBinding(): ShopperViewBinding {
        return binding.value
    }

    /**
     * Layout params are changed before cloning the ConstraintSet because clone copies each child's
     * size and applyTo writes it back; cloning first would restore the old sizes.
     */
    private fun setIconsForState(state: ShopperState) {
        getBinding().run {
            when (state) {
                // ADD: minus shrinks to 0×0, add and count become iconSize squares, and add's end
                // snaps to the parent's end.
                ShopperState.ADD -> {
                    add.setImageDrawable(buyIcon)
                    var addLayoutParams = add.layoutParams as LayoutParams
                    addLayoutParams.width = iconSize
                    addLayoutParams.height = iconSize
                    add.layoutParams = addLayoutParams

                    var removeLayoutParams = remove.layoutParams as LayoutParams
                    removeLayoutParams.width = 0
                    removeLayoutParams.height = 0
                    remove.layoutParams = removeLayoutParams

                    var countLayoutParams = count.layoutParams as LayoutParams
                    countLayoutParams.width = iconSize
                    countLayoutParams.height = iconSize
                    count.layoutParams = countLayoutParams

                    val set = ConstraintSet()
                    set.clone(container)
                    set.connect(
                        R.id.add,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        0
                    )
                    set.applyTo(container)
                }
                // CHANGE: both buttons are iconSize squares, count is countWidth wide, and add's
                // end aligns with count's end.
                ShopperState.CHANGE -> {
                    add.setImageDrawable(plusIcon)
                    remove.setImageDrawable(minusIcon)
                    var addLayoutParams = add.layoutParams as LayoutParams
                    addLayoutParams.width = iconSize
                    addLayoutParams.height = iconSize
                    add.layoutParams = addLayoutParams

                    var removeLayoutParams = remove.layoutParams as LayoutParams
                    removeLayoutParams.width = iconSize
                    removeLayoutParams.height = iconSize
                    remove.layoutParams = removeLayoutParams

                    var countLayoutParams = count.layoutParams as LayoutParams
                    countLayoutParams.width = countWidth
                    countLayoutParams.height = iconSize
                    count.layoutParams = countLayoutParams

                    val set = ConstraintSet()
                    set.clone(container)
                    set.connect(
                        R.id.add,
                        ConstraintSet.END,
                        R.id.count,
                        ConstraintSet.END,
                        0
                    )
                    set.applyTo(container)
                }
            }
        }
    }
    //endregion

    //region API
    fun updateUi() {
        getBinding().run {
            count.text = quantity.toString()
            // For example, quantity 3 shows "3" and the minus button and selects CHANGE; quantity
            // 0 hides both and selects ADD.
            count.visibility = if (quantity > 0) View.VISIBLE else View.GONE
            remove.visibility = if (quantity > 0) View.VISIBLE else View.GONE

            if (quantity > 0) {
                setIconsForState(ShopperState.CHANGE)
            } else {
                setIconsForState(ShopperState.ADD)
            }
        }
    }

    fun setCartCount(cartCount: Int) {
        // Equal values skip the redraw; a negative count is stored as 0, so -2 while quantity is 0
        // still passes this check and redraws once.
        if (cartCount == quantity) return
        quantity = if (cartCount >= 0) cartCount else 0
        updateUi()
    }
    //endregion
}
