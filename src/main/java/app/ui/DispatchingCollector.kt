/*
 * Implements a single FlowCollector whose emit behaviour is chosen by an integer kind fixed at
 * construction, with captured holding the state or screen object that behaviour reads and target
 * usually holding the downstream collector. Some kinds act as flow operators: throttling, error
 * recording, take-while, on-each, indexing and subscription-count handling. Others map an incoming
 * value to a Paging pager, or validate a form field and emit a Boolean. Some kinds bind a state
 * value straight into views and forward nothing; for those, target is a Context or fragment
 * instead. The file-level suppression lets the code use AbortFlowException from the coroutines
 * library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import android.text.TextUtils

import androidx.core.content.res.ResourcesCompat
import androidx.paging.Pager
import androidx.paging.PagingConfig

import coil.request.ImageRequest


import app.cart.ScreenCoroutine
import app.paging.ListPagingSource
import app.data2.NotificationsLoader

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

import com.cyroren.pz.R
import com.cyroren.pz.valueobject.City

import app.data2.CityDataSource
import app.data2.ItemsRepository
import app.data2.OffersPagerFactory


import kotlinx.coroutines.flow.internal.AbortFlowException

import app.paging.PagerWithMeta

import app.home2.HomeFragment

import app.notifications.NotificationsViewModel

import kotlin.jvm.internal.Ref


import app.itemdetails.ItemDetailViewModel

import app.leavereview.ui.LeaveReviewFragment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

import app.camera.CartViewModel

import wa.TextResolver

import app.binding2.ConsentFormBinding

import app.chat2.ConfirmCodeFragment

import app.payment.AmountFormatter
import app.payment.LogoutFragment
import app.payment.CardPaymentModel as LogoutHolder
import app.payment.MissingBindingException as NullBindingException
import app.payment.NullConfigException
import app.payment.OrderHeader
import app.payment.LiveDataObserver as OrderSumBinding
import app.payment.OrderSumState
import app.payment.SpayLayoutUserProfileBinding as PhoneHolder
import app.payment.PlainText
import app.payment.ResourceText
import app.payment.LoadingBinding as SpinnerBinding
import app.payment.UiText
import app.payment.UserData
import app.payment.BaseBindingFragment2 as ViewBindingHolder

import kotlinx.coroutines.delay

/**
 * Flow collector shared by several flow operators and screens; [kind] selects the behaviour,
 * [captured] and [target] hold the objects that behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCollector : FlowCollector<Any?> {

    /**
     * Selects the branch of emit; any value not matched there falls to the final user-profile
     * branch.
     */
    val kind: Int

    /**
     * Mutable per-collection state (Ref holders), a suspend lambda, or the screen, view model or
     * binding a branch works on, cast to the type its kind expects.
     */
    val captured: Any?

    val target: Any?

    constructor(kind: Int, captured: Any?, target: Any?) {
        // Generic form used when target is not a collector, as in the kinds that bind views using
        // a Context or fragment.
        this.kind = kind
        this.captured = captured
        this.target = target
    }

    /**
     * Same fields as the first constructor with the arguments in a different order, for callers
     * that already hold a downstream collector.
     */
    constructor(target: FlowCollector<*>, captured: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.captured = captured
    }

    /**
     * Always builds kind 2, the predicate-gated branch that stops collection at the first rejected
     * value.
     */
    constructor(target: FlowCollector<*>, predicate: suspend (Any?) -> Boolean) {
        this.kind = 2
        this.captured = predicate
        this.target = target
    }

    /** Sends [SharingCommand.START] once, as soon as there is at least one subscriber. */
    suspend fun onSubscriptionCount(count: Int) {
        // Zero or negative counts never trigger a start.
        if (count <= 0) {
            return
        }
        // The flag persists across calls, so once it is set START is never sent again, even if the
        // count drops to zero and rises later.
        val started = captured as Ref.BooleanRef
        if (started.element) {
            return
        }
        started.element = true
        (target as FlowCollector<Any?>).emit(SharingCommand.START)
    }

    /**
     * Every branch casts captured and target to the types its kind expects, so a collector built
     * with the wrong pairing fails with ClassCastException on its first value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Drops values that arrive less than 500 ms after the last forwarded one.
                val currentTimeMillis = System.currentTimeMillis()
                val lastEmit = captured as Ref.LongRef
                // Dropped values do not move the timer: with a forward at 1000 ms, a value at 1400
                // is dropped and one at 1500 passes, since 500 >= 500.
                if (currentTimeMillis - lastEmit.element >= 500L) {
                    lastEmit.element = currentTimeMillis
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
            1 -> {
                // Only exceptions thrown by the downstream emit are recorded; the value itself
                // passes through unchanged.
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remembers that the failure came from downstream before rethrowing it.
                    (captured as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            2 -> {
                val predicate = captured as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    // Ends collection at the first value the predicate rejects, and that value is
                    // not forwarded; the exception is tied to this collector instance.
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                val collector = target as FlowCollector<Any?>
                (captured as suspend (Any?) -> Unit)(value)
                collector.emit(value)
            }
            4 -> {
                val collector = target as FlowCollector<Any?>
                val indexRef = captured as Ref.IntRef
                val index = indexRef.element
                // The counter advances before the check: after Int.MAX_VALUE is emitted it wraps
                // to Int.MIN_VALUE, and the next value throws instead of emitting a negative
                // index.
                indexRef.element = index + 1
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                collector.emit(IndexedValue(index, value))
            }
            5 -> onSubscriptionCount((value as Number).toInt())
            6 -> {
                val collector = target as FlowCollector<Any?>
                val city = value as City
                val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
                // Each incoming city builds a fresh loader and pager, so downstream receives a new
                // pager per city rather than a refreshed one.
                val pageLoader = NotificationsLoader(captured as CityDataSource, city, 1)
                val mapper = ScreenCoroutine(2, 7, null)
                val pagingSource = ListPagingSource(pageLoader, mapper as suspend (List<Any>) -> List<Any>, null, null)
                var currentSource = pagingSource
                // The first factory call returns the source whose retryState is emitted, and each
                // later call, as on invalidation, returns a new ListPagingSource; the emitted
                // retryState therefore belongs only to the first source.
                val pager = Pager(config = config, pagingSourceFactory = { currentSource.also { currentSource = ListPagingSource(pageLoader, mapper as suspend (List<Any>) -> List<Any>, null, null) } })
                collector.emit(PagerWithMeta(pager, pagingSource.retryState))
            }
            7 -> {
                val collector = target as FlowCollector<Any?>
                // The incoming value is ignored; each upstream emission re-reads the tab currently
                // selected in the fragment's view model.
                val state = (captured as HomeFragment).viewModel.selectedTab.value
                collector.emit(state)
            }
            8 -> {
                val collector = target as FlowCollector<Any?>
                // Ignores the incoming value and emits whatever pager the factory returns for each
                // emission.
                collector.emit((captured as OffersPagerFactory).getPager())
            }
            9 -> {
                val collector = target as FlowCollector<Any?>
                // Unlike kind 12, a null city fails this non-null cast instead of being skipped.
                val city = value as City
                collector.emit((captured as ItemsRepository).createStoreItemsPager(city.id))
            }
            10 -> {
                val collector = target as FlowCollector<Any?>
                val list = value as List<*>
                val notificationsLoader = (captured as NotificationsViewModel).clientRepository
                val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
                val pageLoader = NotificationsLoader(notificationsLoader, list, 0)
                val pagingSource = ListPagingSource(pageLoader, null, null, null)
                var currentSource = pagingSource
                val pager = Pager(config = config, pagingSourceFactory = { currentSource.also { currentSource = ListPagingSource(pageLoader, null, null, null) } })
                collector.emit(PagerWithMeta(pager, pagingSource.retryState))
            }
            12 -> {
                val collector = target as FlowCollector<Any?>
                // No city while the current city's row is replaced (deleted, then written): no pager.
                val city = value as City? ?: return
                collector.emit((captured as ItemDetailViewModel).itemsRepository.createStoreItemsPager(city.id))
            }
            13 -> {
                val collector = target as FlowCollector<Any?>
                var isValid = false
                val reviewInput = (captured as LeaveReviewFragment).viewBinding.reviewInput
                // Visibility 8 is View.GONE; a hidden review field counts as valid and keeps any
                // error it already shows.
                if (reviewInput.visibility != 8) {
                    // Trimmed length makes whitespace-only input invalid, so "   " gets the
                    // not-empty error.
                    if (TextUtils.getTrimmedLength(reviewInput.text) <= 0) {
                        reviewInput.error = reviewInput.context.getString(R.string.error_not_empty)
                    } else {
                        reviewInput.error = null
                        isValid = true
                    }
                } else {
                    isValid = true
                }
                collector.emit(isValid)
            }
            14 -> {
                val phoneInputBinding = captured as ConsentFormBinding
                val phoneInput = phoneInputBinding.phone
                val collector = target as FlowCollector<Any?>
                var isValid = false
                val phoneInputLayout = phoneInputBinding.phoneInput
                if (phoneInput.visibility != 8) {
                    // The check is on the exact character count of the field text, so only text of
                    // exactly 18 characters passes, and a failing field also takes focus.
                    if (phoneInput.length() != 18) {
                        phoneInput.requestFocus()
                        // Here the error is shown on the surrounding layout, not on the text field
                        // as in kind 13.
                        phoneInputLayout.error = phoneInput.context.getString(R.string.error_phone_length_not_valid)
                    } else {
                        phoneInputLayout.error = null
                        isValid = true
                    }
                } else {
                    isValid = true
                }
                collector.emit(isValid)
            }
            15 -> {
                val collector = target as FlowCollector<Any?>
                val text = (captured as ConsentFormBinding).phone
                // Values are dropped silently, with no false emitted, while the form's phone field
                // is empty.
                if (text.length() > 0) {
                    collector.emit(value)
                }
            }
            16 -> {
                val collector = target as FlowCollector<Any?>
                val itemsRepository = (captured as CartViewModel).itemsRepository
                val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
                // The "don't forget" items (NotificationsLoader kind 2), paged as kinds 6 and 10 are.
                val pageLoader = NotificationsLoader(itemsRepository, null, 2)
                val pagingSource = ListPagingSource(pageLoader, null, null, null)
                var currentSource = pagingSource
                val pager = Pager(config = config, pagingSourceFactory = { currentSource.also { currentSource = ListPagingSource(pageLoader, null, null, null) } })
                collector.emit(PagerWithMeta(pager, pagingSource.retryState))
            }
            17 -> {
                val collector = target as FlowCollector<Any?>
                var isValid = false
                val confirmCodeFragment = captured as ConfirmCodeFragment
                confirmCodeFragment.viewBinding.codeInputLayout.error = null
                // Clears the old error first, then counts raw characters without trimming, so any
                // 4 characters pass, including spaces.
                if (confirmCodeFragment.viewBinding.codeInput.text.toString().length != 4) {
                    confirmCodeFragment.viewBinding.codeInputLayout.error =
                        confirmCodeFragment.getString(R.string.error_input_four_numbers)
                } else {
                    isValid = true
                }
                collector.emit(isValid)
            }
            19 -> {
                val sumState = value as OrderSumState
                val binding = captured as OrderSumBinding
                // For this kind target is a Context used to resolve the UiText, not a downstream
                // collector; nothing is emitted.
                binding.actvOrderSum.text = TextResolver.resolve(sumState.sum, target as Context)
                val oldSumView = binding.actvOrderSumOld
                val oldSum = sumState.oldSum
                var oldSumText: String? = null
                if (oldSum != null) {
                    oldSumText = TextResolver.resolve(oldSum, oldSumView.context)
                }
                // The old-sum view is shown only when an old sum exists and hidden otherwise; its
                // text is set to null when hidden.
                oldSumView.visibility = if (oldSumText != null) 0 else 8
                oldSumView.text = oldSumText
                // Strike-through for the previous sum.
                oldSumView.paintFlags = oldSumView.paintFlags or 16
            }
            23 -> {
                val message = value as String?
                val messageText = (captured as LogoutHolder).tvTitle
                var text: String? = null
                if (message != null) {
                    // A null message clears the title; an empty one shows the SDK's default logout
                    // text; any other string is shown as is.
                    text = if (message.length == 0) {
                        (target as LogoutFragment).getString(spay.sdk.R.string.spay_successful_logout)
                    } else {
                        message
                    }
                }
                messageText.text = text
            }
            24 -> {
                val context = target as Context
                val text = value as UiText
                // Throws the binding exception when the fragment's binding is null, as happens
                // outside the view's lifetime.
                val binding = (captured as ViewBindingHolder<*, *>).binding ?: throw NullBindingException
                val spinnerBinding = binding as SpinnerBinding
                val loadingText = spinnerBinding.loadingText
                // Exactly one of the spinner group and the logo is visible: blank text shows the
                // logo, non-blank text shows the spinner group.
                spinnerBinding.spaySllGroupSpinner.visibility =
                    if (!TextResolver.resolve(text, context).isBlank()) 0 else 8
                spinnerBinding.spaySllLottieSpayLogo.visibility =
                    if (TextResolver.resolve(text, context).isBlank()) 0 else 8
                loadingText.setLineSpacing(0.0f, 1.25f)
                loadingText.text = TextResolver.resolve(text, context)
            }
            else -> {
                val userData = value as UserData
                val phoneHolder = captured as PhoneHolder
                // Target is a Context here as well; the name and icon resource are always applied.
                phoneHolder.userName.text = TextResolver.resolve(userData.name, target as Context)
                val iconView = phoneHolder.userPhoto
                val iconRes = userData.icon
                iconView.setImageDrawable(ResourcesCompat.getDrawable(iconView.resources, iconRes, null))
                iconView.invalidate()
                val phone = userData.phone
                // A null phone leaves the phone view's previous text and visibility untouched,
                // while a blank phone is set and then hidden.
                if (phone != null) {
                    phoneHolder.userPhone.text = phone
                    phoneHolder.userPhone.visibility = if (!phone.isBlank()) 0 else 8
                }
            }
        }
    }
}
