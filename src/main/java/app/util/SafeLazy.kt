package app.util

/** A lazy value computed once, under a lock, on first read (app/checkout2/CheckOrderFragment). */
fun <T> safeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
