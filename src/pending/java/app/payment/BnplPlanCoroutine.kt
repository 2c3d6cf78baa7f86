/*
 * Starts the payment step pipeline for a session token. A BNPL plan flow from the repository wins;
 * otherwise a bonus request flow is used when the pay strategy is PayWithBonuses and a spasibo
 * body exists; otherwise only the fallback flow. The chosen flow goes through StepFlow and
 * SwitchFlow and is launched in the caller's scope.
 */
package app.payment

import app.articledetail.ActionCoroutine
import app.checkout.OperatorFlow
import app.checkout.SwitchFlow
import app.ui.search.OutcomeEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import spay.sdk.domain.model.PayStrategy

class BnplPlanCoroutine(
    private val requestParam: SessionToken,
    private val repositoryParam: SessionManager,
    private val fallbackFlowParam: Flow<*>,
    private val contextParam: kotlinx.coroutines.Job
) {
    /**
     * Returns the same token at once; collection keeps running in scope until that scope is
     * cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope): SessionToken {
        val request = requestParam
        val params = requestParam.sessionId
        val bnplRequestBody = requestParam.bnplRequestBody
        val bnplPlanFlow = repositoryParam.getBnplPlanFlow(params, bnplRequestBody)
        val bonusesRequestBody = requestParam.spasiboRequestBody
        // Null unless both the strategy check and the non-null bonus body hold.
        val spasiboTimerFlow =
            if (repositoryParam.payStrategyHolder.getPayStrategy() == PayStrategy.PayWithBonuses && bonusesRequestBody != null) {
                val spasiboRepository =
                    OperatorFlow(DeliveryReceiptCall(repositoryParam.api, SettingsPayload(params, bonusesRequestBody), Dispatchers.IO, null))
                spasiboRepository
            } else {
                null
            }
        // Поток плана BNPL имеет приоритет над потоком бонусов
        val stepFlowWithDependencies = when {
            // fallbackFlowParam takes part in all three branches.
            bnplPlanFlow != null -> {
                cn.b1_2(bnplPlanFlow, fallbackFlowParam, OrderOutcomeSuspend(3, 0,null), 1)
            }

            spasiboTimerFlow != null -> {

                cn.b1_2(spasiboTimerFlow, fallbackFlowParam, OrderOutcomeSuspend(3, 1, null), 1)
            }

            else -> {
                cn.s_2.F(fallbackFlowParam, OutcomeEmitter(3, 14, null))
            }
        }
        val paymentIdFlow = StepFlow(stepFlowWithDependencies, repositoryParam, request, contextParam, 0)
        // minusKey(Job) strips the Job from the context, because flowOn throws when given a
        // context that contains a Job.
        SwitchFlow(paymentIdFlow.flowOn(contextParam.minusKey(Job)), ActionCoroutine(repositoryParam, null, 21), 3).launchIn(scope)
        return request
    }
}
