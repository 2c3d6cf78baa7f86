/*
 * Binds CardItem entries into list rows. Each row loads the card image with Coil through the SDK
 * resource provider and sets the title and subtitle. It then passes clicks to the
 * CardClickHandler, ignoring a click that comes within the double-tap timeout of the last one
 * handled.
 */
package app.payment

import android.os.SystemClock
import android.view.ViewConfiguration
import spay.sdk.SPaySdkApp

internal class CardItemDelegate(
    private val clickHandler: CardClickHandler,
) : BindingDelegate<SingleHelperBinding>(SingleHelperInflater) {

    override fun isForItem(item: Any): Boolean = item is CardItem

    /**
     * Items with equal hashCode get the same id.
     */
    override fun getItemId(item: Any): Int = (item as CardItem).hashCode()

    override fun bind(
        binding: SingleHelperBinding,
        item: Any,
    ) {
        val cardItem = item as CardItem

        GlobalExceptionHandler.dependencyGraph?.component?.let { sdkComponent ->
            val resourceProvider = sdkComponent.createResourceProvider()
            val requestBuilder = coil.request.ImageRequest.Builder(resourceProvider.context)
            requestBuilder.data(cardItem.imageUrl)
            requestBuilder.target(binding.image)
            val request = requestBuilder.build()
            (resourceProvider.imageLoader as coil.ImageLoader).enqueue(request)
        }
        binding.title.text = cardItem.title
        binding.subtitle.text = cardItem.subtitle
        // Time of the last handled click, shared with the listener
        var lastClickTime = 0L
        binding.spaySrishClRoot.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // With a 300 ms timeout, a click 200 ms after the last one is ignored, and
            // lastClickTime stays the same.
            if (now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) return@setOnClickListener
            lastClickTime = now
            clickHandler.handleCardClick(cardItem)
        }
    }
}
