/*
 * Runs one of nine side effects selected by kind, and each branch casts target to the type it
 * needs. The side effects are bottom sheet expansion, submit button enabling, bottom navigation
 * visibility, pop-up record persistence, the item details loading state, an advert subscription
 * preference, banner adapter loading, auth input visibility and a payment status result. Every
 * branch except kind 3 returns Unit, and kind 3 returns null when no database is reachable.
 */
package app.checkout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.room.util.DBUtil
import app.binding2.AddressFormBinding
import app.binding2.AuthBinding
import app.callbacks.LambdaDispatcher
import app.core.net.PopUpDbEntity
import app.di2.AppLogger
import app.lifecycle.AppContainer
import app.paystatus.PayStatusFragment
import app.auth.fragment.AuthFragment
import app.bannerdialog.BannerItemsDialog
import app.itemdetails.ItemDetailsFragment
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import java.util.Locale
import popup.PopUpRecord

// Kinds 3 and 8 take their flag from the constructor, the others from the emitted value
class StateSideEffectCoroutine(
    private val kind: Int,
    private val flag: Boolean,
    private val target: Any,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as CheckoutFragment
            if (argument as Boolean) {
                fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                fragment.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
            }
            Unit
        }
        1 -> {
            val binding = target as AddressFormBinding
            binding.submitButton.setEnabled(argument as Boolean)
            Unit
        }
        2 -> {
            val activity = target as NavigationActivity
            val navigationView = activity.getBinding().bottomNavigation
            // True hides the bar (8, View.GONE), and false shows it (0, View.VISIBLE).
            navigationView.visibility = if (argument as Boolean) 8 else 0
            Unit
        }
        3 -> {
            val record = target as PopUpRecord
            // This stays null when the database or its DAO is unavailable, which is the only way
            // this branch returns null.
            var result: Unit? = null
            // A true flag runs the operation logged as a removal, keyed by record.id; a false flag
            // builds a full entity from the record and stores it.
            if (flag) {
                try {
                    val dao = AppContainer.database
                        ?.getDatabase()
                        ?.h()
                    if (dao != null) {
                        // The block runs not read-only and inside a transaction, blocking the
                        // calling thread until it finishes.
                        DBUtil.performBlocking(
                            dao.holder as CarrotSdkDB_Impl,
                            false,
                            true,
                            androidx.room.support.e_2(record.id, 12)
                        )
                        result = Unit
                    }
                } catch (e: Exception) {
                    // Failures are logged and swallowed, and result is still set to Unit so the
                    // caller sees completion.
                    AppLogger.error("saveState(). Remove raw.", e.toString(), e)
                    result = Unit
                }
            } else {
                try {
                    val dao = AppContainer.database
                        ?.getDatabase()
                        ?.h()
                    if (dao != null) {
                        val id = record.id
                        // Lowercasing uses the default locale and gives "failed_showed" under
                        // locales such as English.
                        val statusValue = "FAILED_SHOWED".lowercase(Locale.getDefault())
                        val expirationTime = record.expirationTime
                        val value = PopUpDbEntity(
                            expirationTime,
                            id,
                            statusValue,
                            record.bodyJson,
                            record.backgroundColor
                        )
                        DBUtil.performBlocking(
                            dao.holder as CarrotSdkDB_Impl,
                            false,
                            true,
                            LambdaDispatcher(23, dao, value)
                        )
                        result = Unit
                    }
                } catch (e: Exception) {
                    AppLogger.error("saveState(). Add raw.", e.toString(), e)
                    result = Unit
                }
            }
            result
        }
        4 -> {
            val fragment = target as ItemDetailsFragment
            val loadingState = fragment.sectionViewModel().loadingState
            // Publishes the emitted Boolean as the section view model's loading state.
            loadingState.value = argument as Boolean
            Unit
        }
        5 -> {
            val fragment = target as AuthFragment
            val editor = fragment.getViewModel().preferencesHolder.prefs.edit()
            editor.putBoolean("prefs_need_subscribe_advert", argument as Boolean)
            // apply() writes asynchronously and reports no failure to this code.
            editor.apply()
            Unit
        }
        6 -> {
            val dialog = target as BannerItemsDialog
            dialog.getItemsAdapter().loading = argument as Boolean
            Unit
        }
        7 -> {
            val binding = target as AuthBinding
            val visible = argument as Boolean
            // 0 is View.VISIBLE and 8 is View.GONE, so the two fields always show or hide
            // together.
            binding.phoneInput.visibility = if (visible) 0 else 8
            binding.nameInput.visibility = if (visible) 0 else 8
            Unit
        }
        else -> {
            val fragment = target as PayStatusFragment
            // The result inverts the constructor flag, so a true flag sends repeat_payment as
            // false.
            val repeatPayment = !flag
            fragment.setFragmentResult(
                "pay_status_request_key",
                bundleOf(
                    Pair(
                        "repeat_payment",
                        repeatPayment
                    )
                )
            )
            // The result is set before finish() so that it is already queued under
            // pay_status_request_key for its listener.
            fragment.finish()
            Unit
        }
    }
}
