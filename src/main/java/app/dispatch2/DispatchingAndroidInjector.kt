package app.dispatch2

// The app object's name for the activity injector the app component builds: a TaggedDispatcher
// over the injector factories keyed by class name.
typealias DispatchingAndroidInjector<T> = TaggedDispatcher
