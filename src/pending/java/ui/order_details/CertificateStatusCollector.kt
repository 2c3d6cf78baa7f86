/*
 * Passes each flow value to OrderDetailsCollector branch 2, collecting only while owner is at
 * least STARTED and restarting when it returns there.
 */
package ui.order_details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun OrderDetailFragment.collectCertificateStatus(
    flow: Flow<Any?>,
    owner: LifecycleOwner,
  ): Unit =
  flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(
      OrderDetailsCollector(this@collectCertificateStatus, 2)
  )
