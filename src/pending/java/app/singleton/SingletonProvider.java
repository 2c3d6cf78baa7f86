/*
 * Provider that keeps one created object in instance. get runs an Invocation built from this
 * provider and the key under the provider's lock, then returns the stored instance. create
 * delegates to the superclass while no instance is stored and otherwise returns the stored one.
 */
package app.singleton;

import app.coroutines.actions.RequestKey;

import di.ComponentFactory;

import lambdas.Invocation;

public final class SingletonProvider extends Provider2 {

   public Object instance;

   public SingletonProvider(ComponentFactory componentFactory) {
      super(componentFactory);
   }

   @Override
   public final Object create(RequestKey key) {
      Object singleton = instance;
      if (singleton == null) {
         return super.create(key);
      }
      if (singleton == null) {
         throw new IllegalStateException("Single instance created couldn't return value");
      }
      return singleton;
   }

   @Override
   public final Object get(RequestKey key) {
      Invocation invocation = new Invocation(2, this, key);
      // the creation step runs while holding this provider's lock
      synchronized (this) {
         invocation.invoke();
      }
      Object singleton = instance;
      // If the invoked step left no instance stored, the call fails with IllegalStateException
      // rather than returning null.
      if (singleton == null) {
         throw new IllegalStateException("Single instance created couldn't return value");
      }
      return singleton;
   }
}
