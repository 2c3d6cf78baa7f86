/*
 * Shows one property as a standalone screen: once the view exists, the HTML string under
 * "args_value" is rendered into the text view, and the title comes from "args_hey", falling back
 * to an empty string.
 */
package app.itemdetails

import android.content.Context
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.ItemDetailsPropertyFragmentBinding
import app.ui.UiUtils
import app.ui.shell.StateSink
import com.cyroren.pz.R

class ItemDetailsPropertyFragment : StateSink() {

    companion object {}

    /**
     * Bound from requireView(), so it may only be read while the view exists, as in onViewCreated.
     */
    private val viewBinding: ItemDetailsPropertyFragmentBinding by viewBinding { fragment: ItemDetailsPropertyFragment ->
        ItemDetailsPropertyFragmentBinding.bind(fragment.requireView())
    }

    override fun getLayoutId(): Int =
        R.layout.item_details_property_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("args_value")?.let {
            UiUtils.setHtmlText(viewBinding.text, it)
        }
    }

    override fun getTitle(context: Context): String {
        return arguments?.getString("args_hey") ?: ""
    }
}
