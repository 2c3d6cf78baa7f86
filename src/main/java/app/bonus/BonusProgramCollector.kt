/*
 * Wires the bonus program screen's views to its view model: button clicks start navigation,
 * dialing, web pages or a card refresh, and the view model's flows drive visibility and dialogs.
 * collectAll launches every collector into the given scope and returns at once, so each one runs
 * until that scope is cancelled. The bind button and the refresh results form one loop: a click
 * emits refreshSignal, and the view model turns that into the refreshes stream handled at the end.
 */
package app.bonus

import android.content.Intent
import android.net.Uri
import android.view.View
import app.card.CheckCardFragment as CheckCardDialog
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.web.WebActivity
import com.cyroren.pz.valueobject.Resource
import events.AnalyticsEvent
import events.logEvent
import app.ui2.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.UiUtils.Companion.showErrorDialogWithCallback
import app.ui.throttleFirst
import app.ui.clicks

/**
 * Holds no state of its own and reads the binding and view model through the fragment, so it must
 * be used only while the fragment's view exists.
 */
internal class BonusProgramCollector(private val fragment: BonusProgramFragment) {

    /**
     * Called on every STARTED cycle with a fresh scope, so the old collectors are cancelled before
     * the new ones are launched.
     */
    suspend fun collectAll(scope: CoroutineScope) {
        val b = fragment.viewBinding
        // throttleFirst drops repeated taps, so a double tap opens the dialog only once.
        b.checkCardButton.clicks().throttleFirst().onEach {
            AnUtils.logEvent(AnalyticsEvent.BONUS_CHECK_CARD)
            fragment.navigate(CheckCardDialog())
        }.launchIn(scope)
        // tryEmit does not suspend. If the one-slot buffer is full the tap is dropped, and it
        // reaches refreshes only while that flow is being collected.
        b.bindCardButton.clicks().throttleFirst().onEach {
            AnUtils.logEvent(AnalyticsEvent.BONUS_BIND_CARD)
            fragment.viewModel.refreshSignal.tryEmit(Unit)
        }.launchIn(scope)
        // The phone is read again on the click because the button may still be enabled from an
        // earlier state. A null or empty phone makes the tap do nothing.
        b.callButton.clicks().onEach {
            val phone = fragment.viewModel.regionsState.value?.phone
            if (!phone.isNullOrEmpty()) fragment.startActivity(
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:" + phone)
            }
        ) }.launchIn(scope)
        b.rulesButton.clicks().onEach {
            WebActivity.start(6, fragment.requireContext()) }.launchIn(scope)
        b.participatingStores.clicks().onEach { AppHelper.startWebPageWithUrl(fragment.requireContext(),
            "https://pharmacy.example/files/aptekibonus.php",
            fragment.getString(R.string.text_participating_stores)) }.launchIn(scope)
        b.notParticipatingStores.clicks().onEach { AppHelper.startWebPageWithUrl(fragment.requireContext(),
            "https://pharmacy.example/files/nobonus.php",
            fragment.getString(R.string.text_not_participating_stores)) }.launchIn(scope)
        b.notParticipatingItems.clicks().onEach { AppHelper.startWebPageWithUrl(fragment.requireContext(),
            "https://pharmacy.example/files/tovarynobonus.php",
            fragment.getString(R.string.text_not_participating_items)) }.launchIn(scope)
        // regionsState starts as null, so the call button starts disabled and the phone text
        // hidden until a store with a phone arrives. For example, a phone value is shown through
        // the format_help_phone string.
        fragment.viewModel.regionsState.onEach { state -> val phone = state?.phone
            b.callButton.isEnabled = !phone.isNullOrEmpty()
            if (!phone.isNullOrEmpty()) {
            b.phone.text = fragment.getString(R.string.format_help_phone, phone)
            b.phone.visibility = View.VISIBLE } else { b.phone.visibility = View.GONE }
        }.launchIn(scope)
        // The bonus block is only shown while the client has no card barcode.
        fragment.viewModel.clientState.onEach { state -> b.bonusesLayout.visibility =
            if (state?.data?.barcode.isNullOrEmpty()) View.VISIBLE else View.GONE }.launchIn(scope)
        // Each refresh result changes the controls. While loading, both card buttons are hidden
        // but keep their space (INVISIBLE) and the progress bar shows. Otherwise the buttons
        // return and the progress bar is removed (GONE).
        fragment.viewModel.refreshes.onEach { resource ->
            val loading = resource.isLoading
            b.checkCardButton.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            b.bindCardButton.visibility = if (!loading) View.VISIBLE else View.INVISIBLE
            b.progress.visibility = if (loading) View.VISIBLE else View.GONE
            // SUCCESS hands off to the fragment. ERROR shows a dialog only when an error object is
            // present, so an error without one shows nothing.
            when(resource.status) {
                Resource.Status.SUCCESS -> fragment.onCardBound()
                Resource.Status.ERROR -> resource.error?.let {
                    showErrorDialogWithCallback(it, fragment.requireContext()) }
                Resource.Status.LOADING -> {}
            } }.launchIn(scope)
    }
}
