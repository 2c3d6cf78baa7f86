package app.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The card choice screen's list parts go by this name; they are the SDK's delegate row types. */
typealias DelegateAdapter = ItemDelegate

/** The card choice list: each row is made and bound by the first of its adapters that is for its item. */
class CardsListAdapter(adapters: Array<DelegateAdapter>) : HelpersAdapter(adapters)

/**
 * The card rows (CardsListData.cardsList): a row is enabled as [enabled] says, and a click hands
 * its card to [onCardClick].
 */
class CardsAdapter(
    private val enabled: Boolean,
    private val onCardClick: (Any?) -> Unit,
) : BindingDelegate<SpayRvItemCardSelectionBinding>(CardSelectionInflater.inflateRef as (LayoutInflater, ViewGroup?, Boolean) -> SpayRvItemCardSelectionBinding) {

    override fun isForItem(item: Any): Boolean = item is SPayScreen

    override fun getItemId(item: Any): Int = item.hashCode()

    override fun bind(binding: SpayRvItemCardSelectionBinding, item: Any) {
        binding.root.isEnabled = enabled
        binding.root.setOnClickListener { onCardClick(item) }
    }
}

/** The list's header row (CardListHeaderItem), inflated by [inflater]. */
class HeaderAdapter(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> CardSelectionHeaderBinding,
    private val kind: Int,
) : BindingDelegate<CardSelectionHeaderBinding>(inflater) {

    override fun isForItem(item: Any): Boolean = item is CardListHeaderItem

    override fun getItemId(item: Any): Int = item.hashCode()

    override fun bind(binding: CardSelectionHeaderBinding, item: Any) {}
}

/** The list's footer row (CardsFooter): an empty row, enabled as [enabled] says. */
class FooterAdapter(private val enabled: Boolean) : ItemDelegate {

    override fun isForItem(item: Any): Boolean = item === CardsFooter

    override fun getItemId(item: Any): Int = item.hashCode()

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        holder.itemView.isEnabled = enabled
    }
}

/** The footer item of the card choice list. */
object CardsFooter

/** The card choice screen's events: it reports its start and stop, and a card row's click. */
sealed class CardEvent {
    object Started : CardEvent()
    object Stopped : CardEvent()
    class CardClicked(val card: Any?) : CardEvent()
}

/** The card choice screen's list collector: [LifecycleCollector] kind 3. */
typealias FlowObserverTask = LifecycleCollector
