/*
 * Runs one of many small actions from a single callback object: the kind chosen at construction
 * selects a branch, and that branch casts the stored receiver and the call argument to the types
 * it needs. The branches describe serial descriptor elements and bind the app-bar layout onto an
 * activity's root view. Others update map camera or graphics-layer state, restart city selection,
 * track foreground sessions under a lock, close screens, cancel HTTP calls, or render collection
 * and map entries as text. Branches that only act return Unit; the rest return a string or a
 * binding.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.state.AppState
import app.binding2.AppBarBinding as ActivityRootBinding
import com.cyroren.pz.databinding.CityChooseActivityBinding as CityChooseBinding
import com.cyroren.pz.databinding.AuthActivityBinding as LinearContainerBinding
import com.cyroren.pz.databinding.HostActivityBinding as ProgressLayoutBinding
import com.cyroren.pz.databinding.StoresActivityBinding as StoreChooseBinding
import card.CardFragment
import androidx.fragment.app.Fragment as CityChangeFragment
import androidx.fragment.app.Fragment as CityRequiredFragment
import com.cyroren.pz.R
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.ui.banner_items_dialog.HostActivity
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.ui.citychoose.CityChooseActivity
import com.cyroren.pz.ui.promo.PromoActivity
import com.cyroren.pz.ui.stores.StoreChooseActivity
import com.cyroren.pz.valueobject.PaymentType
import util.DeviceInfo
import app.cache2.DiskCache
import kotlinx.coroutines.launch
import logging.Logger2
import okhttp3.Call
import ui.order_details.OrderDetailFragment
import app.paystatus.PayStatusFragment
import app.map.PinMapFragment
import platform.mobile.clickstream.models.data.ClickstreamEvent
import ru.alneria.sdk.map.CameraPosition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import app.session4.SessionTracker
import spay.sdk.api.PaymentResult
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A single callback that runs one of several small actions on [receiver], chosen by [kind].
 */
