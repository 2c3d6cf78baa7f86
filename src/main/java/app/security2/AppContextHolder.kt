package app.security2

import android.content.Context
import java.lang.ref.WeakReference
import org.koin.core.KoinApplication

/**
 * The SBP SDK's holder: the Koin application its definitions resolve from, and the application
 * context that SBP.init keeps weakly. Both stay null until SBP.init runs.
 */
object AppContextHolder {

    @Volatile
    var koinApplication: KoinApplication? = null

    @Volatile
    var contextRef: WeakReference<Context>? = null
}
