@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ordering.status

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.payment.ActionStore
import app.payment.AnalyticEvent
import app.payment.AnalyticsLogger
import app.payment.BnplPartsHandler
import app.payment.CancelBnplParts
import app.payment.ConnectionMonitorFragment
import app.payment.DefaultMetrics
import app.payment.DeviceCheckFailed
import app.payment.DeviceCheckPassed
import app.payment.DeviceInfoLoader
import app.payment.DeviceInfoProvider
import app.payment.EventCategory
import app.payment.HandleDeviceCheck
import app.payment.LogLevel
import app.payment.MetricsRequest
import app.payment.PaymentSdkConfig
import app.payment.ScEvent
import app.payment.ScreenId
import app.payment.ScreenStackHolder
import app.payment.SdkConfigReader
import app.payment.SdkEnvironment
import app.payment.SdkLogger
import app.payment.SdkMode
import app.payment.TouchEvent
import catalog.CatalogFragment
import choice.ChoiceMode
import codec.PayloadCodec
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.citychoose.CityChooseActivity
import com.cyroren.pz.ui.promo.PromoActivity
import com.cyroren.pz.valueobject.OrderRateTopic
import com.google.gson.Gson
import confirm.AuthConfirmData
import app.chat2.ConfirmCodeFragment
import databinding.CodeInputBinding
import databinding.FragmentRateOrderBinding
import databinding.InputBarBinding
import com.cyroren.pz.databinding.DialogFacetBinding
import app.binding2.SearchListBinding
import devicecheck.DeviceCheckRunner
import dialogs.InfoDialogFragment
import disk.JournalDiskCache
import effects.EffectHandler
import effects.EffectsFragment
import events.AnalyticsEvent
import flows.ActionFlow
import app.itemdetails.ItemDetailsFragment
import kotlinx.coroutines.flow.launchIn
import lists.RefreshableFragment
import metrics.DeviceMetric
import network.NetworkStateCallback
import payload.EncodedPayload
import payload.PayloadRegistry
import app.factory.OrderRateData
import app.factory.RateOrderFragment
import screens.FragmentFactory
import sheets.InfoSheetFragment
import sinks.BlackholeSink
import sinks.Sinks
import spay.sdk.data.dto.StartDeviceInfoModel
import app.ui.UiUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several small suspend lambdas sharing one class; [caseIndex] selects the action run on [target].
 */
