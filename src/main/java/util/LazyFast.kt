package util

/**
 * A lazy value for objects used on one thread only (views): no synchronization.
 */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
