/*
 * Wraps one target object and one integer kind, and answers callbacks from Firebase components,
 * the Play services task API, fragment results, window insets, the media player's fullscreen
 * button and a file-download check by casting the target to the type that callback expects. The
 * kind decides which branch runs only in the insets, fullscreen and task continuation callbacks;
 * every other callback has a single fixed behaviour. Each callback assumes the target was built as
 * the matching type, so a dispatcher built for one callback must not be registered for another.
 * There is no shared state besides the two constructor values.
 */
package app.chat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentResultListener
import androidx.media3.ui.PlayerView
import app.banklist.BankListDialogFragment
import app.checkorder.CheckOrderListFragment
import app.checkout3.CheckoutFragment
import app.order.cart.CheckOrderInStoreFragment
import app.pin.render.CheckOrderMapFragment
import app.stories.StoryFragment
import app.support2.ItemDialogHandler
import app.ui.filter.PriceFilterViewHolder
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.banner_items_dialog.HostActivity
import com.cyroren.pz.ui.item_details.video.VideoActivity
import com.cyroren.pz.ui.order_check.OrderCheckActivity
import com.cyroren.pz.ui.order_make.PaymentFormActivity
import com.cyroren.pz.ui.stores.StoreChooseActivity
import com.cyroren.pz.ui.web.WebActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import logging.LocationLog
import nativecomponent.NativeComponentHolder
import vdr.VdrFileUpdater
import vdrconfig.VdrConfig

