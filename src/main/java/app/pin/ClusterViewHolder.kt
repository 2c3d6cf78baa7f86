package app.pin

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.cyroren.pz.R

/**
 * The cluster badge PinMapFragment draws into a bitmap: the number of stores over the screen's
 * cluster image, sized between [minSize] and [maxSize] pixels.
 */
class ClusterViewHolder(val countView: TextView, val minSize: Int, val maxSize: Int) {
    companion object {
        fun inflateClusterView(layoutInflater: LayoutInflater, clusterView: ImageView): ClusterViewHolder {
            val countView = layoutInflater.inflate(R.layout.map_cluster, null) as TextView
            clusterView.drawable?.let { countView.background = it }
            val resources = layoutInflater.context.resources
            return ClusterViewHolder(
                countView,
                resources.getDimensionPixelSize(R.dimen.map_cluster_min_size),
                resources.getDimensionPixelSize(R.dimen.map_cluster_max_size),
            )
        }
    }
}
