/*
 * Applies values from many flows to the navigation activity's UI, and the constructor's kind picks
 * how each value is read and what it drives. Kinds drive bottom-navigation badges, a fading card,
 * dialogs for app updates, banners and reminders, and the opening of other screens or fragments.
 * Each kind casts the value without a check, so a flow must emit the type its kind expects or the
 * cast throws. Dialogs are shown only when no fragment with the same tag exists, so repeated
 * emissions do not stack copies.
 */
package app.main

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.bannerdialog.BannerItemsDialog
import app.binding.FragmentFactory
import app.bookmarks.ScheduleReminderDialog
import app.camera.CartFragment
import app.itemdetails.ItemDetailsFragment
import app.items.viewmodel.ItemsFragment
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.cyroren.pz.ui.promo.PromoActivity
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity
import com.cyroren.pz.valueobject.AdvertBannerWithItems
import com.cyroren.pz.valueobject.AppUpdate
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.ScheduleReminder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NavigationObserver(
    private val activity: NavigationActivity,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 4 follow one pattern for different menu items. A positive count sets
                // a red badge with that number, while zero or a negative count removes the badge
                // rather than showing it.
                val count = value as Int
                if (count > 0) {
                    val badge = activity.viewBinding.bottomNavigation.getOrCreateBadge(R.id.nav_orders)
                    badge.number = count
                    badge.backgroundColor = ContextCompat.getColor(activity, R.color.red)
                } else {
                    activity.viewBinding.bottomNavigation.removeBadge(R.id.nav_orders)
                }
            }
            1 -> {
                val update = value as Resource<*>
                // Only a succeeded result whose update says one is needed opens the dialog.
                // Loading, error or null data do nothing.
                if (update.isSucceed) {
                    val appUpdate = update.data as AppUpdate?
                    if (appUpdate != null && appUpdate.needUpdate) {
                        if (activity.supportFragmentManager.findFragmentByTag("AppUpdateDialog") == null) {
                            val dialog = AppUpdateDialogFragment()
                            // These events are collected on the activity's lifecycleScope, so the
                            // collection runs for the activity's life, not just the dialog's.
                            // Every event of the dialog is a tap on its update button.
                            dialog.updateEventsFlow.onEach {
                                activity.navigator.openAppInStore()
                            }.launchIn(activity.lifecycleScope)
                            dialog.show(activity.supportFragmentManager, "AppUpdateDialog")
                        }
                    }
                }
            }
            2 -> {
                val isVisible = value as Boolean
                val card = activity.viewBinding.cardView
                if (isVisible) {
                    card.visibility = View.VISIBLE
                    // Alpha is reset to 0 before the fade-in so it always starts from transparent.
                    // setListener(null) clears any listener set earlier on this view's animator.
                    card.alpha = 0f
                    card.animate().alpha(1f).setDuration(500).setListener(null)
                } else {
                    // The card becomes GONE only when the 500 ms fade ends, so it keeps its place
                    // in the layout while it fades out.
                    card.animate().alpha(0f).setDuration(500).withEndAction { card.visibility = View.GONE }
                }
            }
            3 -> {
                val cartResult = value as Resource<AdvertBannerWithItems?>
                val cart = cartResult.data
                // The dialog needs a banner or at least one item, and a result that has data but
                // neither of these is ignored.
                if (cart != null && (cart.banner != null || !cart.items.isNullOrEmpty())) {
                    if (activity.supportFragmentManager.findFragmentByTag("BannerItemsDialog") == null) {
                        val currentFragments = activity.supportFragmentManager.fragments
                        // No banner is shown while the last fragment in the manager's list is a
                        // CartFragment. An empty list gives null, which passes this check.
                        if (currentFragments.lastOrNull() !is CartFragment) {
                            val dialog = BannerItemsDialog()
                            dialog.arguments = bundleOf("arg_banner" to cart)
                            dialog.show(activity.supportFragmentManager, "BannerItemsDialog")
                            // The date is stored only after the dialog is actually shown, as a
                            // year-month-day string in the default locale. apply() writes it
                            // asynchronously.
                            val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
                            val preferences = activity.viewModel.preferencesRepository.prefs
                            val editor = preferences.edit()
                            editor.putString("prefs_last_banner_request_date", today)
                            editor.apply()
                        }
                    }
                }
            }
            4 -> {
                val count = value as Int
                if (count > 0) {
                    val badge = activity.viewBinding.bottomNavigation.getOrCreateBadge(R.id.nav_cart)
                    badge.number = count
                    badge.backgroundColor = ContextCompat.getColor(activity, R.color.red)
                } else {
                    activity.viewBinding.bottomNavigation.removeBadge(R.id.nav_cart)
                }
            }
            5 -> {
                val promoId = value as String
                if (promoId.isNotEmpty()) {
                    // The query state is cleared before the promo screen opens. An empty id does
                    // nothing at all.
                    activity.viewModel.queryState.value = ""
                    val intent = Intent(activity, PromoActivity::class.java)
                    intent.putExtra("EXTRA_ID", promoId)
                    activity.startActivity(intent)
                }
            }
            6 -> {
                val canOpen = value as Boolean
                if (canOpen) {
                    // Refreshing is turned off before the help screen is launched through the
                    // activity's result launcher. A false value does nothing.
                    activity.viewModel.refreshing.value = false
                    val intent = Intent(activity, StoresFavHelpActivity::class.java)
                    activity.activityLauncher.launch(intent)
                }
            }
            7 -> {
                val linkResult = value as Resource<Item?>
                val linkedItem = linkResult.data
                // A linked item wins: its details open and any pending tab is dropped. With no
                // item, a final result (error or success) opens the pending tab as a filter
                // fragment instead. A loading result without data does nothing.
                if (linkedItem != null) {
                    activity.pendingTab = null
                    MainViewModel.sendLeadRequest(activity.viewModel, null, null)
                    activity.onSectionSelected(ItemDetailsFragment.newInstance(linkedItem.id, linkedItem.name, "Link"))
                } else if (linkResult.status == Resource.Status.ERROR || linkResult.isSucceed) {
                    val currentTab = activity.pendingTab
                    if (currentTab != null) {
                        // The pending tab is cleared before navigating so it is used only once,
                        // even if another final result arrives.
                        activity.pendingTab = null
                        MainViewModel.sendLeadRequest(activity.viewModel, null, null)
                        activity.onSectionSelected(FragmentFactory.newFilterFragment(0L, null, null, currentTab))
                    }
                }
            }
            // Kind 8 (the reminder dialog) is left out: src/pending/leftout/app/main/NavigationObserver.kt.branches.
            8 -> throw IllegalArgumentException("NavigationObserver kind 8")
            9 -> {
                val selectResult = value as Resource<ScheduleReminder?>
                // Kinds 9 and 10 are handled alike. On success the reminder dialog is dismissed if
                // one is open, on error the error is shown if it is non-null, and loading is
                // ignored.
                when (selectResult.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        val dialog = activity.supportFragmentManager.findFragmentByTag("ScheduleReminderDialog") as ScheduleReminderDialog?
                        dialog?.dismiss()
                    }
                    Resource.Status.ERROR -> {
                        selectResult.error?.let { UiUtils.showErrorDialog(activity, it) }
                    }
                }
            }
            10 -> {
                val changeResult = value as Resource<ScheduleReminder?>
                when (changeResult.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        val dialog = activity.supportFragmentManager.findFragmentByTag("ScheduleReminderDialog") as ScheduleReminderDialog?
                        dialog?.dismiss()
                    }
                    Resource.Status.ERROR -> {
                        changeResult.error?.let { UiUtils.showErrorDialog(activity, it) }
                    }
                }
            }
            else -> {
                // Every other kind ignores the value and starts setupSessionFcm in the view
                // model's scope. That work is tied to the view model, not to this collector or the
                // activity's lifecycle.
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.setupSessionFcm()
                }
            }
        }
    }
}