// Shared callback implementation; [kind] selects the behaviour for the wrapped [target].
class CallbackDispatcher(val target: Any, val kind: Int) : ComponentFactory<Any>, FragmentResultListener,
        com.huawei.location.lite.common.util.filedownload.e_2, OnApplyWindowInsetsListener,
        PlayerView.FullscreenButtonClickListener, Deferred.DeferredHandler<Any?>,
        Continuation<Any?, Any?>, OnCompleteListener<Any?> {

    /**
     * The container is ignored, so this factory hands back the same wrapped instance on every
     * create call.
     */
    override fun create(container: ComponentContainer): Any = target

    /**
     * Returns false only when the file at VdrConfig.FILE_PATH exists and the server version does
     * not order above the saved one. If there is no file, it returns true without reading the
     * saved version. Example: the file exists and both versions are equal, so compareTo gives 0
     * and the result is false.
     */
    override fun a(downLoadFile: DownLoadFileBean): Boolean {
        val updater = target as VdrFileUpdater
        val version = downLoadFile.fileAccessInfo.version
        val file = File(VdrConfig.FILE_PATH)
        LocationLog.info("VdrFileManager", "the file isFileExist is " + file.exists())
        if (file.exists()) {
            val savedVersion = updater.savedVersion
            LocationLog.info("VdrFileManager", "versionNumFromServer is: $version, versionNumSp is: $savedVersion")
            // Any comparison result of zero or below rejects the server file. Only a strictly
            // greater server version falls through to true.
            if (version.compareTo(savedVersion) <= 0) {
                return false
            }
        }
        return true
    }

    /**
     * Stores whatever the deferred provider yields into the holder's availableComponent. That
     * value is cast to NativeComponentHolder as well, so the provider must supply that type. The
     * debug message is written only when the tag's debug level is loggable.
     */
    override fun handle(provider: Provider<Any?>) {
        val holder = target as NativeComponentHolder
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        holder.availableComponent.set(provider.get() as NativeComponentHolder)
    }

    fun updateCounters(counter: Int, value: Int) {
        val holder = target as PriceFilterViewHolder
        // Counter 0 updates the first text and count, and counter 1 updates the second. Any other
        // counter changes nothing but still sends the prices.
        if (counter == 0) {
            // The "%s" format turns the number into its plain text, so a value of 500 shows as
            // "500" in the field.
            holder.viewBinding.minPriceInput.setText(String.format("%s", value))
            holder.selectedMinPrice = value
        }
        if (counter == 1) {
            holder.viewBinding.maxPriceInput.setText(String.format("%s", value))
            holder.selectedMaxPrice = value
        }
        // This call comes after both assignments, so it sees the newly stored minimum or maximum.
        holder.updatePrices()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Every branch returns the insets unconsumed, so child views still receive them.
        // The ime type only changes bottom values, so kind 7 leaving it out has no effect on the
        // top padding it sets.
        when (kind) {
            6 -> {
                val activity = target as AddressSuggestsActivity
                // Including the ime type means the union's bottom becomes the keyboard height
                // while the keyboard is open. Example: a 48 px navigation bar and an 800 px
                // keyboard give a bottom of 800.
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                activity.viewBinding.toolbar.updatePadding(top = bars.top)
            }
            7 -> {
                val activity = target as OrderCheckActivity
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout())
                activity.actionBarBinding.appbar.updatePadding(top = bars.top)
            }
            9 -> {
                val fragment = target as CheckOrderInStoreFragment
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                // Only the bottom is applied, so content padding grows with the keyboard or the
                // navigation bar.
                fragment.binding.content.updatePadding(bottom = bars.bottom)
            }
            11 -> {
                val fragment = target as CheckOrderMapFragment
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                // The map and its bottom sheet both get the same bottom padding, so neither is
                // covered by the bars or the keyboard.
                fragment.viewBinding.mapView.updatePadding(bottom = bars.bottom)
                fragment.viewBinding.bottomSheet.updatePadding(bottom = bars.bottom)
            }
            12 -> {
                val activity = target as StoreChooseActivity
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                activity.appBarViewBinding.appbar.updatePadding(top = bars.top)
                // Here the view that received the insets gets the bottom padding, while the app
                // bar gets the top.
                view.updatePadding(bottom = bars.bottom)
            }
            15 -> {
                val activity = target as AuthActivity
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                activity.appBarViewBinding.appbar.updatePadding(top = bars.top)
            }
            16 -> {
                val fragment = target as CheckOrderListFragment
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                fragment.viewBinding.secondList.updatePadding(bottom = bars.bottom)
            }
            17 -> {
                val activity = target as PaymentFormActivity
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                // When the toolbar is null, the safe call skips the top padding, but the side and
                // bottom padding on the view are still applied.
                activity.toolbar?.updatePadding(top = bars.top)
                view.updatePadding(left = bars.left, right = bars.right, bottom = bars.bottom)
            }
            19 -> {
                val activity = target as HostActivity
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                activity.appBarViewBinding.appbar.updatePadding(top = bars.top)
            }
            20 -> {
                val fragment = target as StoryFragment
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                val binding = fragment.viewBinding
                // This branch shifts margins through ConstraintLayout params instead of padding,
                // so those views must sit in a ConstraintLayout.
                binding.progressView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = bars.top
                }
                binding.button.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = bars.bottom
                }
            }
            23 -> {
                val activity = target as WebActivity
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                activity.actionBarBinding.appbar.updatePadding(top = bars.top)
            }
            else -> {
                // Every kind not listed above ends here, so for any such kind the target must be a
                // CheckoutFragment.
                val fragment = target as CheckoutFragment
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                fragment.binding.root.updatePadding(bottom = bars.bottom)
            }
        }
        return insets
    }

    override fun onFullscreenButtonClick(isFullscreen: Boolean) {
        // Every kind, and either fullscreen state, closes the video activity.
        when (kind) {
            else -> (target as VideoActivity).finish()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // The task's outcome is never read. The wrapped intent is handled once the task finishes,
        // whether it succeeded or failed.
        ItemDialogHandler.handleIntent(target as Intent)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as BankListDialogFragment
        // Both conditions must hold. A missing flag reads as false from getBoolean, so the dialog
        // stays open.
        if (requestKey == "sbp.payments.sdk.request.key" && result.getBoolean("sbp.payments.sdk.opened"))
            fragment.dismiss()
    }

    override fun then(task: Task<Any?>): Any? =
            when (kind) {
                // This kind only releases one count on the waiting latch and returns null,
                // whatever the task produced.
                27 -> {
                    (target as CountDownLatch).countDown()
                    null
                }
                else -> {
                    // An IOException failure of the task is rethrown as is. A successful but null
                    // bundle is reported as SERVICE_NOT_AVAILABLE.
                    val result = task.getResult(IOException::class.java) as Bundle?
                            ?: throw IOException("SERVICE_NOT_AVAILABLE")
                    // The keys are checked in order: registration_id, then unregistered, then
                    // error. The first non-null string is returned.
                    var string = result.getString("registration_id")
                    if (string == null) {
                        string = result.getString("unregistered")
                        if (string == null) {
                            val error = result.getString("error")
                            // Example: a bundle holding only error="RST" throws INSTANCE_ID_RESET,
                            // while any other error text becomes the exception message.
                            if ("RST" == error) {
                                throw IOException("INSTANCE_ID_RESET")
                            }
                            if (error != null) {
                                throw IOException(error)
                            }
                            // This point is reached only when none of the three keys is present.
                            // The full bundle is logged with a stack trace before the generic
                            // failure is thrown.
                            Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    }
                    string
                }
            }
}
