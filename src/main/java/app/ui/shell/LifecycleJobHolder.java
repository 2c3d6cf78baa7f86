package app.ui.shell;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlinx.coroutines.Job;

/**
 * A job observed on a lifecycle on behalf of target. It is itself added to lifecycle as an
 * observer, and target too when target is a LifecycleObserver.
 */
public final class LifecycleJobHolder implements LifecycleObserver {

   public final Lifecycle lifecycle;
   public final Job job;
   public final Object target;

   public LifecycleJobHolder(Lifecycle lifecycle, Job job, Object target) {
      this.lifecycle = lifecycle;
      this.job = job;
      this.target = target;
   }
}
