/*
 * Runs one dialog button action chosen by kind and casts target to the type that action needs, so
 * a target of the wrong type throws ClassCastException. The pressed button index w is ignored, and
 * every kind outside 0 to 5 finishes a HostActivity.
 */
package app.checkout

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.cyroren.pz.ui.banner_items_dialog.HostActivity

import app.cart2.CancelOrderFragment
import app.checkout2.CheckOrderFragment
import app.checkout3.CheckoutFragment
import app.ui.ContextUtils
import app.bookmarks.ReminderFragment

/**
 * Общий OnClickListener для диалогов с диспатчингом по [kind]. Каждая ветка
 * — независимый лямбда-биндинг на свой target.
 */
class DialogClickAction(@JvmField val target: Any?, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, w: Int) {
        when (kind) {
            0 -> ContextUtils.openAppSettings((target as DeliveryAddressesFragment).requireActivity())
            1 -> (target as ReminderFragment).activityLauncher
                .launch(Intent(Settings.ACTION_DATE_SETTINGS))
            2 -> {
                val fragment = target as CancelOrderFragment
                fragment.closeDialog()
                fragment.closeDialog()
            }
            3 -> {
                val t = target as CheckOrderFragment
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme with this app's own package name makes the settings
                    // screen open on this app's details page.
                    data = Uri.fromParts("package", t.requireContext().packageName, null)
                    // NEW_TASK lets the settings screen start in its own task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                t.startActivity(intent)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (() -> Unit)?
                d.dismiss()
                action?.invoke()
            }
            5 -> CheckoutFragment.continueCheckout(target as CheckoutFragment)
            else -> (target as HostActivity).finish()
        }
    }
}
