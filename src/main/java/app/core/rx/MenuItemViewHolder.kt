/*
 * Wraps one menu row's root view and looks up its text view once, when the holder is built.
 */
package app.core.rx

import android.view.View
import android.widget.TextView
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

class MenuItemViewHolder(val rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    private val text: TextView = rootView.findViewById(R.id.text)

}
