/*
 * Turns each screen event into an action on the bonus card dialog, and kind picks the action. Kind
 * 0 asks the view model to reload, 1 toggles screen brightness, and 2 runs account sync through
 * the platform account manager. Any other kind opens the bonus program screen.
 */
package app.seldenex

import android.accounts.AccountManager
import app.account.withAccount as syncAccount
import app.articledetail.ActionCoroutine
import app.bonus.BonusProgramFragment

/**
 * Обработка событий экрана бонусной карты
 */
class SeldeNexCoroutine(private val fragment: SeldeNexDialog, private val kind: Int) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        when (kind) {
            0 -> run {
                fragment.viewModelLazy.value.refreshTrigger.postValue(Unit)
            }
            1 -> run {
                if (fragment.brightnessDimmed) {
                    fragment.applyBrightness(fragment.savedBrightness)
                } else {
                    fragment.applyBrightness(1F)
                }
                // The flag flips after the change. The first tap sets full brightness and the next
                // tap brings back the saved level.
                fragment.brightnessDimmed = !fragment.brightnessDimmed
            }
            2 -> run {
                val manager = AccountManager.get(fragment.requireActivity())
                syncAccount(manager, fragment.viewLifecycleOwner, ActionCoroutine(fragment, null, 7))
            }
            else -> run {
                fragment.navigate(BonusProgramFragment())
            }
        }
    }
}
