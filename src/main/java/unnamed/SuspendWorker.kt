/*
 * Packs several unrelated suspending blocks into one callable class: the constructors record an
 * integer kind and up to two captured values, and invoke branches on that kind, casting the
 * captured values and the receiver to whatever the chosen branch expects. Some branches do one-off
 * work, such as a barcode lookup, a database write, an orders refresh or a navigation decision.
 * Others bridge an Android or map callback into a ProducerScope: they register a listener, then
 * suspend in awaitClose until the channel closes, when a cleanup function built from the same
 * objects runs. A kind with no branch throws IllegalArgumentException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.availability.ItemAvailabilityFragment
import sbp.banks.BankListViewModel
import app.bonus.BonusProgramFragment as CardPromptFragment
import app.chat.ChatFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.logProfileTapLogin as logAuthRequired
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.DeliveryAddress
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.OrdersCounter
import com.cyroren.pz.valueobject.Suggestion
import app.checkout.OperatorFlow
import app.checkout.ResourceCollector
import app.data3.WriteOperation as SuggestionWrite
import app.binding2.FormScrollBinding as ReminderIntervalBinding
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotData
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.presentation.container.SdkContainerActivity
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.conversation.DataViewModel
import app.main.MainViewModel
import app.home.MenuFragment
import messaging.MessageSender
import app.cart2.ScreenFactory
import app.database.DatabaseQuery as ClientQuery
import app.bookmarks.ReminderViewModel
import app.reminder.ReminderEditFragment
import app.data2.AccountListener
import app.data2.AccountRepository
import app.data2.SearchSuggestionsLambda as BarcodeRequest
import app.data2.ReminderRequest
import ru.alneria.sdk.Logger
import ru.alneria.sdk.map.MapView
import app.cart.actions.ScanViewModel
import app.lifecycle.database
import app.search.ItemsSearchViewModel
import app.search.TransformingFlow
import app.chat3.ErrorState
import app.chat3.ChatErrorType as ErrorType
import app.ui.ResourceEmitter as ChannelForwarder
import app.ui.KeyboardVisibilityListener
import app.ui.UiUtils

/**
 * Several suspending blocks sharing one class; [kind] selects the block that runs.
 * [first] and [second] are the values captured by the block, the argument of [invoke] is its receiver.
 */
