/*
 * Adapts each value a flow emits according to a case number fixed at construction, then forwards
 * the result to the downstream collector. The cases wrap values in a Resource, pass only true
 * Booleans or succeeded Resources, unwrap Resource data with fallbacks, filter conversations, or
 * read a cursor. Each case casts the value to the type it expects, so a value of the wrong type
 * throws instead of being skipped. Any number outside 0 to 28 uses the else branch, which passes
 * only succeeded Resources.
 */
package app.fetch

import collections.CollectionUtils
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.Resource
import cursor.CursorHolder
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.flow.FlowCollector
import response.ResponseEnvelope

/** Maps or filters each value according to [caseIndex] before passing it on to [downstream]. */
class ResourceFlowCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Each call emits at most one value, and the filtering cases drop a rejected value without
     * emitting anything in its place.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // This is the only case with no cast, so any value, null included, is wrapped.
            0 -> downstream.emit(Resource.success(value))

            1 -> downstream.emit(Resource.loading(value as List<*>))

            2 -> downstream.emit(Resource.success(value as List<*>))

            3 -> downstream.emit(Resource.success(value as List<*>))

            4 -> {
                // A false value is dropped, but a null or non-Boolean value makes the cast throw.
                if (value as Boolean) downstream.emit(value)
            }

            5 -> {
                if (value as Boolean) downstream.emit(value)
            }

            6 -> {
                if (value as Boolean) downstream.emit(value)
            }

            7 -> {
                if (value as Boolean) downstream.emit(value)
            }

            8 -> {
                if ((value as Resource<*>).isSucceed) downstream.emit(value)
            }

            9 -> {
                if ((value as Resource<List<DataConversation>?>).isSucceed) downstream.emit(value)
            }

            10 -> {
                if (value as Boolean) downstream.emit(value)
            }

            11 -> {
                // Only conversations with both id and type set are kept, and a list that filters
                // to empty is still emitted.
                downstream.emit((value as List<DataConversation>).filter {
                    it.id != null && it.type != null
                })
            }

            12 -> {
                // This case tests data for null rather than isSucceed, so any Resource that
                // carries data passes.
                if ((value as Resource<List<DataConversation>?>).data != null) downstream.emit(value)
            }

            13 -> {
                if (value as Boolean) downstream.emit(value)
            }

            14 -> {
                if ((value as Resource<List<List<*>>?>).isSucceed) downstream.emit(value)
            }

            // The data is forwarded even when it is null.
            15 -> downstream.emit((value as Resource<List<List<*>>?>).data)

            16 -> downstream.emit(
                java.lang.Boolean.parseBoolean((value as Resource<Parameter?>).data?.value)
            )

            // Null data becomes an empty list, so downstream never receives null from this case.
            17 -> downstream.emit((value as Resource<List<Parameter?>?>).data ?: listOf<Parameter?>())

            18 -> {
                if (value as Boolean) downstream.emit(value)
            }

            19 -> {
                if (value as Boolean) downstream.emit(value)
            }

            20 -> {
                if ((value as Resource<List<*>?>).isSucceed) downstream.emit(value)
            }

            21 -> downstream.emit((value as Resource<List<*>?>).data)

            22 -> downstream.emit((value as Resource<Parameter?>).data?.value ?: "")

            23 -> {
                if (value as Boolean) downstream.emit(value)
            }

            24 -> {
                // Only envelopes whose status equals 3 pass.
                if ((value as ResponseEnvelope).status == 3) downstream.emit(value)
            }

            25 -> {
                // This case uses an is check rather than a cast, so null and other types are
                // dropped without throwing.
                if (value is CursorHolder) downstream.emit(value)
            }

            26 -> downstream.emit((value as CursorHolder).cursor.position)

            27 -> downstream.emit((value as Resource<List<String>?>).data ?: listOf<String>())

            // The result of CollectionUtils.copy is forwarded, not the incoming list.
            28 -> downstream.emit(CollectionUtils.copy(value as ArrayList<*>))

            else -> if ((value as Resource<List<*>?>).isSucceed) downstream.emit(value)
        }
    }
}
