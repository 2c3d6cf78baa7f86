/*
 * Sends analytics to Yandex AppMetrica and Firebase from one shared object. The two lateinit
 * reporters must be assigned before any method that uses them is called, or Kotlin throws
 * UninitializedPropertyAccessException. The plain event methods and trackEvent use those
 * reporters. The cart and product-card methods instead fetch a reporter from YandexMetrica on each
 * call and convert an Item with the extension functions toCartItem and toProduct.
 */
package com.cyroren.pz.analytics

import android.content.Context
import android.os.Bundle
import com.cyroren.pz.valueobject.Item
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.IReporter
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceScreen
import app.ui4.UiElement
import java.util.Hashtable

/**
 * Утилитный класс для логирования аналитических событий
 */
object AnUtils {
    // Аналитика Yandex
    lateinit var yandexReporter: IReporter
    // Аналитика Firebase
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun logFirebaseEvent(
        eventName: String,
    ) {
        // Passing null sends the event with no parameters.
        firebaseAnalytics.logEvent(eventName, null)
    }

    /**
     * A screen view: the screen's name goes to Firebase as an event, the way the screens'
     * onResume log theirs with logFirebaseEvent.
     */
    fun trackScreen(screenName: String) {
        logFirebaseEvent(screenName)
    }

    fun reportYandexEvent(
        eventName: String,
        eventParams: Map<String, Any?>
    ) {
        yandexReporter.reportEvent(eventName, eventParams)
    }

    fun addCartItem(context: Context, item: Item, screenName: String?) {
        val ecCartItem = item.toCartItem(screenName)
        val event: ECommerceEvent = ECommerceEvent.addCartItemEvent(ecCartItem)
        // The reporter is looked up on each call rather than taken from yandexReporter, so these
        // e-commerce methods need only a Context.
        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportECommerce(event)
    }

    fun removeCartItem(context: Context, item: Item, screenName: String?) {
        val ecCartItem = item.toCartItem(screenName)
        val event: ECommerceEvent = ECommerceEvent.removeCartItemEvent(ecCartItem)
        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportECommerce(event)
    }


    fun showProductCard(context: Context, item: Item, screenName: String?) {
        val ecProduct = item.toProduct()
        val screen = ECommerceScreen()
        screen.setName(screenName)
        val event: ECommerceEvent =
            ECommerceEvent.showProductCardEvent(ecProduct, screen)
        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY").reportECommerce(event)
    }


    /**
     * Track events from [UiElement]
     */
    @JvmStatic
    fun trackEvent(event: UiElement) {
        // One UiElement becomes the same event in both backends: the Hashtable feeds Yandex and
        // the Bundle feeds Firebase, with matching keys.
        val eventName: String = event.key
        val paramsY: Hashtable<String, Any> = Hashtable()
        val paramsF = Bundle()
        val category = event.category
        paramsY.put("category", category)
        paramsF.putString("category", category)
        val label = event.kind
        // label and value are added only when present, so an element with no kind and no count
        // reports just its category.
        if (label != null) {
            paramsY.put("label", label)
            paramsF.putString("label", label)
        }
        val value = event.count
        if (value != null) {
            // Converted to Int so both backends carry the same number.
            val intValue = value.toInt()
            paramsY.put("value", intValue)
            paramsF.putInt("value", intValue)
        }
        yandexReporter.reportEvent(eventName, paramsY)
        firebaseAnalytics.logEvent(eventName, paramsF)
    }
}
