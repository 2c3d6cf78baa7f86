package app.core.contracts;

import app.dispatch2.TaggedDispatcher;

/**
 * Implemented by the app object: hands out the activity injector that the app component builds.
 */
public interface HasAndroidInjector {
    TaggedDispatcher androidInjector();
}
