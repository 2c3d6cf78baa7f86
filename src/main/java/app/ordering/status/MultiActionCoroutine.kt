/*
 * Runs one of several small UI actions on target as a suspend lambda, with caseIndex choosing
 * which one. create copies target and caseIndex into a fresh instance bound to the caller's
 * continuation. invoke builds that instance and then runs invokeSuspend with a Unit result. Each
 * branch casts target to its own type, so a caseIndex paired with the wrong target fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.ordering.status

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.payment.AnalyticEvent
import app.payment.DeviceCheckFailed
import app.payment.DeviceCheckPassed
import app.payment.EventCategory
import app.payment.HandleDeviceCheck
import app.payment.PaymentSdkConfig
import app.payment.ScreenId
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.citychoose.CityChooseActivity
import com.cyroren.pz.ui.promo.PromoActivity
import com.cyroren.pz.valueobject.OrderRateTopic
import com.google.gson.Gson
import app.chat2.ConfirmCodeFragment
import databinding.CodeInputBinding
import com.cyroren.pz.databinding.DialogFacetBinding
import app.binding2.SearchListBinding
import events.AnalyticsEvent
import app.itemdetails.ItemDetailsFragment
import kotlinx.coroutines.flow.launchIn
import app.factory.OrderRateData
import app.factory.RateOrderFragment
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
     * The incoming value is ignored. Only target and caseIndex carry over, so each call gets its
     * own continuation state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MultiActionCoroutine(target, completion as Continuation<Any?>, caseIndex)

    /**
     * p1 reaches create but is never read, so the lambda's argument has no effect on the action.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as MultiActionCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * No branch suspends, so every accepted index completes at once with Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before any UI change is made.
        result.getOrThrow()
        // Only indices 6, 8, 9, 13 and 20 are handled. Any other value, such as 7, throws
        // NoWhenBranchMatchedException.
        return when (caseIndex) {
            6 -> {
                (target as DialogFacetBinding).searchInput.also {
                    it.setText("")
                    // Focus is dropped after the text is emptied.
                    it.clearFocus()
                }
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
            13 -> {
                (target as PromoActivity).finish()
                Unit
            }
            20 -> {
                (target as CodeInputBinding).code.setText("")
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
