/*
 * Fades the viewer's background and optional overlay as the swipe moves farther, using a receiver
 * that must be a YouTubePlayerOwner.
 */
package app.imageviewer.swipe

import kotlin.Unit
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.math.abs

// Function reference to handleSwipeViewMove(Float, Int)
class SwipeMoveReference(i: Int,o: Any?) : FunctionReference(i,o), (Any?, Any?) -> Any? {
    override val name: String
        get() = "handleSwipeViewMove"

    override fun getOwner(): um.d_2 {
        return Reflection.getOrCreateKotlinClass(YouTubePlayerOwner::class.java)
    }

    override fun getSignature(): String {
        return "handleSwipeViewMove(FI)V"
    }

    override operator fun invoke(p1: Any?,p2: Any?): Any? {
        val deltaX = (p1 as Number).toFloat();
        val height = (p2 as Number).toInt();
        with(receiver as YouTubePlayerOwner){
        	// Alpha falls linearly with distance and reaches zero at four times the height; for
        	// deltaX 200 and height 800, this gives 1 - 200/3200 = 0.9375.
        	val a = ((1.0F - abs(deltaX) * (1.0F / height / 4.0F)));
			backgroundView.alpha = a;
			overlayView?.let {
        		it.alpha = a
        	}
        }
        return Unit
    }
}
