/*
 * Stand-in for the SPay SDK's payment start as the checkout calls it (the SDK's payment screens
 * can't be had here): no payment is made, the flow answers unpaid at once through onFailure.
 */
package app.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun startSPayPayment(fragment: Fragment, onSuccess: () -> Unit, onFailure: () -> Unit): Job =
    fragment.lifecycleScope.launch { onFailure() }
