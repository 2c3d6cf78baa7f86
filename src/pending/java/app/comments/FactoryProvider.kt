/*
 * Returns, on each call, either the fragment's view model factory when id is 0 or a new string
 * ArrayAdapter built on the category spinner item layout.
 */
package app.comments

import android.widget.ArrayAdapter
import com.cyroren.pz.R

/**
 * The result is typed as Any, so callers must cast it to the object their id selects.
 */
class FactoryProvider(
    private val fragment: FeedbackFragment,
    private val id: Int
) : Function0<Any> {

    // 0: the view model factory, otherwise: the category spinner adapter
    override fun invoke(): Any {
        return when (id) {
            0 -> fragment.viewModelFactory
            else -> ArrayAdapter<String>(
                fragment.requireActivity(),
                R.layout.category_spinner_item
            )
        }
    }
}