class ActionDispatcher(@JvmField val receiver: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * A kind without its own branch falls to the map-entry branch, so a wrong receiver type there,
     * or in any named branch, throws ClassCastException instead of returning null.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Formats one element as "name: serialName"; for example, element "id" with an Int
                // descriptor gives "id: kotlin.Int".
                val descriptor = receiver as SerialDescriptor
                val index = arg as Int
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            1 -> {
                val activity = receiver as StoreChooseActivity
                // Binds the shared app-bar layout onto the root view of the activity's own binding
                // and returns the new binding; viewBinding must hold a store-choose binding or the
                // cast fails.
                ActivityRootBinding.bind(
                    (activity.viewBinding as StoreChooseBinding).root
                )
            }
            3 -> {
                // The receiver cast is only a type check; the builder's class-level annotations
                // are then cleared.
                receiver as KSerializer<*>
                (arg as ClassSerialDescriptorBuilder).annotations = emptyList()
                Unit
            }
            4 -> {
                val descriptor = receiver as SerialDescriptor
                val index = arg as Int
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            5 -> {
                val fragment = receiver as PinMapFragment<*>
                val position = arg as CameraPosition
                // Positions at the zero coordinate are not remembered.
                if (position.point.latitude != 0.0
                    && position.point.longitude != 0.0
                ) {
                    // Reached only when both coordinates are non-zero, so a point with either
                    // coordinate at 0.0, such as one on the equator, keeps the previous position.
                    fragment.lastCameraPosition = position
                }
                Unit
            }
            7 -> {
                // The same binding step as the store-choose branch, for the authentication screen.
                val activity = receiver as AuthActivity
                ActivityRootBinding.bind(
                    (activity.viewBinding as LinearContainerBinding).root
                )
            }
            9 -> {
                val animatable = receiver as Animatable<*, *>
                val scope = arg as GraphicsLayerScope
                // The current animation value goes through Number to Float, so the layer is
                // shifted vertically each time this layer block runs.
                scope.translationY = (animatable.value as Number).toFloat()
                Unit
            }
            10 -> {
                // This activity exposes its binding as binding rather than viewBinding; the root
                // is wrapped the same way.
                val activity = receiver as HostActivity
                ActivityRootBinding.bind(
                    (activity.binding as ProgressLayoutBinding).root
                )
            }
            13 -> {
                val fragment: Fragment = receiver as CityChangeFragment
                // Only the exact string "change_city" navigates; any other argument, including
                // null, leaves the screen open.
                if (arg == "change_city") {
                    // CLEAR_TOP drops activities above an existing LocationCityActivity, and
                    // finishing the host stops Back from returning to it.
                    fragment.startActivity(Intent(fragment.requireActivity(), LocationCityActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    fragment.requireActivity().finish()
                }
                Unit
            }
            14 -> {
                val manager = receiver as SessionTracker
                val state = arg as AppState
                // Locking on the tracker makes the compare-and-set of appState atomic for all
                // callers that lock the same object.
                synchronized(manager) {
                    // Repeating the current state does nothing, so a second FOREGROUND never
                    // starts a session.
                    if (manager.appState != state) {
                        val locale: Locale = DeviceInfo.locale
                        // Measured from the last recorded change, read before setAppState runs
                        // below.
                        val elapsed = System.currentTimeMillis() - manager.stateChangedAt
                        if (state == AppState.FOREGROUND) {
                            // On FOREGROUND the background flag wins; otherwise the time away must
                            // reach the timeout, e.g. 30 minutes gives 1,800,000 ms, so 1,799,999
                            // ms keeps the session and 1,800,000 ms replaces it.
                            if (manager.inBackground) {
                                manager.startNewSession()
                                Logger2.log(
                                    "SessionIdManager",
                                    "\u0418\u0437\u043c\u0435\u043d\u0438\u043b\u0430\u0441\u044c \u0441\u0435\u0441\u0441\u0438\u044f. \u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0431\u044b\u043b\u043e \u0437\u0430\u043f\u0443\u0449\u0435\u043d\u043d\u043e \u0432 BACKGROUND \u0438 \u043f\u0435\u0440\u0435\u0448\u043b\u043e \u0432 FOREGROUND"
                                )
                            } else if (elapsed >= TimeUnit.MINUTES.toMillis(manager.settingsManager.sessionTimeoutMinutes)) {
                                manager.startNewSession()
                                Logger2.log(
                                    "SessionIdManager",
                                    "\u0418\u0437\u043c\u0435\u043d\u0438\u043b\u0430\u0441\u044c \u0441\u0435\u0441\u0441\u0438\u044f. \u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0432\u0435\u0440\u043d\u0443\u043b\u043e\u0441\u044c \u0432 FOREGROUND \u0441\u043f\u0443\u0441\u0442\u044f \u0431\u043e\u043b\u0435\u0435 10 \u043c\u0438\u043d\u0443\u0442 \u043d\u0430\u0445\u043e\u0436\u0434\u0435\u043d\u0438\u044f \u0432 BACKGROUND"
                                )
                            }
                        }
                        // Runs for every real change, so switching to BACKGROUND only records the
                        // state.
                        manager.setAppState(state)
                    }
                }
                Unit
            }
            17 -> {
                // The same binding step for the city-choose screen.
                val activity = receiver as CityChooseActivity
                ActivityRootBinding.bind(
                    (activity.viewBinding as CityChooseBinding).root
                )
            }
            18 -> {
                val fragment: Fragment = receiver as CityRequiredFragment
                // Unlike the city-change branch, this navigates unconditionally and ignores arg.
                fragment.startActivity(Intent(fragment.requireActivity(), LocationCityActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                fragment.requireActivity().finish()
                Unit
            }
            // Leaves navigation to the pay-status fragment's own back handling.
            19 -> {
                (receiver as PayStatusFragment).back()
                Unit
            }
            24 -> {
                val activity: Activity = receiver as PromoActivity
                // Closes the promo screen; arg is ignored.
                activity.finish()
                Unit
            }
            // OkHttp then fails a pending or running call with an IOException on its execute or
            // callback path.
            25 -> {
                (receiver as Call).cancel()
                Unit
            }
            // Renders one element for toString, printing "(this Collection)" when the collection
            // contains itself so output does not recurse.
            26 -> if (arg === receiver as AbstractCollection<*>) "(this Collection)" else arg.toString()
            else -> {
                val map = receiver as AbstractMap<*, *>
                val entry = arg as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Builds "key=value", for example "a=1"; a key or value that is the map itself
                // prints "(this Map)" to stop recursion.
                val keyBuilder = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyBuilder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
        }
    }
}
