package events

import com.cyroren.pz.analytics.AnUtils

/** The app's named analytics events (the constants its screens log). */
enum class AnalyticsEvent {
    ACTIVATE_NUMBER_DONE,
    AUTH_CONFIRM,
    BONUS_BIND_CARD,
    BONUS_CHECK_CARD,
    CATALOGUE_GROUP,
    CHECKOUT_CLOSED,
    CHECKOUT_EXIT,
    CODE_CONFIRM,
    MY_SUBSCRIPTION_VIEW,
    ORDER_DELIVERY,
    ORDER_FROM_DELIVERY,
    ORDER_FROM_PICKUP,
    ORDER_OPENED,
    ORDER_PICKUP,
    ORDER_SUBMIT,
    PICKUP_CHECKOUT,
    PICKUP_ORDER_CONFIRM,
    PROFILE_EDIT_CLOSE,
    PROFILE_EDIT_SAVE,
    REQUEST_RATE_CLICK,
    SHARE,
    SPECIAL_CLICK,
    TOOLBAR_NOTIFICATION_HISTORY,
}

/** Logs the event to Firebase under its constant's name. */
fun AnUtils.logEvent(event: AnalyticsEvent) = logFirebaseEvent(event.name)
