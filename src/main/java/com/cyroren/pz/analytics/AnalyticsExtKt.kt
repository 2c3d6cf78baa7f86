/*
 * Converts an Item to AppMetrica e-commerce objects priced in RUB, for the cart and product-card
 * events in AnUtils. toCartItem wraps toProduct and adds the line total, the quantity and the
 * screen the action came from. toProduct fills only the fields the item actually has.
 */
package com.cyroren.pz.analytics

import app.ui.UiUtils.Companion.roundToCents
import com.cyroren.pz.valueobject.Item
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceReferrer
import com.yandex.metrica.ecommerce.ECommerceScreen

fun Item.toCartItem(screenName: String?): ECommerceCartItem {
    // The price is the line total: a price of 99.5 with quantityInCart 2 gives 199.0, passed
    // through roundToCents.
    return ECommerceCartItem(
        this.toProduct(),
        ECommercePrice(ECommerceAmount(roundToCents(this.price * this.quantityInCart), "RUB")),
        quantityInCart.toDouble()
    ).apply {
        val referrer = ECommerceReferrer()
        val screen = ECommerceScreen()
        screen.setName(screenName)
        referrer.setScreen(screen)
        // The screen name reaches the event only through this referrer, and a screen object is
        // attached even when screenName is null.
        setReferrer(referrer)
    }
}

fun Item.toProduct(): ECommerceProduct {
    return ECommerceProduct(this.id.toString()).apply {
        setName(this@toProduct.name)
        // A price of zero or less leaves the actual price unset rather than reporting 0 RUB.
        if (price > 0) {
            setActualPrice(
                ECommercePrice(
                    ECommerceAmount(
                        roundToCents(price),
                        "RUB"
                    )
                )
            )
        }
        // The original price is set only when a crossed-out price exists.
        priceCrossed?.let { oldPrice ->
            setOriginalPrice(ECommercePrice(ECommerceAmount(roundToCents(oldPrice.toDouble()), "RUB")))
        }

        setPromocodes(promos)

        // "Дополнительные поля"
        val _payload: MutableMap<String, String> = mutableMapOf()

        // "available_all"
        this@toProduct.storesQuantity.let {
            // Counts of zero are left out, so the payload can end up empty.
            if (it > 0) {
                _payload["available_all"] = it.toString() // String; количество аптек
            }
        }

        // "available_favorite"
        this@toProduct.favoriteStoresQuantity.let {
            if (it > 0) {
                _payload["available_favorite"] = it.toString() // String; количество избранных аптек
            }
        }

        // "list_id"
        this@toProduct.anList?.listId?.let {
            // List fields are added only when anList and the field itself are both non-null.
            _payload["list_id"] = it // String; id подборки
        }

        // "list_title"
        this@toProduct.anList?.listName?.let {
            _payload["list_title"] = it // String; название подборки
        }

        setPayload(_payload)

    }
}
