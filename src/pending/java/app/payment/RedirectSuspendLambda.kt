/*
 * Suspend lambda with two bodies chosen by kind: kind 0 shows or dismisses the SDK flow bottom
 * sheet in a RedirectActivity based on a Boolean, and any other kind acts on a RedirectCommand.
 * Each invoke builds a fresh instance through create, stores the argument in value and runs
 * invokeSuspend at once. Both bodies return Unit without suspending.
 */
package app.payment

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import bs.Invocation
import spay.sdk.RedirectActivity
import ui.orders.SwitchLambda
import app.datastore.recovery.SuspendableTask

class RedirectSuspendLambda(
    completion: kotlin.coroutines.Continuation<Any?>?, private val activity: RedirectActivity, private val kind: Int
) : fm.i_2(2, completion), nm.e_2<Any?, Any?, Any?> {
    /**
     * Argument of the current call, set by create: a Boolean for kind 0 and a RedirectCommand
     * otherwise.
     */
    private var value: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>
    ) = when(kind) {
        0 -> {
            RedirectSuspendLambda(completion as kotlin.coroutines.Continuation<Any?>, activity, 0).apply { this.value = value }
        }
        else -> {
            RedirectSuspendLambda(completion as kotlin.coroutines.Continuation<Any?>, activity, 1).apply { this.value = value }
        }
    }

    override fun invoke(value: Any?, completion: Any?) = when(kind) {
        0 -> {
            (create(value, completion as kotlin.coroutines.Continuation<Any?>) as RedirectSuspendLambda).invokeSuspend(Unit)
        }
        else -> {
            (create(value, completion as kotlin.coroutines.Continuation<Any?>) as RedirectSuspendLambda).invokeSuspend(Unit)
        }
    }


    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val isVisible = value as Boolean
                val stable = RedirectActivity.stable
                // Holding the activity lock makes the check and the add one step against other
                // calls that lock the same activity.
                synchronized(activity) {
                    if (isVisible) {
                        // The bottom sheet is added only if it is not shown yet
                        val iterator = activity.supportFragmentManager.fragments.iterator()
                        var isShown = false
                        while (iterator.hasNext()) {
                            if (iterator.next() is SdkFlowBottomSheetDialogFragment) {
                                isShown = true
                                break
                            }
                        }
                        if (!isShown) {
                            // commitNow applies the add before it returns, so a later call finds
                            // the fragment and does not add a second sheet.
                            activity.supportFragmentManager
                                .beginTransaction()
                                .add(SdkFlowBottomSheetDialogFragment(), "SdkFlowBottomSheetDialogFragment")
                                .commitNow()
                        }
                    } else {
                        // Every fragment is checked. If the sheet is not in the list,
                        // nothing is dismissed.
                        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SdkFlowBottomSheetDialogFragment>().firstOrNull()
                        fragment?.dismiss()
                    }
                }
            }

            else -> {
                when (val contract = value as RedirectCommand) {
                    is LaunchRedirectCommand -> activity.lifecycleScope.launch(
                        block = SuspendableTask(null, activity)
                    )

                    is WebViewRedirectCommand -> {
                        // The new web view client is installed before the Invocation runs; when
                        // webView is null no client is set, but the Invocation still runs.
                        activity.webView?.webViewClient = RedirectWebViewClient(
                            activity, contract, SwitchLambda(activity, 19)
                        )
                        Invocation(4, activity, contract).invoke()
                    }
                }
            }
        }
        return Unit
    }
}
