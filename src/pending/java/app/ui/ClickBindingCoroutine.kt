/*
 * Turns clicks on a view into Unit values for a producer scope. Each mode installs its own
 * UnitSendClickListener first, because awaitClose then suspends until the channel closes and only
 * afterwards runs the given close action. The fallback mode calls KeyboardHelper.prepare
 * beforehand.
 */
package app.ui

import android.view.View
import app.async.ViewAction
import app.shared.ViewCloseAction
import helpers.KeyboardHelper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ClickBindingCoroutine(
    val view: View,
    val mode: Int,
) {

    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        when (mode) {
            0 -> {
                view.setOnClickListener(UnitSendClickListener(scope, 0))
                scope.awaitClose(ViewAction(view, 1))
            }
            1 -> {
                view.setOnClickListener(UnitSendClickListener(scope, 1))
                scope.awaitClose(ViewAction(view, 2))
            }
            else -> {
                KeyboardHelper.prepare()
                view.setOnClickListener(UnitSendClickListener(scope, 2))
                scope.awaitClose(ViewCloseAction(view, 1))
            }
        }
    }
}
