/*
 * Picks the helper hint for the payment screen from the current card list, BNPL plan, merchant
 * info and stored screen. buildHints splits on whether the stored screen is HelpersState. If it
 * isn't, the hints cover low funds, BNPL or the merchant's binding text. If it is, they depend on
 * the enabled helpers and the promo banner list. The amount helpers compare the chosen card's
 * balance with the order amount, and isBnplAvailable compares the largest card balance with the
 * first BNPL payment. Every check reads the flows' current value on each call, so each result
 * reflects the state at that moment.
 */
package app.payment

import app.chat.util.MessagingUtils
import app.payment.MessageSender
import spay.sdk.api.SPayHelpers

class PaymentHintsBuilder(
    private val context: ConfigSet,
    private val dataContract: SPayDataContract,
    private val storage: SPayStorage,
    val sdkState: Listener,
) {

    /**
     * These flows are never collected here; only their .value is read when a method runs.
     */
    private val cardListFlow = (dataContract as PaymentSdkConfig).listOfCards
    private val bnplPlanFlow = (dataContract as PaymentSdkConfig).paymentPlanBnpl
    private val merchantInfoState = (dataContract as PaymentSdkConfig).merchantInfo

    // Adds at most one hint: the first condition that matches wins.
    fun buildHints(): List<HintHelperItem> {
        val hintList = mutableSetOf<HintHelperItem>()
        // Splits the branches below into two groups: those for other screens and those for the
        // helpers screen.
        val safe = (storage as SPayStorageImpl).currentState().screen is HelpersState
        // Empty when the screen isn't HelpersState or has no promo info, so the banner branches
        // then fail their size checks.
        val helper = ((storage as SPayStorageImpl).currentState().screen as? HelpersState)?.promoInfo?.bannerList() ?: listOf()
        val enabledOrder = (dataContract as PaymentSdkConfig).helpers

        when {

            // isAmountInsufficient counts equality as insufficient, so a card holding 500 for a
            // 500 order gets this priority 1 hint when BNPL isn't available.
            !safe && isAmountInsufficient() && !isBnplAvailable() -> {
                hintList += HintHelperItem(
                    1,
                    MessageSender.fromResource(spay.sdk.R.string.spay_helper_hint_not_enough_money),
                )
            }

            // Needs a non-zero card balance, BNPL affordable, and the BNPL tag enabled by the
            // system but not by the user.
            !safe && getSelectedCardAmount() != 0L && isAmountInsufficient() && isBnplAvailable() &&
                    MessagingUtils.isTagEnabled(context, ConfigKey.BNPL, PaymentAuthMode.BY_SYSTEM) &&
                    !MessagingUtils.isTagEnabled(context, ConfigKey.BNPL, PaymentAuthMode.BY_USER) -> {
                hintList += HintHelperItem(
                    2,
                    MessageSender.fromResource(spay.sdk.R.string.spay_helper_hint_not_enough_money_but_enough_to_pay_BNPL),
                )
            }

            // Shows the merchant's binding text with priority 0, or an empty text if the merchant
            // gave none.
            !safe && getSelectedCardAmount() != 0L && merchantInfoState.value?.bindingIsNeeded == true -> {
                val hint = merchantInfoState.value?.bindingSafeText ?: ""
                hintList += HintHelperItem(0, PlainText(hint))
            }

            // The promo hint is added only if the card list has one. When it is null the list
            // stays empty, because this branch has already matched and later branches are not
            // tried.
            safe && isAmountInsufficient() && !isBnplAvailable() &&
                    enabledOrder.contains(SPayHelpers.CREDIT_CARD) &&
                    enabledOrder.contains(SPayHelpers.SBP) -> {
                cardListFlow.value?.promoInfo?.hint?.let {
                    hintList += HintHelperItem(1, PlainText(it))
                }
            }

            // Only SBP is enabled among the two, so the hint points to a transfer.
            safe && getSelectedCardAmount() != 0L && isAmountInsufficient() && !isBnplAvailable() &&
                    !enabledOrder.contains(SPayHelpers.CREDIT_CARD) &&
                    enabledOrder.contains(SPayHelpers.SBP) -> {
                hintList += HintHelperItem(
                    2,
                    MessageSender.fromResource(spay.sdk.R.string.spay_helper_hint_not_enough_money_transfer),
                )
            }

            // Only the credit card helper is enabled, so the hint points to it.
            safe && getSelectedCardAmount() != 0L && isAmountInsufficient() && !isBnplAvailable() &&
                    enabledOrder.contains(SPayHelpers.CREDIT_CARD) &&
                    !enabledOrder.contains(SPayHelpers.SBP) -> {
                hintList += HintHelperItem(
                    2,
                    MessageSender.fromResource(spay.sdk.R.string.spay_helper_hint_not_enough_money_credit_card),
                )
            }

            // A single banner with a hint: a BNPL banner uses the resource text instead of its own
            // hint.
            safe && helper.size == 1 && helper.first().hint != null -> {
                val data = helper.first()
                hintList += HintHelperItem(
                    3,
                    if (data.type == SPayHelpers.BNPL.tag) {
                        MessageSender.fromResource(spay.sdk.R.string.spay_bnpl_helper_text)
                    } else {
                        PlainText(data.hint!!)
                    },
                )
            }

            // Only BNPL, credit card and SBP banners count. Three banners with one BNPL and two of
            // other types match nothing.
            safe && helper.size > 1 &&
                    helper
                        .filter {
                            it.type == SPayHelpers.BNPL.tag ||
                                    it.type == SPayHelpers.CREDIT_CARD.tag ||
                                    it.type == SPayHelpers.SBP.tag
                        }
                        .size >= 2 -> {
                hintList += HintHelperItem(
                    3,
                    MessageSender.fromResource(spay.sdk.R.string.spay_all_helpers_text),
                )
            }
        }

        // Sorted by ascending priority; with at most one entry, the order does not change.
        return hintList.sortedBy { it.priority }
    }

    /**
     * Tools with no amount count as 0. For example, balances 300 and 800 against a first BNPL
     * payment of 500 pass the amount check, so the system BNPL tag decides.
     */
    fun isBnplAvailable(): Boolean {
        if (cardListFlow.value?.paymentToolInfo?.toolList.isNullOrEmpty()) return false

        val max = cardListFlow.value?.paymentToolInfo?.toolList?.maxOf { it.amountData?.amount ?: 0L } ?: 0L
        val payment = bnplPlanFlow.value?.graphBnpl?.payments?.get(0)?.amount ?: 0L

        // A missing plan gives false even when the payment defaulted to 0.
        if (max < payment || bnplPlanFlow.value == null) return false

        return MessagingUtils.isTagEnabled(context, ConfigKey.BNPL, PaymentAuthMode.BY_SYSTEM)
    }

    /**
     * False with no tools; otherwise true when the chosen balance is at or below the order amount.
     */
    fun isAmountInsufficient(): Boolean {
        val cardList = cardListFlow.value
        return cardList?.paymentToolInfo?.toolList?.isNotEmpty() == true &&
                getSelectedCardAmount() <= getOrderAmount()
    }

    /**
     * A missing order amount gives 0, and isBindingNeeded relies on that 0.
     */
    fun getOrderAmount(): Long =
        cardListFlow.value?.orderInfo?.orderAmount?.amount?.toLong() ?: 0L

    // Selected card first, then the priority card, then the first card in the list.
    fun getSelectedCardAmount(): Long {
        var amount = (storage as SPayStorageImpl).currentState().selectedTool?.amountData?.amount
        if (amount == null) {
            amount = cardListFlow.value?.paymentToolInfo?.toolList?.firstOrNull { it.priorityCard }?.amountData?.amount
            if (amount == null) {
                // Falls back to 0 when the list is missing or empty.
                amount = cardListFlow.value?.paymentToolInfo?.toolList?.firstOrNull()?.amountData?.amount ?: 0L
            }
        }
        return amount
    }

    /**
     * True only for a zero order amount on a merchant that flags binding as needed.
     */
    fun isBindingNeeded(): Boolean =
        getOrderAmount() == 0L && merchantInfoState.value?.bindingIsNeeded == true
}
