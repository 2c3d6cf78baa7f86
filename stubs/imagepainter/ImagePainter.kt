// Stand-in for coil-compose's AsyncImagePainter state updates (its private updateState/toPainter
// and State.Loading), which app.device.TaggedDelegate's image target calls when a load starts.
package imagepainter

import android.graphics.drawable.Drawable

class LoadingState(@JvmField val painter: Any?)

open class ImagePainter {
    @JvmField var state: Any? = null

    fun updateState(state: Any?) {
        this.state = state
    }

    // The placeholder drawable itself stands for its painter.
    fun toPainter(drawable: Drawable): Any = drawable
}
