/*
 * Bundles many small no-argument callbacks into one function object. A caller builds it with a
 * kind number and two captured values, and invoke casts those values and runs the branch for that
 * kind. Most branches detach a listener, start an activity, or forward an event to a captured
 * callback, and return Unit. The shopper-view branch returns an inflated binding, and the
 * chat-list branch returns a date label or null. A kind with no branch throws
 * IllegalArgumentException.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.data2.AccountListener
import app.data2.AccountRepository
import binding2.ShopperViewBinding as ViewShopperBinding
import app.chat3.ArticleLinkContent
import app.chat3.BotOption
import app.chat3.ChatItem
import app.chat3.DateDivider
import app.chat3.Message2
import app.chat3.MessageTapped
import app.checkout3.CertificateEmailAdapter
import app.checkout3.CertificateEmailViewHolder
import app.home2.HomeFragment
import app.home2.TabsWrapperViewHolder
import app.ui.KeyboardVisibilityListener
import ru.alneria.sdk.map.ObjectTappedCallback
import app.auth2.OrderViewModel
import app.permission.NotificationPermissionSheet
import app.search.SearchFragment

import com.cyroren.pz.R
import com.cyroren.pz.ui.widget.ColoredImageButton
import com.cyroren.pz.ui.widget.ShopperView
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.OfferSpecialsTab
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Suggestion

import ru.alneria.sdk.map.MapView

import spay.sdk.SPaySdkApp
import spay.sdk.api.SPayMethod
import spay.sdk.api.model.SPaymentRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * first and second are untyped, and each branch casts them to the types it expects, so a value of
 * the wrong type for its kind fails with ClassCastException only when invoked.
 */
