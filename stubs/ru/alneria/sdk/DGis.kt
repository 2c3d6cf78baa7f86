// Stand-in for the map SDK engine's ru.alneria.sdk.DGis: the SDK entry point. The native engine
// is not here, so its context is an empty one; initialize keeps the application context the SDK
// reads back (globalApplicationContext) and hands out that context.
package ru.alneria.sdk

import ru.alneria.sdk.platform.HttpOptions
import ru.alneria.sdk.platform.LogOptions

object DGis {
    private val context = Context(0L)

    fun context(): Context = context

    fun initialize(
        context: android.content.Context,
        httpOptions: HttpOptions,
        logOptions: LogOptions,
        personalDataCollectionConsent: PersonalDataCollectionConsent,
    ): Context {
        globalApplicationContext = context.applicationContext ?: context
        return this.context
    }
}