class SuspendWorker(
    private val kind: Int,
    continuation: Continuation<*>?,
    private val first: Any?,
    private val second: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 29 sets up another version of ItemAvailabilityFragment; its block is out of the build, so
     * invoking it runs the else block, which throws.
     */
    constructor(continuation: Continuation<*>?, fragment: ItemAvailabilityFragment) :
        this(29, continuation, null, fragment)

    /**
     * Leaves first null, for blocks that capture a single value; note the argument order differs
     * from the primary constructor, with kind last.
     */
    constructor(second: Any?, continuation: Continuation<*>?, kind: Int) :
        this(kind, continuation, null, second)

    /** The (kind, first, second) form, as ReminderFormActions builds kind 11. */
    constructor(kind: Int, first: Any?, second: Any?) : this(kind, null, first, second)

    /**
     * Wraps a producing function as kind 5, whose invoke calls it and emits the result into the
     * receiving FlowCollector.
     */
    constructor(block: () -> Any?, continuation: Continuation<*>?) :
        this(5, continuation, null, block)

    /**
     * Every cast below is unchecked, so a receiver or captured value of the wrong type for the
     * chosen kind fails with ClassCastException, either at the cast or later when the erased
     * generic value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Every branch returns Unit, so the result only signals that the block finished.
        when (kind) {
            // Runs the barcode request against the scan view model's repository and collects its
            // flow into a kind-2 ResourceCollector; collect suspends until that flow completes.
            2 -> {
                val scanViewModel = first as ScanViewModel
                val repository = scanViewModel.itemsRepository
                val barcode = second as String
                BarcodeRequest(repository, barcode, 1).createFlow()
                    .collect(ResourceCollector(scanViewModel, 2))
                return Unit
            }
            5 -> {
                val outFlowCollector = receiver as FlowCollector<Any?>
                // The function is called anew on each invoke, so its value is not cached between
                // runs.
                val value = (second as () -> Any?).invoke()
                outFlowCollector.emit(value)
                return Unit
            }
            6 -> {
                val dao = (first as ItemsSearchViewModel).itemsRepository.suggestDao
                val suggestion = second as Suggestion
                // With Room's performSuspending the two flags mean read-only and in-transaction,
                // so this write runs inside a transaction.
                performSuspending(dao.database, false, true, SuggestionWrite(14, dao, suggestion))
                return Unit
            }
            9 -> {
                val activity = second as FragmentActivity
                val producerScope = receiver as ProducerScope<Any?>
                // Layouts of the whole window are observed through the decor view; the dimension
                // gives the listener its minimum keyboard height in pixels.
                val decorView = activity.window.decorView
                val minKeyboardHeight = activity.resources.getDimensionPixelOffset(R.dimen.min_keyboard_height)
                val listener = KeyboardVisibilityListener(decorView, minKeyboardHeight, producerScope)
                decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
                // awaitClose keeps this producer suspended until the channel is closed or
                // collection is cancelled, and then runs the function built from the same decor
                // view and listener.
                producerScope.awaitClose(androidx.compose.runtime.DispatchingFunction0(4, decorView, listener) as () -> Unit)
                return Unit
            }
            10 -> {
                val producerScope = receiver as ProducerScope<Any?>
                val flow = second as OperatorFlow
                // Forwards each value of the operator flow into the producer scope, suspending
                // until that flow completes.
                flow.collect(ChannelForwarder(producerScope, 0))
                return Unit
            }
            11 -> {
                // The receiver is the hour count as any Number. For example, 3 sets the text to
                // "3" and selects the plural forms for 3 in both labels.
                val count = (receiver as Number).toInt()
                val binding = first as ReminderIntervalBinding
                binding.periodHoursText.text = count.toString()
                val fragment = second as ReminderEditFragment
                binding.everyLabel.text = fragment.resources.getQuantityString(R.plurals.format_every, count)
                binding.hourLabel.text = fragment.resources.getQuantityString(R.plurals.format_hour, count)
                return Unit
            }
            13 -> {
                val repository = second as AccountRepository
                val producerScope = receiver as ProducerScope<Any?>
                val listener = AccountListener(producerScope)
                // Passing true makes AccountManager call the listener at once with the current
                // accounts, so the flow gets a first value without waiting for a change. The null
                // handler sends callbacks to the main thread.
                repository.accountManager.addOnAccountsUpdatedListener(listener, null, true)
                // Suspends until the channel closes, then runs the function built from the same
                // repository and listener.
                producerScope.awaitClose(androidx.compose.runtime.DispatchingFunction0(5, repository, listener) as () -> Unit)
                return Unit
            }
            14 -> {
                val fragment = first as MenuFragment
                // An unauthorized user is logged and sent to the auth screen through the launcher,
                // and the branch ends without navigating.
                if (!fragment.viewModel.isAuthorized()) {
                    logAuthRequired("Menu")
                    (second as ActivityResultLauncher<Intent>).launch(Intent(fragment.context, AuthActivity::class.java))
                    return Unit
                }
                val viewModel = fragment.viewModel
                // Reads the stored client as read-only and outside a transaction. The cast allows
                // a null result.
                val client = performSuspending(
                    viewModel.clientRepository.clientDao.database, true, false, ClientQuery(29)
                ) as Client?
                val barcode = client?.barcode
                // Only a client with a non-null, non-empty barcode opens the client card. A null
                // client, a null barcode or an empty barcode falls through to the card prompt.
                if (barcode != null && barcode.length != 0) {
                    fragment.navigate(ScreenFactory.clientCardScreen())
                } else {
                    fragment.navigate(CardPromptFragment())
                }
                return Unit
            }
            17 -> {
                (first as Flow<Any?>).collect(second as FlowCollector<Any?>)
                return Unit
            }
            18 -> {
                (second as FlowCollector<Any?>).emit(receiver)
                return Unit
            }
            19 -> {
                val viewModel = second as MainViewModel
                val ordersCount = viewModel.ordersCount
                // Fetches the counter with the arguments false and 0, then publishes its total
                // into the view model's orders count.
                val counter = viewModel.ordersRepository.fetchOrdersCounter(false, 0) as OrdersCounter
                ordersCount.value = counter.total
                return Unit
            }
            20 -> {
                val mapView = second as MapView
                val producerScope = receiver as ProducerScope<Any?>
                // trySend does not suspend inside the map callback. A tap that the channel cannot
                // accept at that moment is dropped rather than queued.
                val callback = ru.alneria.sdk.map.ObjectTappedCallback { producerScope.trySend(it) }
                mapView.addObjectTappedCallback(callback)
                // Suspends until the channel closes, then runs the function built from the same
                // map view and callback.
                producerScope.awaitClose(androidx.compose.runtime.DispatchingFunction0(7, mapView, callback) as () -> Unit)
                return Unit
            }
            // Sends the captured query text into the bank list view model's search query flow.
            21 -> {
                (first as BankListViewModel).searchQuery.emit(second as String)
                return Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
