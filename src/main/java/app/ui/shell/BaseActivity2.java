package app.ui.shell;

import app.core.contracts.CallbackUnregistrar;

/**
 * Parent of the app's activities. lifecycleHolder keeps the job bound to the activity's lifecycle;
 * whoever releases it cancels the job, removes the observers and clears the field.
 */
public abstract class BaseActivity2 extends BaseActivity {

   public LifecycleJobHolder lifecycleHolder;

   /**
    * This activity's injector, set by the activity injectors of the dependency graph.
    */
   public CallbackUnregistrar injector;
}