class DispatchingFunction0(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0-2 (compose's ComposerImpl, Recomposer and error-context internals), 14
            // (kotlinx.serialization's alternative-names map) and 16 (a kotlin.text Regex step)
            // are built by no caller and have no public counterpart; they are left out.
            3 -> {
                val fragment = first as SearchFragment
                // A null list counts as having no history entries, so the header is then hidden.
                val suggestions = second as List<Suggestion>?
                val section = fragment.headerSection
                // The history header is shown only when a suggestion comes from history
                val hasHistory = suggestions != null && suggestions.any { it.fromHistory }
                // Example: suggestions with one history entry and a shown suggestion section give
                // true. If the suggestion section is hidden, the header stays hidden whatever the
                // list holds.
                section.setShown(hasHistory && fragment.suggestionSection.isShown(), false)
                Unit
            }
            4 -> {
                val view = first as View
                val listener = second as KeyboardVisibilityListener
                // Removal matches by instance, so this must be the same listener object that was
                // registered on this view's observer.
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                Unit
            }
            5 -> {
                val repository = first as AccountRepository
                val listener = second as AccountListener
                // As with the view listener, the same listener instance that was added to the
                // account manager must be passed for it to be detached.
                repository.accountManager.removeOnAccountsUpdatedListener(listener)
                Unit
            }
            7 -> {
                (first as MapView).removeObjectTappedCallback(second as ObjectTappedCallback)
                Unit
            }
            8 -> {
                val homeFragment = first as HomeFragment
                val sheet = second as NotificationPermissionSheet
                // From API 33 the runtime notification permission is requested through the
                // fragment's launcher. Older versions have no such permission, so the app's
                // notification settings screen is opened instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    homeFragment.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    // requireActivity and requireContext throw if the sheet is not attached at
                    // this point.
                    val context: Context = sheet.requireActivity()
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    // The extra carries this app's package name so the settings screen shows this
                    // app's notification page.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", sheet.requireContext().packageName)
                    context.startActivity(intent)
                }
                Unit
            }
            9 -> {
                val tabs = first as List<OfferSpecialsTab>
                val holder = second as TabsWrapperViewHolder
                if (tabs.isNotEmpty()) {
                    // Example: tabs [a, b checked, c] give position 1, and with no checked tab
                    // position 0 is used. The index from the tab list is applied to the adapter's
                    // items, so both lists are expected to line up.
                    val checkedIndex = tabs.indexOfFirst { it.isChecked }
                    val position = if (checkedIndex != -1) checkedIndex else 0
                    holder.tabsAdapter.setItemChecked(holder.tabsAdapter.getItem(position), true)
                }
                Unit
            }
            10 -> {
                val context = first as Context
                // The string is parsed without validation, and the system chooses a handler for
                // the view action by the URI's scheme.
                val uri = Uri.parse(second as String)
                context.startActivity(Intent("android.intent.action.VIEW", uri))
                Unit
            }
            13 -> {
                val adapter = first as CertificateEmailAdapter
                val holder = second as CertificateEmailViewHolder
                // The edit field is paired with the adapter's boundPosition in an
                // android.util.Pair. tryEmit does not suspend, and the container's error is
                // cleared after the emit.
                adapter.eventChannel.tryEmit(Pair(holder.viewBinding.editText, adapter.boundPosition))
                holder.viewBinding.layoutContainer.error = null
                Unit
            }
            15 -> {
                val context = first as Context
                val parent = second as ShopperView
                // The view is inflated with attachToRoot false so the parent's layout params are
                // applied, then added explicitly on the next line.
                val view = LayoutInflater.from(context).inflate(R.layout.shopper_view, parent, false)
                parent.addView(view)
                // missingId always holds the ID being looked up next, so the exception names the
                // first absent child. Example: if add and count exist but remove does not, the
                // message names the remove ID.
                var missingId = R.id.add
                val add = ViewBindings.findChildViewById<ColoredImageButton>(view, R.id.add)
                if (add != null) {
                    missingId = R.id.count
                    val count = ViewBindings.findChildViewById<TextView>(view, R.id.count)
                    if (count != null) {
                        missingId = R.id.remove
                        val remove = ViewBindings.findChildViewById<ColoredImageButton>(view, R.id.remove)
                        if (remove != null) {
                            // The layout root must be a ConstraintLayout; the binding takes it
                            // both as its root and as its container view.
                            return ViewShopperBinding.bind(view)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            18 -> {
                (first as (Any?) -> Any?).invoke(second as BotOption)
                Unit
            }
            19 -> {
                val onSend = first as (Any?) -> Any?
                val text = second as MutableState<String>
                // The current text is sent before the state is cleared. Reversing the two steps
                // would send an empty string.
                onSend.invoke(text.value)
                text.value = ""
                Unit
            }
            20 -> {
                val onTap = first as (Any?) -> Any?
                val messageId = (second as Message2).messageId
                onTap.invoke(MessageTapped(messageId))
                Unit
            }
            21 -> {
                val content = first as ArticleLinkContent
                val onOpen = second as (Any?) -> Any?
                if (!content.url.isBlank()) {
                    onOpen.invoke(content.url)
                }
                Unit
            }
            22 -> {
                val listState = first as LazyListState
                val items = second as List<*>
                val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
                // Collects the indices of the items currently laid out so the divider check can
                // test membership.
                val indices = ArrayList<Int>(visibleItemsInfo.size)
                val iterator = visibleItemsInfo.iterator()
                while (iterator.hasNext()) {
                    indices.add(iterator.next().index)
                }
                val visibleIndices = indices.toSet()
                val info = visibleItemsInfo.firstOrNull()
                if (info != null) {
                    // The scan starts at the first visible item's index in the data list and moves
                    // toward its end.
                    var index = info.index
                    val size = items.size
                    // Looks for the next date divider; its date is returned only while it is out of view
                    while (index < size) {
                        // A null entry or an index past the list ends the scan with null.
                        val item = items.getOrNull(index) as ChatItem? ?: return null
                        if (item is DateDivider) {
                            if (visibleIndices.contains(index)) {
                                return null
                            }
                            // Example: first visible index 4, visible indices 4 to 6 and a divider
                            // at index 7 return that divider's label. If index 7 were visible, the
                            // result would be null.
                            return item.dateLabel
                        }
                        index++
                    }
                    return null
                }
                // An empty visible list, as before the first layout, gives null.
                null
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
