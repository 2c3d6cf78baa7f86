/*
 * Stand-in for the private parts of Google datatransport's DefaultScheduler (served, in pz-libs; R8
 * renamed the role into package scheduling): its event store and work scheduler, which the storing
 * step R8 merged into androidx.car.app.utils.SwitchCallback.execute reads. Nothing in the tree
 * builds one.
 */
package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

class TaskExecutor(val store: Any?, val scheduler: WorkScheduler)
