package app.payment

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import spay.sdk.api.SPayHelpers

/** A row type of the SDK's delegate lists: the items it shows, their ids, its rows and their binding. */
interface ItemDelegate {
    fun isForItem(item: Any): Boolean

    fun getItemId(item: Any): Int

    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any)
}

/** A row type whose rows are the view bindings [inflater] makes. */
abstract class BindingDelegate<B : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> B,
) : ItemDelegate {

    abstract fun bind(binding: B, item: Any)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BindingHolder(inflater(LayoutInflater.from(parent.context), parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        bind((holder as BindingHolder<B>).binding, item)
    }

    class BindingHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}

/** The helpers list: each row is made and bound by the first of [delegates] that is for its item. */
open class HelpersAdapter(private val delegates: Array<ItemDelegate>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any> = emptyList()

    fun submitList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        delegates.indexOfFirst { it.isForItem(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates[holder.itemViewType].bindViewHolder(holder, items[position])
    }
}

/** A card the helpers screen offers to pay with: its logo, title and subtitle. */
data class CardItem(val imageUrl: String?, val title: String?, val subtitle: String?)

/** What a card row does when clicked. */
interface CardClickHandler {
    fun handleCardClick(cardItem: CardItem)
}

/** The helper banners other than BNPL: header, text and a click on the whole row. */
internal class BannerItemDelegate(
    private val clickAction: (Any?) -> Unit,
) : BindingDelegate<SingleHelperBinding>(SingleHelperInflater) {

    override fun isForItem(item: Any): Boolean = item is SingleHelperBannerItem && item.type != SPayHelpers.BNPL.tag

    override fun getItemId(item: Any): Int = item.hashCode()

    override fun bind(binding: SingleHelperBinding, item: Any) {
        val banner = item as SingleHelperBannerItem
        binding.title.text = banner.header
        binding.subtitle.text = banner.text
        binding.spaySrishClRoot.setOnClickListener { clickAction(banner) }
    }
}

/** The BNPL helper banner: as the other banners, for the BNPL type. */
internal class BnplItemDelegate(
    private val clickAction: (Any?) -> Unit,
) : BindingDelegate<SingleHelperBinding>(SingleHelperInflater) {

    override fun isForItem(item: Any): Boolean = item is SingleHelperBannerItem && item.type == SPayHelpers.BNPL.tag

    override fun getItemId(item: Any): Int = item.hashCode()

    override fun bind(binding: SingleHelperBinding, item: Any) {
        val banner = item as SingleHelperBannerItem
        binding.title.text = banner.header
        binding.subtitle.text = banner.text
        binding.spaySrishClRoot.setOnClickListener { clickAction(banner) }
    }
}

/**
 * The helpers screen's row actions, by [index]: 0 closes a hint, 1 and 2 open a helper banner
 * (1 the others, 2 BNPL), 3 picks a card. Each goes to the screen's view model. It extends
 * Kotlin's Lambda, as the hint adapter takes its row action as one.
 */
class HelpersItemAction(
    private val fragment: SpayHelpersFragment,
    private val index: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), (Any?) -> Unit, CardClickHandler {

    override fun invoke(item: Any?) {
        val viewModel = fragment.viewModel
        when (index) {
            0 -> viewModel.handleEvent(OnCloseHintClickEvent(item as HintHelperItem))
            1, 2 -> viewModel.handleEvent(HelperBannerClickedEvent(item as HintText))
            else -> viewModel.handleEvent(item as CardItem)
        }
    }

    override fun handleCardClick(cardItem: CardItem) = invoke(cardItem)
}

/** The hint list's row diff ([kind] 0: hints are the same row when equal). */
class HintDismissAction(private val kind: Int) : ItemDiffCallback()

/**
 * The hint list's touch handling ([kind] 1): while the list is touched, the screen around it does
 * not take the gesture over, so the list scrolls on its own.
 */
class TouchListener(private val kind: Int) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            rv.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}

/** Space of [spacing] pixels below every row but the last. */
class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.bottom = spacing
        }
    }
}

/** The helpers list's swipe handling: its rows are neither dragged nor swiped away. */
class SwipeCallback : ItemTouchHelper.SimpleCallback(0, 0) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}

/**
 * The helpers screen's collectors, by [kind]: while the screen is at least at [state], [flow]'s
 * values go to the merchant name (0), the helpers list (1), the order amount (2) or the user's data
 * block (3).
 */
class FlowCollectCoroutine(
    private val fragment: SpayHelpersFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val target: SpayHelpersFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(state) {
            flow.collect { value ->
                val binding = target._binding ?: throw MissingBindingException
                when (kind) {
                    0 -> binding.spaySlhActvMerchantName.text = value as CharSequence?
                    1 -> target.concatAdapter?.submitList((value as List<*>).filterNotNull())
                    2 -> binding.spaySlhActvOrderAmount.text = value as CharSequence?
                    else -> binding.spaySlhSudcvUserData.userData = value
                }
            }
        }
    }
}
