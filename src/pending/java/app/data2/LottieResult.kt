/*
 * Picks a flow by kind from one input value and hands it, with the stored collector, to a single
 * call whose suspension is passed back to the caller. invoke builds a fresh instance per call,
 * fills in collector and input, then runs invokeSuspend. invokeSuspend uses label as a two-state
 * machine: state 0 does the work and state 1 only finishes after a resumption. Each kind expects a
 * specific input type, and a mismatched input fails with a ClassCastException at its cast.
 */
package app.data2

import app.chat2.AuthParams
import com.cyroren.pz.valueobject.Resource
import kotlin.Unit

/**
 * Suspend lambda that picks a flow by [kind] from its input and emits all of it into the collector.
 */
class LottieResult(
    continuation: dm.c?,
    val repository: SessionRepository,
    val kind: Int
) : fm.i_2(3, continuation), nm.f_2 {

    /**
     * Set only by invoke on the fresh instance, so reading it before invoke throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collector: cn.k_2
    var input: Any? = null
    /**
     * Resumption state: 0 means not started and 1 means the collecting call was entered, while any
     * other value reaches the error branch.
     */
    var label: Int = 0

    override fun invoke(flowCollector: Any?, value: Any?, continuation: Any?): Any? {
        // A new instance for every call keeps concurrent invocations from sharing collector, input
        // or label.
        val lambda = LottieResult(continuation as dm.c?, repository, kind)
        lambda.collector = flowCollector as cn.k_2
        lambda.input = value
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = em.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                zg.b_2.h(result)
                val key = kind
                when (key) {
                    0, 1 -> {
                        val resource = input as Resource<*>
                        // A succeeded resource passes the observed flow through as is, while any
                        // other state wraps it in MappedFlow with the resource and kind 0 or 1.
                        val flow: cn.j_2 = if (resource.isSucceed()) {
                            repository.observe(null)
                        } else {
                            MappedFlow(repository.observe(null), resource, key)
                        }
                        // label is set before the call so that, if the call suspends and later
                        // resumes, invokeSuspend enters branch 1 instead of repeating the work.
                        label = 1
                        // Returning the suspension marker tells the caller to wait; otherwise
                        // execution falls through to return Unit.
                        if (cn.s_2.q(collector, flow, this) === suspended) return suspended
                    }
                    2, 3 -> {
                        val incoming = input as Pair<*, *>
                        val first = incoming.first as String
                        val second = incoming.second as String
                        // Kinds 2 and 3 both read the same string pair but place the repository in
                        // a different argument position, which selects a different
                        // PhoneAuthRequest constructor.
                        val command: cn.x_2 = if (key == 2) {
                            PhoneAuthRequest(first, repository, second).asFlow()
                        } else {
                            PhoneAuthRequest(first, second, repository).asFlow()
                        }
                        label = 1
                        if (cn.s_2.q(collector, command, this) === suspended) return suspended
                    }
                    4 -> {
                        val token = input as String
                        // Kinds 4 and 9 both build AuthCommand from a single string and differ
                        // only in the last argument, 0 versus 2.
                        val command: cn.x_2 = AuthCommand(repository, token, 0).asFlow()
                        label = 1
                        if (cn.s_2.q(collector, command, this) === suspended) return suspended
                    }
                    5 -> {
                        val id = input as String
                        val flow: cn.j_2 = repository.observe(id)
                        label = 1
                        if (cn.s_2.q(collector, flow, this) === suspended) return suspended
                    }
                    6 -> {
                        val req = input as AuthParams
                        // Uses all three AuthParams fields, whereas kind 8 below passes only
                        // enabled and first.
                        val command: cn.x_2 = ConfirmCodeRequest(req.first, req.second, repository, req.enabled).asFlow()
                        label = 1
                        if (cn.s_2.q(collector, command, this) === suspended) return suspended
                    }
                    7 -> {
                        val incoming = input as Pair<*, *>
                        val session = incoming.first as String
                        val code = incoming.second as String
                        val command: cn.x_2 = PhoneAuthRequest(repository, session, code, 1).asFlow()
                        label = 1
                        if (cn.s_2.q(collector, command, this) === suspended) return suspended
                    }
                    8 -> {
                        val req = input as AuthParams
                        val command: cn.x_2 = ResendCodeCall(req.enabled, repository, req.first).asFlow()
                        label = 1
                        if (cn.s_2.q(collector, command, this) === suspended) return suspended
                    }
                    9 -> {
                        val session = input as String
                        val command: cn.x_2 = AuthCommand(repository, session, 2).asFlow()
                        label = 1
                        if (cn.s_2.q(collector, command, this) === suspended) return suspended
                    }
                    else -> {
                        // Any kind outside 0 to 9 is handled the same way as kind 5: for example,
                        // kind 12 with input "abc" collects repository.observe("abc").
                        val id = input as String
                        val flow: cn.j_2 = repository.observe(id)
                        label = 1
                        if (cn.s_2.q(collector, flow, this) === suspended) return suspended
                    }
                }
            }
            // Reached only on resumption after a suspended call, so none of the flow-building work
            // runs a second time.
            1 -> {
                zg.b_2.h(result)
            }
            else -> {
                // Reached when invokeSuspend runs with a label other than 0 or 1.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
