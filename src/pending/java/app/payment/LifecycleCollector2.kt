package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Runs the collector selected by index while the lifecycle is at least in the given state.
internal suspend fun RedirectPayInBankFragment.collectOnLifecycle(
    state: Lifecycle.State,
    flow: cn.t1_2,
    fragment: RedirectPayInBankFragment,
    index: Int
) {
    // Collection runs while at least in state, is cancelled below it and restarts on return.
    repeatOnLifecycle(state, RepeatingCollector(flow, null, fragment, index))
}
