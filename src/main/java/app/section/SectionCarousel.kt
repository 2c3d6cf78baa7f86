package app.section

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner carousel's auto-scroll state: the position shown, its adapter, whether it is advancing
 * by itself, and the handler and runnable that schedule the next advance (app.async2.DispatchTask
 * kind 14 advances it).
 */
class SectionCarousel(@JvmField val adapter: RecyclerView.Adapter<*>) {
    @JvmField
    var position: Int = 0

    @JvmField
    var flag: Boolean = false

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    var runnable: Runnable? = null
}
