/*
 * Writes an Order to an Android Parcel and reads it back through Order.CREATOR under Robolectric,
 * which supplies Parcel. It does this once with every optional part filled and once with them
 * null. Each time it requires the read-back order to equal the one written.
 */
package com.cyroren.pz.valueobject

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderParcelTest {

    /**
     * Shared by both orders, so only the Order's own optional parts differ between the two runs.
     */
    private val status = OrderStatus("Собран", "#00AA00", "Можно забирать", 1700000000L, null, null,
        true, false, true, true, false, false, null)

    /**
     * true fills store, amounts, payment, promo e-mail, address, version, token fields and two
     * items (one mostly null, one full) and sets isDeleted; false leaves them null.
     */
    private fun order(optional: Boolean) = Order(
        id = 41L,
        displayNumber = "A-41",
        store = if (optional) OrderStore(7L, "ул. Ленина, 1", "Аптека", null, "+7 000", "9-21", true, 55.75, 37.61) else null,
        status = status,
        totalAmount = 640.5,
        modTotalAmount = if (optional) 600.0 else null,
        deliveryCost = if (optional) 99.0 else null,
        paymentType = if (optional) "card" else null,
        promoEmail = if (optional) PromoEmail("a@b.c", "чек") else null,
        formUrl = null,
        deliveryAddress = if (optional) "дом" else null,
        sort = 3,
        version = if (optional) 12L else null,
        isDeleted = optional,
        items = if (optional) listOf(
            OrderItem(41L, 5L, "Бинт", null, "Перевязка", null, 2, null, 100.0, null, 200.0, null, null, null, null),
            OrderItem(41L, 6L, "Йод", "Б", null, "i.png", 1, 1, 440.5, 400.0, 440.5, 400.0, null, "ok", null),
        ) else null,
        shareLink = null,
        sbolbankInvoiceId = if (optional) "inv" else null,
        merchantLogin = null,
        apiKey = if (optional) "key" else null,
    )

    @Test
    fun anOrderComesBackFromItsParcelWithAndWithoutItsOptionalParts() {
        for (sent in listOf(order(optional = true), order(optional = false))) {
            val parcel = Parcel.obtain()
            sent.writeToParcel(parcel, 0)
            // Rewinds to the start, so that reading begins where writing began rather than after
            // the written data.
            parcel.setDataPosition(0)
            assertEquals(sent, Order.CREATOR.createFromParcel(parcel))
            // Returns the parcel to the pool before the next case obtains a new one.
            parcel.recycle()
        }
    }
}
