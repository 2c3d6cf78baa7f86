/*
 * A single-row list section that shows the current sort label and turns taps on its filter and
 * sort buttons into events on two shared flows, which observers collect. sortText is read only in
 * bindViewHolder, so the row has to be rebound after sortText changes.
 */
package app.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FilterAdapter:BaseSection(), View.OnClickListener
{
	// With no replay and one buffer slot, a click emitted while nothing collects is dropped, and a
	// second click before the collector takes the first makes tryEmit return false.
	private val _sortClickFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
	val sortClickFlow = _sortClickFlow.asSharedFlow()

	private val _filterClickFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
	val filterClickFlow = _filterClickFlow.asSharedFlow()

	var sortText = ""

	override fun getLayoutId(viewType:Int) = R.layout.filter_search_layout

	override fun getSectionItemCount() = 1

	override fun bindViewHolder(holder:RecyclerView.ViewHolder, position:Int, payloads:List<Any>?)
	{
		holder as FilterSearchViewHolder
		holder.viewBinding.sortText.text = sortText
	}

	override fun createViewHolder(viewType:Int, view:View):RecyclerView.ViewHolder
	{
		return FilterSearchViewHolder(view,this)
	}

	override fun onClick(v:View)
	{
		val holder = v.tag
		if(holder is FilterSearchViewHolder)
		{
			when(v.id)
			{
				R.id.filter -> _filterClickFlow.tryEmit(Unit)
				R.id.sort -> _sortClickFlow.tryEmit(Unit)
			}
		}
	}
}
