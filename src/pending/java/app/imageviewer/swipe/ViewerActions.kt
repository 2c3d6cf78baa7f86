/*
 * Runs one viewer action chosen by kind: the dismiss callback, a swipe-cancel reset, starting the
 * transition, or closing the viewer.
 */
package app.imageviewer.swipe

import kotlin.Unit

class ViewerActions(val viewer: YouTubePlayerOwner, val kind: Int): () -> Any?{
    override fun invoke(): Any?{
        when(kind){
            0 -> onDismiss();
            1 -> onSwipeCancelled();
            2 -> return YouTubePlayerOwner.startTransition(viewer);
            else -> viewer.close();
        }
        return Unit;
	}
    
    fun onSwipeCancelled(){
        viewer.backgroundView.alpha = 1.0F;
        // 8 and 0 are View.GONE and View.VISIBLE, so the pager reappears in place of the
        // transition view.
        viewer.transitionView.visibility = 8;
        viewer.pager.visibility = 0;
    }
    
    fun onDismiss(){
        val dismissListener = viewer.onDismiss;
        if(dismissListener != null){
            dismissListener.invoke();
        }
	}
}
