/*
 * Wraps a source flow and, when collected, picks one behaviour by kind. Kind 2 collects the source
 * again each time it fails, for as long as a predicate in arg allows. Every other kind collects
 * the source into a kind-specific collector built around the downstream collector and arg. The
 * file-level suppression allows calling catchImpl, which is internal to kotlinx.coroutines. Kinds
 * with no branch, such as 18, 19 and 22 to 24, fall through to else and need an ItemsFragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.cyroren.pz.valueobject.Resource

import app.binding2.AddressFormBinding
import app.binding2.AuthBinding
import app.binding2.ConsentFormBinding
import com.cyroren.pz.databinding.FragmentFaqFeedbackBinding
import app.binding2.ScreenBinding

import app.ui.DispatchingCollector
import app.data2.ResourceMappingCollector
import app.data2.OffersPagerFactory
import app.data2.OrdersRepository
import app.data2.ItemsRepository
import app.data2.PhoneStateReceiver
import app.search.TransformingFlow
import app.itemdetails.ItemDetailViewModel
import app.home2.HomeFragment
import app.leavereview.ui.LeaveReviewFragment
import app.items2.ItemsFragment
import app.items2.ItemsFilterFlow
import app.main.MainViewModel
import app.main.NavigationGate
import app.main.FlowMapper
import app.sync.FieldValidator
import app.events.FieldValidator as DescriptionFieldCollector
import app.events.ItemAddDescriptionFragment
import app.factory.FieldValidationCollector

/**
 * Flow-операторы с диспатчингом по [kind]. Тела преобразуют поток эмиссии
 * либо ретраем (`kind == 2`), либо коллектором под [arg].
 */
class SwitchFlow(@JvmField val source: Flow<Any?>, @JvmField val arg: Any?, @JvmField val kind: Int) : Flow<Any?> {
    /**
     * Casting source to a concrete type such as OperatorFlow throws ClassCastException for any
     * other Flow, even though only collect is used. Casts to Flow<Resource<*>> or Flow<Unit> are
     * unchecked and only verify that source is a Flow.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 0 and 1 differ only in the mode number given to FieldValidationFlow, and kinds
            // 6 to 9 likewise pass modes 0 to 3 to FieldValidator.
            0 -> (source as OperatorFlow).collect(FieldValidationFlow(collector, arg as AddressFormBinding, 0))
            1 -> (source as OperatorFlow).collect(FieldValidationFlow(collector, arg as AddressFormBinding, 1))
            2 -> {
                // Повторный сбор, пока предикат разрешает; без ошибки — выход.
                var attempts = 0L
                while (true) {
                    // catchImpl returns the exception the source threw, or null when the source
                    // completed normally, which ends collect. Values emitted before a failure have
                    // already reached collector, so a retry can deliver them again.
                    val thrown = source.catchImpl(collector) ?: return
                    @Suppress("UNCHECKED_CAST")
                    val shouldRetry = (arg as suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean).invoke(
                        collector, thrown, attempts,
                    )
                    // A false answer rethrows the original exception to whoever collected this
                    // flow.
                    if (!shouldRetry) throw thrown
                    attempts++
                }
            }
            3 -> source.collect(DispatchingCollector(collector, arg, 3))
            4 -> (source as TransformingFlow).collect(DispatchingCollector(collector, arg as PhoneStateReceiver, 6))
            5 -> (source as Flow<Resource<*>>).collect(ResourceMappingCollector(collector, arg as OrdersRepository))
            6 -> source.collect(FieldValidator(collector, arg as FragmentFaqFeedbackBinding, 0))
            7 -> (source as OperatorFlow).collect(FieldValidator(collector, arg as FragmentFaqFeedbackBinding, 1))
            8 -> (source as OperatorFlow).collect(FieldValidator(collector, arg as FragmentFaqFeedbackBinding, 2))
            9 -> (source as OperatorFlow).collect(FieldValidator(collector, arg as FragmentFaqFeedbackBinding, 3))
            10 -> (source as FlowMapper).collect(NavigationGate(collector, arg as MainViewModel, 0))
            11 -> source.collect(NavigationGate(collector, arg as MainViewModel, 1))
            12 -> source.collect(DispatchingCollector(collector, arg as HomeFragment, 7))
            // A MutableSharedFlow never completes, so this collect suspends until the collecting
            // coroutine is cancelled.
            13 -> (source as MutableSharedFlow<Any?>).collect(DispatchingCollector(collector, arg as OffersPagerFactory, 8))
            14 -> (source as TransformingFlow).collect(DispatchingCollector(collector, arg as ItemsRepository, 9))
            15 -> source.collect(DescriptionFieldCollector(collector, arg as ItemAddDescriptionFragment, 0))
            16 -> (source as OperatorFlow).collect(DescriptionFieldCollector(collector, arg as ItemAddDescriptionFragment, 1))
            17 -> source.collect(DispatchingCollector(collector, arg as ItemDetailViewModel, 12))
            20 -> (source as FlowMapper).collect(DispatchingCollector(collector, arg as LeaveReviewFragment, 13))
            21 -> (source as OperatorFlow).collect(DispatchingCollector(collector, arg as ConsentFormBinding, 14))
            25 -> (source as OperatorFlow).collect(FieldValidationCollector(collector, arg as AuthBinding, 0))
            26 -> source.collect(FieldValidationCollector(collector, arg as AuthBinding, 1))
            27 -> source.collect(DispatchingCollector(collector, arg as ScreenBinding, 15))
            28 -> (source as Flow<Unit>).collect(ItemsFilterFlow(collector, arg as ItemsFragment, 0))
            else -> (source as Flow<Unit>).collect(ItemsFilterFlow(collector, arg as ItemsFragment, 1))
        }
    }
}
