/*
 * Holds one schedule row; its binding is created on first access from the row view passed in.
 */
package app.bookmarks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.databinding.ItemScheduleBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ScheduleItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val binding by viewBinding(ItemScheduleBinding::bind)
}
