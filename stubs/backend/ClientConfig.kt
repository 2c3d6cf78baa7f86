/*
 * Stand-in for what Google datatransport's TransportRuntime holds privately (R8 renamed the
 * runtime into backend.ClientConfig): its scheduler and its event and uptime clocks, which
 * AppInjector's transport role reads when it schedules an event.
 */
package backend

import com.google.android.datatransport.runtime.scheduling.Scheduler
import com.google.android.datatransport.runtime.time.Clock

class ClientConfig(val taskExecutor: Scheduler, val eventClock: Clock, val uptimeClock: Clock)
