/*
 * Runs two endless suspend loops over an OrderViewModel: a watchdog that force-reconnects channels
 * silent for over 70 seconds, and a collector feeding a shared state flow into a StateCollector.
 * Both return Nothing, so they end only by cancellation or an exception.
 */
package app.auth2

import app.di2.AppLogger
import app.session.ReadOnlyFlow
import app.ui.cart.StateCollector
import com.huawei.location.lite.common.chain.d_2
import kotlinx.coroutines.delay
import realtime.CloseReason
import sdk.diagnostics.LogCategory
import sdk.diagnostics.LogLevel2

/**
 * 실시간 채널이 활성화된 동안 주기적으로 최근 inbound 시각을 점검한다.
 * 연결됨 상태인데 70s 이상 무신호인 채널은 좀비로 간주해 재연결을 트리거한다.
 */
class RealtimeWatchdogLoop(private val client: OrderViewModel) {

    suspend fun runWatchdog(): Nothing {
        while (true) {
            // Sleeps first, so the first check runs 30 seconds after the loop starts.
            delay(WATCHDOG_INTERVAL_MS)
            if (!client.transport.connected) continue
            if (!client.heartbeat.active) continue
            val now = System.currentTimeMillis()
            for (ch in client.channels) {
                val last = ch.lastInboundAt
                // A lastInboundAt of zero or less means nothing was received yet, so age is -1 and
                // neither branch fires. Age is in whole seconds, so 80,500 ms gives 80.
                val age = if (last > 0) (now - last) / 1000 else -1L
                // The 70s branch is tested first, so a channel silent for 80s reconnects without
                // also getting the 35s log, and one silent for 40s only logs.
                when {
                    // Connected 상태인데 70s 이상 무신호 → 좀비 연결
                    ch.connected && last > 0 && now - last > 70_000L -> {
                        AppLogger.log(
                            LogLevel2.WARN, LogCategory.REALTIME, "JwtWssService",
                            "RTS liveness watchdog: no inbound for ${age}s on ${ch.channel} (connected=${ch.connected}) — forcing reconnect",
                        )
                        ch.close(CloseReason.NONE)
                        ch.reconnect()
                    }
                    // 35s 이상 무신호 → 로그만
                    ch.connected && last > 0 && now - last > 35_000L -> {
                        AppLogger.log(
                            LogLevel2.INFO, LogCategory.REALTIME, "JwtWssService",
                            "RTS liveness: inbound aging ${age}s on ${ch.channel} (threshold 70s)",
                        )
                    }
                }
            }
        }
    }

    /** 공유 상태 흐름을 구독한다. 홀더는 처음 사용할 때 생성된다. */
    suspend fun collectStates(): Nothing {
        // The holder is built on the first call and reused afterwards, and the cast throws if its
        // value is not a ReadOnlyFlow.
        if (d_2.f == null) {
            d_2.f = d_2(4)
        }
        val holder = d_2.f!!
        val states = holder.e as ReadOnlyFlow
        states.flow.collect(StateCollector(client, 5))
    }

    companion object {
        private const val WATCHDOG_INTERVAL_MS = 30_000L
    }
}