class MultiActionCoroutine(
    val target: Any,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Each call builds a fresh instance with the same target and case, so concurrent runs never
     * share coroutine state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MultiActionCoroutine(target, completion as Continuation<Any?>, caseIndex)

    /**
     * Starts the fresh instance at once with a successful Unit result. The argument p1 is not used
     * by any case.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as MultiActionCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the failure if the coroutine was resumed with an exception, before any case
        // runs.
        result.getOrThrow()
        return when (caseIndex) {
            0 -> {
                val fragment = target as ItemContainerFragment
                // requireArguments throws when the fragment has no arguments. A missing key reads
                // as 0 and is forwarded unchanged.
                val itemId = fragment.requireArguments().getLong("ARGS_ITEM_ID")
                val details = ItemDetailsFragment()
                details.arguments = bundleOf("ARGS_ITEM_ID" to itemId)
                fragment.showScreen(details)
                Unit
            }
            1 -> {
                (target as InfoDialogFragment).dismiss()
                Unit
            }
            2 -> {
                val e = target as JournalDiskCache
                // Trim and journal rewrite run under the cache's own lock. An early return exits
                // the whole lambda with Unit and releases the lock.
                synchronized(e) {
                    if (!e.initialized || e.closed) {
                        return Unit
                    }
                    try {
                        e.trimToSize()
                    } catch (e1: IOException) {
                        e.mostRecentTrimFailed = true
                    }
                    try {
                        // The journal is rebuilt only after 2000 or more operations since the last
                        // rewrite. A failed trim does not prevent this attempt.
                        if (e.operationsSinceRewrite >= 2000) e.writeJournal()
                    } catch (e1: IOException) {
                        e.mostRecentRebuildFailed = true
                        e.journalWriter = Sinks.buffer(BlackholeSink())
                    }
                }
                Unit
            }
            3 -> {
                val e = target as EffectsFragment
                // Each event flow is collected in lifecycleScope, so both collections end when
                // that scope is cancelled.
                ActionFlow(e.viewModel.primaryEvents, EffectHandler(e, null, 0), 3)
                    .launchIn(e.lifecycleScope)
                ActionFlow(e.viewModel.secondaryEvents, EffectHandler(e, null, 1), 3)
                    .launchIn(e.lifecycleScope)
                Unit
            }
            4 -> {
                val e = target as RateOrderFragment
                val r1 = e.binding
                val v = e.viewModel
                val l = e.requireArguments().getLong("order_id")
                val m = r1.ratingBar
                val b1 = r1.contactSwitch
                val i = m.count
                val adapter = e.topicsAdapter
                // Reading checked topics only makes sense in multi-choice mode. Any other mode
                // throws instead of returning a partial selection.
                if (adapter.choiceMode != ChoiceMode.MULTI_CHOICE) {
                    throw IllegalStateException("getCheckedItems works only in multi multi mode")
                }
                val checkedTopics = ArrayList<OrderRateTopic>()
                val size = adapter.items.size
                for (position in 0 until size) {
                    // Positions follow adapter order, so topic ids are collected in list order,
                    // not in the order they were checked.
                    if (adapter.checkedPositions.get(position)) {
                        checkedTopics.add(adapter.getItem(position))
                    }
                }
                val l2 = checkedTopics.map { it.id }
                val s = r1.commentInput.text.toString()
                // Contact name and phone are sent only when the contact switch is on. Otherwise
                // both are null, not empty strings.
                val s2 = if (b1.isChecked) {
                    r1.contactNameInput.text.toString()
                } else {
                    null
                }
                val s3 = if (b1.isChecked) {
                    r1.contactPhoneInput.text.toString()
                } else {
                    null
                }
                val s4 = OrderRateData(l, i, l2, s, s2, s3)
                v.rateRequests.send(s4)
                Unit
            }
            5 -> {
                (target as FragmentRateOrderBinding).inputLayout.error = null
                Unit
            }
            6 -> {
                (target as DialogFacetBinding).searchInput.also {
                    it.setText("")
                    it.clearFocus()
                }
                Unit
            }
            7 -> {
                (target as CatalogFragment).showScreen(FragmentFactory.newInstance(0))
                Unit
            }
            8 -> {
                UiUtils.hideKeyboard(target as CityChooseActivity)
                Unit
            }
            9 -> {
                (target as SearchListBinding).search.text.clear()
                Unit
            }
            10 -> {
                (target as RefreshableFragment).refresh()
                Unit
            }
            11 -> {
                (target as InputBarBinding).textInput.setText("")
                Unit
            }
            12 -> {
                val e = target as ConfirmCodeFragment
                val activity = e.activity
                if (activity != null) {
                    UiUtils.hideKeyboard(activity)
                }
                AnUtils.logEvent(AnalyticsEvent.CODE_CONFIRM)
                val type = e.type
                // For any type other than the two handled here, nothing is sent, but the keyboard
                // is still hidden and the event still logged.
                if (type == "TYPE_AUTH") {
                    val viewModel = e.viewModel
                    val value = e.session
                    val s2 = e.binding.codeInput.text.toString()
                    val value1 = e.pendingToken
                    // A null or empty pending token both mean no token.
                    val hasToken = !value1.isNullOrEmpty()
                    viewModel.authRequests.send(AuthConfirmData(value, s2, hasToken))
                } else if (type == "TYPE_CHANGE_PHONE") {
                    val viewModel = e.viewModel
                    val value = e.session
                    val s2 = e.binding.codeInput.text.toString()
                    viewModel.phoneChangeRequests.send(Pair(value, s2))
                }
                Unit
            }
            13 -> {
                (target as PromoActivity).finish()
                Unit
            }
            14 -> {
                val e = target as BnplPartsHandler
                val ps1 = AnalyticEvent(
                    TouchEvent.TOUCH_CANCEL,
                    ScreenId.BNPL_PARTS_VIEW,
                    EventCategory.TOUCH,
                )
                e.analytics.log(ps1)
                (e.sdkConfig as PaymentSdkConfig).partsState.state.value
                (e.store as ActionStore).dispatch(CancelBnplParts)
                Unit
            }
            15 -> {
                val e = target as ConnectionMonitorFragment
                // The callback is stored on the fragment before registering, so the instance
                // handed to requestNetwork stays reachable.
                e.networkCallback = NetworkStateCallback(e, 1)
                val t1 = NetworkRequest.Builder()
                    .addCapability(12)
                    .addTransportType(1)
                    .addTransportType(0)
                    .addTransportType(2)
                    .build()
                // The cast throws if the system returns no ConnectivityManager.
                val manager = ContextCompat.getSystemService(
                    e.requireContext(),
                    ConnectivityManager::class.java
                ) as ConnectivityManager
                manager.requestNetwork(t1, e.networkCallback)
                Unit
            }
            16 -> {
                val screens = (target as ScreenStackHolder).screens
                // Minus removes the first element equal to the last one. With duplicate entries,
                // that is an earlier one. On an empty stack, last() throws NoSuchElementException.
                screens.value = screens.value - screens.value.last()
                Unit
            }
            17 -> {
                val holder = target as DeviceInfoLoader
                val provider = holder.source as DeviceInfoProvider
                val session = provider.engine.collect(MetricsRequest(DefaultMetrics.ALL))
                for (listener in session.listeners) {
                    // Every listener is prepared before the result is read, and the session is
                    // released only after reading.
                    listener.prepare()
                }
                val s = session.result()
                session.release()
                // If the session yields no result, this throws NullPointerException. Line breaks
                // are stripped before the string is stored and returned.
                val s1 = s!!.replace("\n", "")
                (holder.sdkConfig as PaymentSdkConfig).deviceInfo = s1
                s1
            }
            18 -> {
                val holder = target as DeviceCheckRunner
                val d1 = holder.analytics as AnalyticsLogger
                val d2 = holder.analytics as AnalyticsLogger
                d1.log(
                    AnalyticEvent(
                        ScEvent.SC_BIZONE,
                        ScreenId.MERCHANT_VIEW,
                        EventCategory.SC,
                    )
                )
                val b1 = holder.source as DeviceInfoProvider
                val gq = MetricsRequest(
                    arrayListOf(
                        DeviceMetric.Compromised,
                        DeviceMetric.Emulator,
                        DeviceMetric.RdpConnection,
                        DeviceMetric.RdpConnectionDuration,
                        DeviceMetric.Debugger
                    )
                )
                MetricsRequest(DefaultMetrics.ALL)
                val session = b1.engine.collect(gq)
                for (listener in session.listeners) {
                    listener.prepare()
                }
                val s1 = session.result()
                session.release()
                val gson = Gson()
                val startDeviceInfoModel = gson.fromJson(s1!!, StartDeviceInfoModel::class.java)
                // A LinkedHashMap keeps failed checks in the order they are tested, so the log
                // message and the analytics parameters list them in that order.
                val failedChecks = LinkedHashMap<String, String>()
                if (startDeviceInfoModel.compromised > 15) {
                    failedChecks.put("Compromised", startDeviceInfoModel.compromised.toString())
                }
                val manufacturer = Build.MANUFACTURER
                // Emulator heuristics on build properties, finally the ro.kernel.qemu property.
                val isEmulator = run emulatorCheck@{
                    if (manufacturer == "Google" && Build.BRAND == "google") {
                        val fingerprint = Build.FINGERPRINT
                        if (fingerprint.startsWith("google/sdk_gphone_") &&
                            fingerprint.endsWith(":user/release-keys") &&
                            Build.PRODUCT.startsWith("sdk_gphone_") &&
                            Build.MODEL.startsWith("sdk_gphone_")
                        ) {
                            return@emulatorCheck true
                        }
                        if (fingerprint.startsWith("google/sdk_gphone64_") &&
                            (fingerprint.endsWith(":userdebug/dev-keys") ||
                                fingerprint.endsWith(":user/release-keys")) &&
                            Build.PRODUCT.startsWith("sdk_gphone64_") &&
                            Build.MODEL.startsWith("sdk_gphone64_")
                        ) {
                            return@emulatorCheck true
                        }
                    }
                    val fingerprint = Build.FINGERPRINT
                    if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
                        return@emulatorCheck true
                    }
                    val model = Build.MODEL
                    if (model.contains("google_sdk") || model.contains("Emulator") ||
                        model.contains("Android SDK built for x86") ||
                        ("QC_Reference_Phone" == Build.BOARD && !"Xiaomi".equals(manufacturer, ignoreCase = true))
                    ) {
                        return@emulatorCheck true
                    }
                    if (manufacturer.contains("Genymotion")) {
                        return@emulatorCheck true
                    }
                    if (Build.HOST.startsWith("Build")) {
                        return@emulatorCheck true
                    }
                    if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                        return@emulatorCheck true
                    }
                    if (Build.PRODUCT == "google_sdk") {
                        return@emulatorCheck true
                    }
                    val propertiesReader = b1.propertiesReader
                    var qemu = ""
                    run readProperty@{
                        // Reflection first; after it fails once, fall back to the getprop command.
                        if (!propertiesReader.reflectionFailed) {
                            try {
                                if (propertiesReader.systemPropertiesGet == null) {
                                    // The SystemProperties.get method is looked up once and cached
                                    // on the reader for later calls.
                                    propertiesReader.systemPropertiesGet =
                                        Class.forName("android.os.SystemProperties")
                                            .getMethod("get", String::class.java, String::class.java)
                                }
                                val method = propertiesReader.systemPropertiesGet!!
                                val value = method.invoke(null, "ro.kernel.qemu", "") as String?
                                if (value != null) {
                                    qemu = value
                                }
                                return@readProperty
                            } catch (e1: Exception) {
                                SdkLogger.log(
                                    e1.toString(),
                                    level = LogLevel.ERROR,
                                    tag = "GET PROPERTIES EXCEPTION"
                                )
                                propertiesReader.systemPropertiesGet = null
                                propertiesReader.reflectionFailed = true
                            }
                        }
                        var process: Process? = null
                        try {
                            process = Runtime.getRuntime().exec("getprop \"ro.kernel.qemu\" \"\"")
                            val line: String = BufferedReader(InputStreamReader(process.inputStream)).readLine()
                            qemu = line
                        } catch (e2: IOException) {
                            SdkLogger.log(
                                e2.toString(),
                                level = LogLevel.ERROR,
                                tag = "GET PROPERTIES EXCEPTION"
                            )
                        } finally {
                            // The getprop process is destroyed on every path, including after an
                            // IOException.
                            process?.destroy()
                        }
                    }
                    // Only the exact property value "1" counts as an emulator. An empty or missing
                    // value does not.
                    qemu == "1"
                }
                if (isEmulator) {
                    // Whether the device counts as an emulator comes from the local build checks
                    // above. The reported emulator value is only recorded next to it.
                    failedChecks.put("Emulator", startDeviceInfoModel.emulator.toString())
                }
                if (startDeviceInfoModel.rdpConnection != 0) {
                    failedChecks.put("RdpConnection", startDeviceInfoModel.rdpConnection.toString())
                }
                if (startDeviceInfoModel.rdpConnectionDuration != 0) {
                    failedChecks.put("RdpConnectionDuration", startDeviceInfoModel.rdpConnectionDuration.toString())
                }
                val a1 = if (SdkEnvironment.mode == SdkMode.SANDBOX_WITHOUT_BANK_APP) {
                    true
                } else {
                    SdkEnvironment.mode == SdkMode.SANDBOX_REAL_BANK_APP
                }
                // The debugger check is skipped in both sandbox modes. Outside them it fails only
                // when the reported value is above 1.
                if (!a1 && startDeviceInfoModel.debugger > 1) {
                    failedChecks.put("Debugger", startDeviceInfoModel.debugger.toString())
                }
                // Any single failed check makes the result DeviceCheckFailed. The store receives
                // the outcome either way.
                val a2 = if (failedChecks.isEmpty()) {
                    d2.log(
                        AnalyticEvent(
                            ScEvent.SC_GOOD_BIZONE,
                            ScreenId.MERCHANT_VIEW,
                            EventCategory.SC,
                        )
                    )
                    DeviceCheckPassed
                } else {
                    val s3 = "BiZone Device Check fail: $failedChecks"
                    val e2 = IllegalStateException(s3)
                    d2.log(
                        AnalyticEvent(
                            ScEvent.SC_FAIL_BIZONE,
                            ScreenId.MERCHANT_VIEW,
                            EventCategory.SC,
                            parameters = failedChecks,
                            error = e2,
                        )
                    )
                    DeviceCheckFailed(failedChecks)
                }
                (holder.store as ActionStore).dispatch(HandleDeviceCheck(a2))
                Unit
            }
            // Unlike most cases, this one returns the request id as a string instead of Unit.
            19 -> ((target as SdkConfigReader).config as PaymentSdkConfig).requestId.toString()
            20 -> {
                (target as CodeInputBinding).code.setText("")
                Unit
            }
            21 -> {
                (target as InfoSheetFragment).dismiss()
                Unit
            }
            else -> {
                val holder = target as EncodedPayload
                val a1 = holder.value
                val size = PayloadRegistry.items.size
                // A blank value or an empty registry yields null. Any exception from decoding or
                // parsing also becomes null through runCatching.
                runCatching {
                    if (a1.isBlank() || size <= 0) {
                        return null
                    }
                    val bs = PayloadCodec.decode(a1) ?: return null
                    PayloadCodec.parse(size, bs)
                }.getOrNull()
            }
        }
    }
}
