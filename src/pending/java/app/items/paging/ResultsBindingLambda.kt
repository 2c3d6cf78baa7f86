package app.items.paging

import android.content.Intent
import androidx.core.content.res.ResourcesCompat
import app.binding2.FilterSortBinding
import app.storage.AppUtils
import com.cyroren.pz.R
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import text.spans.SpanBuilder

/**
 * One class serves several callbacks, and index picks which one: 0 binds the filter/sort views, 1
 * fills the empty-result message, and any other index handles a string event.
 */
class ResultsBindingLambda(
    private val fragment: OrderedItemsFragment,
    private val index: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                return FilterSortBinding.bind(fragment.viewBinding.root)
            }
            1 -> {
                // value must be a SpanBuilder here, or the cast throws ClassCastException.
                val builder = value as SpanBuilder
                AppUtils.appendPlain(builder, "\u041f\u043e \u0437\u0430\u043f\u0440\u043e\u0441\u0443")
                builder.appendRaw(" \"")
                val query = fragment.viewModel.query.value.toString()
                // The query gets its own child span so the medium font applies only to the query
                // text between the quotes.
                val querySpan = SpanBuilder(builder)
                querySpan.text = query
                querySpan.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.robotomedium)
                querySpan.applySpans()
                builder.append(querySpan)
                builder.appendRaw("\" ")
                AppUtils.appendPlain(
                    builder,
                    "\u0442\u043e\u0432\u0430\u0440\u043e\u0432 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e"
                )
                return Unit
            }
            else -> {
                val event = value as String
                if (event == "change_city") {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), LocationCityActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    // Only the "change_city" event leaves this screen; any other event string is
                    // ignored.
                    fragment.requireActivity().finish()
                }
                return Unit
            }
        }
    }
}
