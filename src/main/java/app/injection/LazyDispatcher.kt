/*
 * Runs one action, chosen by kind, against the captured target each time it is invoked, so one
 * class backs many unrelated lazy values and callbacks. Some kinds only cast and return the target
 * or one of its fields. Some build a new object from it. Others run a side effect, such as
 * finishing an activity, enqueuing work or starting a refresh, and return Unit. The cast in each
 * branch throws ClassCastException when the target has another type.
 */
package app.injection

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.PreferenceUtils
import app.async.Named
import app.async.NoParent
import app.bookmarks.ReminderFragment
import app.builder.BuilderState
import app.builder.ClickstreamBuilder
import app.data2.AccountRepository
import app.data2.RetryingRequest
import app.data2.ServiceCallSession
import app.data2.SessionCallbackHandler
import app.data2.SessionRepository
import app.favorites.DeliveryAddressesChooseDialog
import app.home.ContactDialogFragment
import app.lifecycle.AppContainer
import app.audio.DescriptorFactory
import app.paging.ListPagingSource
import app.referral.ReferralCodeFragment
import app.ui.search.BoardSection
import app.ui.search.ItemBoardAdapter
import io.jaldafen.android.presentation.container.SdkContainerActivity
import io.jaldafen.android.presentation.mvp.bottom_sheets.MessageActionsBottomSheetActivity
import io.jaldafen.android.presentation.mvp.bottom_sheets.countries.CountriesBottomSheetSdkActivity
import java.util.UUID
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Each kind selects the action run for the captured target.
class LazyDispatcher(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
        28 -> {
            val sdkActivity = target as CountriesBottomSheetSdkActivity
            sdkActivity.finish()
            Unit as Any
        }
        27 -> {
            val contactDialog = target as ContactDialogFragment
            // Read at each invoke, so it reflects whatever factory the fragment holds by then.
            contactDialog.viewModelFactory
        }
        // Kinds 19 to 26 return the target itself after checking its type.
        26 -> target as SessionCallbackHandler
        25 -> target as SessionCallbackHandler
        24 -> target as ServiceCallSession
        23 -> target as SessionCallbackHandler
        22 -> target as RetryingRequest
        21 -> target as ListPagingSource<*>
        20 -> target as SessionCallbackHandler
        19 -> target as SessionCallbackHandler
        18 -> {
            val sdkActivity = target as MessageActionsBottomSheetActivity
            sdkActivity.finish()
            Unit as Any
        }
        17 -> {
            val section = target as BoardSection
            // The adapter takes the section's five click streams in this order: item, filter,
            // expand, sort, more.
            ItemBoardAdapter(
                section.itemClickEvents,
                section.filterClickEvents,
                section.expandClickEvents,
                section.sortClickEvents,
                section.moreClickEvents
            )
        }
        // Returns a per-install device id kept in private "prefs" storage. The first call makes a
        // random UUID and saves it, and later calls read it back.
        16 -> {
            val app = target as Application
            val prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
            val key = "prefs_device_uuid"
            var uuid = prefs.getString(key, null)
            if (uuid != null) {
                uuid
            } else {
                val newUuid = UUID.randomUUID().toString()
                // apply writes in the background, so the new id is returned before it reaches
                // disk.
                prefs.edit().putString(key, newUuid).apply()
                newUuid
            }
        }
        15 -> {
            val reminderFragment = target as ReminderFragment
            reminderFragment.viewModelFactory
        }
        14 -> {
            val dialog = target as DeliveryAddressesChooseDialog
            dialog.viewModelFactory
        }
        // Kinds 4 to 13 are library lambdas R8 merged in here, run through the library's public
        // calls. Kinds 4, 8 and 10 (SnapshotStateObserver's notification loop and the lazy
        // connection and open helper of Room's internal classes) have none and are left out.
        13 -> {
            (target as WorkManagerImpl).rescheduleEligibleWork()
            Unit
        }
        12 -> {
            target as PreferenceUtils
            // Returns the time of the last cancel-all request in milliseconds, as PreferenceUtils
            // stores it.
            target.lastCancelAllTimeMillis
        }
        11 -> {
            EnqueueRunnable.enqueue(target as WorkContinuationImpl)
            Unit
        }
        9 -> SavedStateRegistryController.create(target as SavedStateRegistryOwner)
        // Hands out Room's shared compiled statement; the caller returns it with release when
        // done.
        7 -> (target as SharedSQLiteStatement).acquire()
        6 -> (target as Callable<*>).call()
        5 -> {
            (target as Runnable).run()
            Unit
        }
        3 -> {
            val sdkActivity = target as SdkContainerActivity
            val sdkActivity2 = target as SdkContainerActivity
            // Only an activity opened from a notification rebuilds a back stack; otherwise it just
            // finishes below.
            if (sdkActivity2.intent.getBooleanExtra("started_from_notification", false)) {
                runCatching {
                    AppContainer.getParentActivityClassName()
                }.mapCatching { parentName ->
                    val target = if (!parentName.isNullOrBlank()) Named(parentName) else NoParent
                    when (target) {
                        is Named -> {
                            val intent = Intent(sdkActivity2, Class.forName(target.className)).apply {
                                // NEW_TASK lets the parent start as a task root, and CLEAR_TOP
                                // drops any activities above an existing instance of it.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                            intent
                        }
                        NoParent -> {
                            val launchIntent = sdkActivity2
                                .packageManager
                                .getLaunchIntentForPackage(sdkActivity2.packageName)
                                ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            launchIntent
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }.mapCatching { intent ->
                    if (intent != null) {
                        sdkActivity2.startActivity(intent)
                    }
                    Unit
                }.onFailure { e ->
                    DescriptorFactory.logMessage(
                        "SdkContainerActivity",
                        "navigateToParentActivity failed: " + e
                    )
                }
            }
            // Runs whether or not navigation worked; onFailure above only logs a failed class
            // lookup or start.
            sdkActivity.finish()
            Unit as Any
        }
        2 -> {
            val fragment = target as ReferralCodeFragment
            fragment.viewModelFactory
        }
        1 -> {
            target as SessionRepository
            // The refresh runs on the IO dispatcher in a scope nothing keeps, so it outlives this
            // call and cannot be cancelled from here.
            CoroutineScope(Dispatchers.IO).launch(block = SessionRefreshAction(target, null, 0))
            Unit as Any
        }
        0 -> {
            target as AccountRepository
            val accountManager = target.accountManager
            // Only the first account of this type is used; with none, the result is null.
            val accounts = accountManager.getAccountsByType("com.cyroren.pz.account")
            val account = if (accounts.size == 0) null else accounts[0]
            if (account != null) {
                try {
                    // blockingGetAuthToken waits for the authenticator, so this kind must not run
                    // on the main thread. With notifyAuthFailure true, a needed credentials prompt
                    // becomes a notification.
                    accountManager.blockingGetAuthToken(
                        account,
                        "com.cyroren.pz.account.auth_token",
                        true
                    )
                } catch (e: OperationCanceledException) {
                    // A cancelled request or an authenticator failure gives null; an IOException
                    // is not caught and reaches the invoker.
                    e.printStackTrace()
                    null
                } catch (e: AuthenticatorException) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }
        else -> run {
            // Kinds 4, 8 and 10, and any other unmatched kind, build builder state from the target
            // and its settings manager.
            target as ClickstreamBuilder
            BuilderState(target, target.settingsManager)
        }
    }
    }
}
