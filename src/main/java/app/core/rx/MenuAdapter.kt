/*
 * Backs a RecyclerView with a list of arbitrary objects, reporting one row per element and
 * inflating each row from ayp_menu_item into a MenuItemViewHolder.
 */
package app.core.rx

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R

class MenuAdapter(context: Context, menuItems: ArrayList<Any>) :
    RecyclerView.Adapter<MenuItemViewHolder>() {

    /**
     * This is the same list object that was passed in, so outside changes to it also change what
     * getItemCount reports.
     */
    val items: List<Any> = menuItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MenuItemViewHolder(layoutInflater.inflate(R.layout.ayp_menu_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        // No item can be bound: each one is rejected with a cast failure.
        items[position].javaClass
        throw ClassCastException()
    }
}
