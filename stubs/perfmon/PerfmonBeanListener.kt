/*
 * Stand-in for the clickstream SDK's perfmon batch listener (R8 name perfmon.PerfmonBeanListener; no
 * file declares it): the perfmon storage hands each collected batch to it (app.device.TaggedDelegate
 * kind 9 uploads it).
 */
package perfmon

import network.PerfmonRequestBean

interface PerfmonBeanListener {
    fun readyToSendPerfmonBean(bean: PerfmonRequestBean?)
}
