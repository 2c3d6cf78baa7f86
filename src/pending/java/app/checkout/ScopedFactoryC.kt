/*
 * Acts as one flow stage that, depending on the integer mode fixed at construction, drops a value,
 * forwards it unchanged or converts it before emitting it to the wrapped collector. Each emit call
 * handles one value and emits at most one value downstream. Values are cast to the type each
 * branch expects. Modes outside 0 to 28 wrap the value in a successful Resource.
 */
package app.checkout

import app.data2.OrderAndMessageComparator
import app.events.ResponseEnvelope
import app.support.comparators.OrdersComparator
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.SearchMeta
import com.cyroren.pz.valueobject.Suggestion
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters or maps each value according to [mode] before passing it on to [collector].
 */
class ScopedFactoryC(
    val collector: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    /**
     * The branch is picked on every call, but mode is a val, so one instance always applies the
     * same rule.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> if ((value as Boolean)) collector.emit(value)
            1 -> if ((value as Boolean)) collector.emit(value)
            // Strings of three or more characters pass: "ab" is dropped and "abc" is forwarded.
            2 -> if ((value as String).length > 2) collector.emit(value)
            3 -> if ((value as ResponseEnvelope).code == 3) collector.emit(value)
            4 -> {
                // Converting to String forwards the text itself, so a StringBuilder arrives
                // downstream as a String.
                val v = (value as CharSequence).toString()
                collector.emit(v)
            }
            5 -> {
                // Null data becomes an empty list, so this branch never emits null.
                val list = (value as Resource<List<Suggestion>>).data ?: emptyList<Suggestion>()
                collector.emit(list)
            }
            6 -> if ((value as ResponseEnvelope).code == 3) collector.emit(value)
            7 -> {
                val v = (value as CharSequence).toString()
                collector.emit(v)
            }
            // Only the empty string is dropped.
            8 -> if ((value as String).length > 0) collector.emit(value)
            // This is the same threshold as mode 2, written as >= 3.
            9 -> if ((value as String).length >= 3) collector.emit(value)
            10 -> {
                // Unlike mode 22, null data is still emitted here.
                val v = (value as Resource<Any?>).data
                collector.emit(v)
            }
            11 -> if ((value as ResponseEnvelope).code == 6) collector.emit(value)
            12 -> {
                // The ArrayList constructor copies the elements, so downstream gets a list
                // separate from the incoming one.
                val v = ArrayList<Any?>(value as List<*>)
                collector.emit(v)
            }
            // Only null is dropped.
            13 -> if (value != null) collector.emit(value)
            14 -> {
                val suggestions = value as List<Suggestion>
                suggestions.forEach { it.setFromHistory(true) }
                // The list is wrapped as a success even when it is empty.
                val res = Resource.success(suggestions)
                collector.emit(res)
            }
            15 -> {
                // A null SearchMeta emits null without calling toMeta.
                val meta: Meta? = (value as SearchMeta?)?.toMeta()
                collector.emit(meta)
            }
            16 -> if ((value as Resource<List<Suggestion>>).isSucceed) collector.emit(value)
            17 -> {
                val list = (value as Resource<List<Suggestion>>).data ?: emptyList<Suggestion>()
                collector.emit(list)
            }
            18 -> {
                val resource = value as Resource<List<Order>?>
                // When data is null, orEmpty gives an empty list, so resource.map always receives
                // a non-null list.
                val orders = resource.data?.run {
                    this.sortedWith(OrderAndMessageComparator(OrdersComparator(4), 0))
                }.orEmpty()
                val newResource = resource.map(orders)
                collector.emit(newResource)
            }
            19 -> if ((value as Resource<List<Suggestion>>).isSucceed) collector.emit(value)
            20 -> if ((value as Resource<List<Suggestion>>).isSucceed) collector.emit(value)
            21 -> if ((value as Resource<List<Suggestion>>).isSucceed) collector.emit(value)
            22 -> {
                val v = (value as Resource<Any?>).data
                // Null data is skipped rather than emitted.
                v?.let { collector.emit(it) }
            }
            23 -> {
                val resource = value as Resource<List<Parameter>?>
                // Status and error are kept while the list shrinks to its first element. An empty,
                // non-null list makes first() throw NoSuchElementException.
                val newResource = Resource(resource.status,resource.data?.first(),resource.error)
                collector.emit(newResource)
            }
            24 -> {
                // first() throws NoSuchElementException on an empty list.
                val v = (value as List<Parameter>).first()
                collector.emit(v)
            }
            25 -> if ((value as Boolean)) collector.emit(value)
            26 -> {
                // Null data or a null Parameter both emit null.
                val v = (value as Resource<Parameter?>).data?.value
                collector.emit(v)
            }
            // This uses the same length rule as mode 2 but applies to any CharSequence without
            // converting it.
            27 -> if ((value as CharSequence).length > 2) collector.emit(value)
            28 -> if ((value as ResponseEnvelope).code == 3) collector.emit(value)
            else -> {
                // This is the fallback for every unlisted mode, including negative ones.
                val res = Resource.success(value)
                collector.emit(res)
            }
        }
    }
}
