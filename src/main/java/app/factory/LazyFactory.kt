package app.factory

import app.ui.search.ComponentFactory

/**
 * HomeFragment's lazy values, typed: R8 merged their initializers into app.ui.search.ComponentFactory
 * (cases 16-27 build the home screen's adapters), a raw Function0 Kotlin reads as returning Any?.
 */
class LazyFactory<T>(private val case: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = ComponentFactory(case).invoke() as T
}
