/*
 * Two coroutine bodies collect one flow each into the BNPL plan screen's binding, and an integer
 * kind picks which views a value goes to. Both read the fragment's binding again for every value,
 * so each value lands in the view that exists at that moment. Both throw MissingBindingException
 * when there is no binding. Collection is cancelled when the lifecycle falls below the state and
 * calls collect again when the lifecycle climbs back.
 */
package app.payment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import spay.sdk.R

/*
 * The BNPL plan screen's collectors (BnplOrderFragment2.setupViews): while the screen is at least
 * at [state], each one shows its flow's values in the screen's views.
 */

/**
 * By [kind]: the plan's header and commission (0), the total (1), the payments list (2), the
 * agreement text (3). Null values are filtered out before they reach it.
 */
class LifecycleCollectJob(
    private val fragment: BnplOrderFragment2,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val target: BnplOrderFragment2,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the lifecycle is destroyed, so invoke returns only then.
        fragment.repeatOnLifecycle(state) {
            flow.collect { value ->
                val binding = target.binding as BnplOrderBinding? ?: throw MissingBindingException
                val context: Context = binding.root.context
                when (kind) {
                    0 -> {
                        // A flow of another type here fails the cast with ClassCastException.
                        val plan = value as BnplPlanState
                        binding.slobActvHeader.text = plan.header ?: ""
                        binding.commission.isVisible = plan.commission != null
                        // A commission of 150, for example, is formatted into
                        // spay_bnpl_commission_message; a null commission leaves the text null and
                        // also hides the view.
                        binding.commission.text =
                            plan.commission?.let { context.getString(R.string.spay_bnpl_commission_message, it) }
                    }
                    1 -> {
                        val total = value as BnplSum
                        // The sum goes through AmountFormatter before the currency pattern, and a
                        // null currency becomes an empty string.
                        binding.slobActvTotal.text = context.getString(
                            R.string.spay_currency_pattern,
                            AmountFormatter.formatAmount(total.sum),
                            total.currency ?: "",
                        )
                    }
                    2 -> {
                        @Suppress("UNCHECKED_CAST")
                        val adapter = PaymentsInstallmentsAdapter(value as List<InstallmentItem>)
                        // Kept on the fragment as well as set on the list, which replaces any
                        // earlier adapter.
                        target.bnplSection = adapter
                        binding.slobRvBnplPaymentCount.layoutManager = LinearLayoutManager(context)
                        binding.slobRvBnplPaymentCount.adapter = adapter
                    }
                    else -> binding.slobActvAgreementConditions.text = value as CharSequence
                }
            }
        }
    }
}

/**
 * By [kind]: an error is alerted (0), the answer buttons wait while an answer is sent (1), and the
 * screen closes once the answer is taken (2).
 */
class LifecycleObserveJob(
    private val fragment: BnplOrderFragment2,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val target: BnplOrderFragment2,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(state) {
            flow.collect { value ->
                val binding = target.binding as BnplOrderBinding? ?: throw MissingBindingException
                when (kind) {
                    // Null errors are skipped; each non-null value opens a new dialog whose OK
                    // button only dismisses it.
                    0 -> if (value != null) {
                        AlertDialog.Builder(binding.root.context)
                            .setMessage(value as CharSequence)
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                    }
                    1 -> {
                        val loading = value as Boolean
                        // True disables both answer buttons, and false enables them again.
                        binding.lobMbApplyPaymentInInstallments.isEnabled = !loading
                        binding.lobMbDeclinePaymentInInstallments.isEnabled = !loading
                    }
                    else -> if (value != null) {
                        // Every kind other than 0 and 1 lands here: any non-null result pops the
                        // parent's back stack, which closes the screen.
                        target.parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
