/*
 * Builds fixed-shape AppMetrica events for map, profile, checkout and search actions and sends
 * each one through AnUtils.reportYandexEvent, so AnUtils.yandexReporter must already be set. Every
 * map splits the event name into Process, Action, Object and Object description, then adds the
 * caller's values. Null arguments are sent as null values, not dropped. The JvmName sets the
 * facade class name CustomEventsKt that Java callers use.
 */
@file:JvmName("CustomEventsKt")

package com.cyroren.pz.analytics

/**
 * screen_type is fixed to checkout here, while the other map events take it as an argument.
 */
fun logMapFilterPos(filterHeader: String?, filterContent: String?) =
    AnUtils.reportYandexEvent("map_filter_checkbox_pos", mapOf(
        "Process" to "map",
        "Action" to "filter",
        "Object" to "checkbox",
        "Object description" to "pos",
        "filter_header" to filterHeader,
        "filter_content" to filterContent,
        "screen_type" to "checkout"
    ))

fun logMapChoosePosDisplay(radioName: String?, screenType: String?) =
    AnUtils.reportYandexEvent("map_choose_radio_pos_display", mapOf(
        "Process" to "map",
        "Action" to "choose",
        "Object" to "radio",
        "Object description" to "pos_display",
        "radio_name" to radioName,
        "screen_type" to screenType
    ))

fun logMapShowScreenMap(screenType: String?) =
    AnUtils.reportYandexEvent("map_show_screen_map", mapOf(
        "Process" to "map",
        "Action" to "show",
        "Object" to "screen",
        "Object description" to "map",
        "screen_type" to screenType
    ))

/**
 * quantity is sent as a string, and the key pos_adress is spelled as it stands, so reports must
 * query that exact key.
 */
fun logMapMarkPosAsFavorite(quantity: Int, posAddress: String, screenType: String?) =
    AnUtils.reportYandexEvent("map_mark_card_pos_as_favorite", mapOf(
        "Process" to "map",
        "Action" to "mark",
        "Object" to "card",
        "Object description" to "pos_as_favorite",
        "pos_adress" to posAddress,
        "screen_type" to screenType,
        "quantity" to quantity.toString()
    ))

fun logMapTapSearchBarPos(screenType: String?) =
    AnUtils.reportYandexEvent("map_tap_search_bar_pos", mapOf(
        "Process" to "map",
        "Action" to "tap",
        "Object" to "search_bar",
        "Object description" to "pos",
        "screen_type" to screenType
    ))

/**
 * A mutable map lets error_desc be added afterwards. If isSuccess is false and errorDesc is
 * timeout, the event has status error and error_desc timeout, while a success drops any errorDesc.
 */
fun logProfileResponse(errorDesc: String?, isSuccess: Boolean) =
    AnUtils.reportYandexEvent("profile_response_result_authorisation", mutableMapOf(
        "Process" to "profile",
        "Action" to "response",
        "Object" to "result",
        "Object description" to "authorisation",
        "status" to if (isSuccess) "success" else "error"
    ).also { mutableMap ->
        if (!isSuccess && errorDesc != null) {
            mutableMap["error_desc"] = errorDesc
        }
    })

fun logProfileTapLogin(screen: String?) =
    AnUtils.reportYandexEvent("profile_tap_button_login", mapOf(
        "Process" to "profile",
        "Action" to "tap",
        "Object" to "button",
        "Object description" to "login",
        "screen" to screen
    ))

/**
 * The value key here is chosen_method, whereas logCheckoutChangeReceivingMethod uses method for
 * the same kind of value.
 */
fun logCheckoutChooseReceivingMethod(chosenMethod: String?) =
    AnUtils.reportYandexEvent("checkout_choose_radio_receiving_method", mapOf(
        "Process" to "checkout",
        "Action" to "choose",
        "Object" to "radio",
        "Object description" to "receiving_method",
        "chosen_method" to chosenMethod
    ))

fun logCheckoutChangeReceivingMethod(method: String?) =
    AnUtils.reportYandexEvent("checkout_change_order_detail_receiving_method", mapOf(
        "Process" to "checkout",
        "Action" to "change",
        "Object" to "order_detail",
        "Object description" to "receiving_method",
        "method" to method
    ))

/**
 * Same shape as logProfileTapLogin, but under the search process, with the value under the key
 * screen.
 */
fun logSearchTapSearchBarGoods(screen: String?) =
    AnUtils.reportYandexEvent("search_tap_search_bar_goods", mapOf(
        "Process" to "search",
        "Action" to "tap",
        "Object" to "search_bar",
        "Object description" to "goods",
        "screen" to screen
    ))
