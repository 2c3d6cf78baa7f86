package ui.order_details

import android.content.Context

/** The order's promo row. */
class PromoAdapter(private val context: Context) : OrderTextRow()
