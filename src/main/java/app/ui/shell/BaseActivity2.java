package app.ui.shell;

import android.os.Bundle;

import app.core.contracts.CallbackUnregistrar;
import app.core.contracts.HasAndroidInjector;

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

   /**
    * Injects the activity's members from the app's activity injector (keyed by the activity's class)
    * before the activity is created, as the services do in their onCreate.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      ((HasAndroidInjector) getApplication()).androidInjector().unregister(this);
      super.onCreate(savedInstanceState);
   }
}
