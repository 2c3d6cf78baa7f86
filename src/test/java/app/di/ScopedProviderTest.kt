/*
 * Checks that ScopedProvider.of builds its factory's value once, gives that same instance on each
 * get, and returns an already scoped provider unchanged.
 */
package app.di

import dagger.internal.Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ScopedProviderTest {

    @Test
    fun theGraphsScopedFactoryBuildsOnceAndIsNotWrappedTwice() {
        var calls = 0
        val scoped = ScopedProvider.of(Factory<Any> { calls++; Any() })

        assertSame(scoped.get(), scoped.get())
        assertEquals(1, calls)
        assertSame(scoped, ScopedProvider.of(scoped))
    }
}
