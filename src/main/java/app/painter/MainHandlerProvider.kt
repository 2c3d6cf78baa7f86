/*
 * Each call builds a new Handler on the main looper, and the companion keeps one shared provider.
 */
package app.painter

import android.os.Handler
import android.os.Looper

class MainHandlerProvider : () -> Handler {
    companion object {
        val instance = MainHandlerProvider()
    }

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
