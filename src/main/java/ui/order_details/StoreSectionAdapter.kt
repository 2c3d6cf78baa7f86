/*
 * Fills the order details store row with one Order's store data: address or address hint, brand
 * name and logo, distance, phone, schedule, pay method, favorite marker, map snippet and an
 * optional header. The banner hooks supply the layout and a StoreViewHolder that receives this
 * adapter as its click listener. bindViewHolder casts its arguments and passes them to bind, which
 * does all view work. onClick expects the clicked view's tag to be a StoreViewHolder. It routes
 * map snippet and phone clicks to the shared flows and opens the map directly for the route view.
 */
package ui.order_details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import coil.Coil
import coil.request.ImageRequest
import app.ui.ContextUtils
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.OrderStore
import kotlinx.coroutines.flow.MutableSharedFlow

open class StoreSectionAdapter : BannerView(), View.OnClickListener {

    /**
     * One extra buffer slot lets onClick's tryEmit succeed without suspending while a collector is
     * busy. When that slot is full, tryEmit returns false and the click is dropped.
     */
    val phoneClicks = MutableSharedFlow<OrderStore>(extraBufferCapacity = 1)

    val mapClicks = MutableSharedFlow<OrderStore>(extraBufferCapacity = 1)

    /**
     * Read once at each bind; null or empty hides headerView, and a new value shows only after the
     * row is bound again.
     */
    var headerText: String? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_order_detail_store
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return StoreViewHolder(view, this)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?) {
        // Assumes the holder came from createViewHolder and the item is an Order or null; any
        // other type throws ClassCastException.
        bind(viewHolder as StoreViewHolder, item as Order?)
    }

    private fun bind(viewHolder: StoreViewHolder, order: Order?) {
        if (order == null) {
            return
        }

        // A null order or store returns before any view is touched, so the row keeps whatever it
        // showed before.
        val store: OrderStore = order.store ?: return

        val headerText = this.headerText
        val orderOver = order.status.isOver

        val viewBinding = viewHolder.viewBinding
        val headerView = viewBinding.headerView
        val storeAddressView = viewBinding.addressText
        val storeDistanceView = viewBinding.distanceText
        val brandNameText = viewBinding.brandName
        val brandLogo = viewBinding.brandLogo
        val storeMapContainer = viewBinding.mapContainer
        val storeMapSnippetView = viewBinding.mapSnippet
        val storeFavoriteOverlay = viewBinding.favoriteOverlay
        val storeFavoriteMarkerView = viewBinding.favoriteIcon
        val payMethodText = viewBinding.payMethodText
        val phoneContainer = viewBinding.phoneContainer
        val storeLink = viewBinding.storeLink
        val scheduleContainer = viewBinding.scheduleContainer

        // Finished orders (status.isOver) remove the store link from layout.
        storeLink.visibility = if (orderOver) View.GONE else View.VISIBLE
        UiUtils.underlineText(storeLink)

        viewBinding.headerLabel.setText(R.string.label_header_store)

        //address visibility
        if (store.address.isNotEmpty()) {
            storeAddressView.text = store.address
            storeAddressView.visibility = View.VISIBLE
            viewBinding.addressHint.visibility = View.GONE
        } else {
            storeAddressView.visibility = View.GONE
            viewBinding.addressHint.visibility = View.VISIBLE
        }

        brandNameText.text = store.brandName
        brandLogo.let { Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context).data(store.brandLogoUrl).target(it).size(ContextUtils.dpToPx(24), ContextUtils.dpToPx(24))
            .build()) }

        //distance
        if (store.distance != null && store.distance == 0.0) {
            storeDistanceView.visibility = View.INVISIBLE
        } else {
            storeDistanceView.visibility = View.VISIBLE
            storeDistanceView.text = store.distanceString
        }

        val phoneStrings = store.phone
        // A null or empty phone collapses the whole phone container.
        if (phoneStrings != null && phoneStrings.isNotEmpty()) {
            phoneContainer.visibility = View.VISIBLE
            viewBinding.phoneText.text = store.phone
        } else {
            phoneContainer.visibility = View.GONE
        }
        
        if (store.schedule.isNotEmpty()) {
            viewBinding.scheduleText.text = store.schedule
            scheduleContainer.visibility = View.VISIBLE
        } else {
            scheduleContainer.visibility = View.GONE
        }
        
        payMethodText.text = store.getPayMethodString(payMethodText.context)
        payMethodText.visibility = View.VISIBLE

        // Favorite stores get the favorite marker and no overlay. Others get a stub marker, with
        // the brand logo loaded at 22dp into the overlay shown over it.
        if (store.isFavorite) {
            storeFavoriteMarkerView.setImageResource(R.drawable.ic_marker_favorite_selected)
            storeFavoriteOverlay.visibility = View.GONE
        } else {
            storeFavoriteMarkerView.setImageResource(R.drawable.ic_marker_selected_stub)
            storeFavoriteOverlay.visibility = View.VISIBLE

            val markerLogoUrl = store.brandLogoUrl
            storeFavoriteOverlay.let { Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context).data(markerLogoUrl).target(it).size(ContextUtils.dpToPx(22), ContextUtils.dpToPx(22))
                .build()) }
        }

        storeMapContainer.visibility = View.VISIBLE

        val snippetUrl = store.storeMapSnippetUrl
        // Crossfade is off for the snippet; like the logos, the image is enqueued and set on the
        // view asynchronously.
        storeMapSnippetView.let { Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context).data(snippetUrl).target(it).crossfade(false).build()) }

        if (headerText != null && headerText.isNotEmpty()) {
            headerView.visibility = View.VISIBLE
            headerView.text = headerText
        } else {
            headerView.visibility = View.GONE
        }
    }

    /**
     * Always true; nothing in the adapter changes it.
     */
    val isSticky: Boolean
        get() {
            return true
        }

    override fun onClick(v: View) {
        // Clicks are ignored when the tag is not a StoreViewHolder or its holder no longer has an
        // adapter position.
        if (v.tag !is StoreViewHolder) return

        val holder = v.tag as StoreViewHolder
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val store = (item as Order?)?.store ?: return

        when (v.id) {
            // Only these three ids act: two publish the store to a flow, and route opens the map
            // with the store coordinates.
            R.id.mapSnippet -> mapClicks.tryEmit(store)

            R.id.route -> ContextUtils.openMap(v.context, store.latitude, store.longitude)

            R.id.store_phone -> phoneClicks.tryEmit(store)
        }
    }
}
