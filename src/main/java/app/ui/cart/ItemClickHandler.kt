/*
 * Routes clicks on cart item views to a shared ItemSection. The clicked view's tag must be an
 * ItemViewHolder, which the section maps to an Item. The view id decides what happens: the handler
 * may change the item's quantityInCart and event, emit the item or a (view, value) pair on one of
 * the section's event streams, and rebind the holder's buttons. The whole dispatch holds the
 * section's monitor, so calls on the same section run one at a time.
 */
package app.ui.cart

import android.view.View
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Item

object ItemClickHandler {
    fun handleClick(section: ItemSection, v: View) {
        synchronized(section) {
            if (v.tag is ItemViewHolder) {
                val holder = v.tag as ItemViewHolder
                // Null when the section has no item for this holder, in which case the click is
                // ignored.
                val item = section.getItemAt(holder)
                if (item != null) {
                    when (v.id) {
                        R.id.minus -> {
                            // The decrement comes before the event is chosen, so going from 1 to 0
                            // gives REMOVE and going from 3 to 2 gives DEC.
                            item.quantityInCart--
                            if (item.quantityInCart == 0) {
                                item.event = Item.Event.REMOVE
                            } else {
                                item.event = Item.Event.DEC
                            }
                            section.getQuantityChangeEvents().tryEmit(item)
                            holder.bindButtons(item)
                        }
                        R.id.plus -> {
                            val availableCount = item.limitValue
                            // With limitValue 5 and quantityInCart 5, 6 > 5, so a limit event
                            // fires and the quantity stays 5; at 4 it becomes 5 with INC.
                            if (item.quantityInCart + 1 > availableCount) {
                                section.getLimitEvents().tryEmit(item)
                            } else {
                                item.quantityInCart++
                                item.event = Item.Event.INC
                                section.getQuantityChangeEvents().tryEmit(item)
                            }
                            holder.bindButtons(item)
                        }
                        R.id.buy -> {
                            // Sets the quantity to exactly 1, whatever it was before.
                            item.quantityInCart = 1
                            item.event = Item.Event.BUY
                            section.getQuantityChangeEvents().tryEmit(item)
                            holder.bindButtons(item)
                        }
                        R.id.notify -> {
                            section.getNoticeEvents().tryEmit(item)
                        }
                        R.id.favorite -> {
                            section.getFavoriteEvents().tryEmit(item)
                        }
                        // These ids are consumed with no event, so they never fall through to the
                        // other-events branch.
                        R.id.numberPicker, R.id.value -> {
                        }
                        R.id.expiration -> {
                            section.expirationEvents().tryEmit(
                                Pair(v, item.expirationDate)
                            )
                        }
                        R.id.ic_recipe -> {
                            // Both branches emit the clicked view; isSpecial only picks which
                            // string resource goes with it.
                            if (item.isSpecial) {
                                section.recipeEvents().tryEmit(
                                    Pair(v, v.context.getString(R.string.text_recipe_special_short))
                                )
                            } else {
                                section.recipeEvents().tryEmit(
                                    Pair(v, v.context.getString(R.string.text_recipe))
                                )
                            }
                        }
                        else -> {
                            section.getOtherEvents().tryEmit(item)
                        }
                    }
                }
            }
        }
    }
}
