package app.callbacks

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {
    /**
     * Touching the object builds a main-looper handler once, and any failure is swallowed.
     */
    init {
        // The main-looper wrapper is built eagerly and not kept; a failure here is ignored.
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    /**
     * Volatile so a value written on one thread is seen by readers on others.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val DEFAULT_FLAGS: Int = 0

    /** Creates a [Handler] for [looper], asynchronous where the platform allows it. */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From API 28 createAsync gives a handler whose messages are asynchronous and skip sync
        // barriers.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                val asyncHandlerCtor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                // The final true marks messages as asynchronous.
                asyncHandlerCtor.newInstance(looper, null, true) as Handler
            } catch (e: NoSuchMethodException) {
                // No async constructor available: fall back to a synchronous handler.
                Handler(looper)
            }
        }
    }

}
