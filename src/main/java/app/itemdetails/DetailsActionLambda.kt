/*
 * Turns clicks on the details screen into navigation. Each instance keeps the fragment and a case
 * index. create copies both into a fresh instance that carries the clicked value, and
 * invokeSuspend casts that value to the type its case expects before opening a dialog, screen,
 * activity or popup. No case suspends, and every case returns Unit. A value of the wrong type for
 * the case makes the cast throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.itemdetails

import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import app.ui.UiUtils
import app.ui.handleDeeplink
import com.cyroren.pz.ui.item_details.video.VideoActivity
import com.cyroren.pz.valueobject.Banner
import com.cyroren.pz.valueobject.CdnVideoPreview
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemOffer
import com.cyroren.pz.valueobject.PropertyFilter
import com.cyroren.pz.valueobject.PropertyValue
import app.availability.ItemAvailabilityFragment
import app.cart2.ScreenFactory
import app.binding.FragmentFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import ui.richcontent.RichContentFragment
import app.items.viewmodel.ItemsFragment

// Shared suspend click handler of ItemDetailsFragment; caseIndex selects which action runs.
class DetailsActionLambda(
    val fragment: ItemDetailsFragment,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the clicked value for this run. Only create sets it, so an instance built through the
     * constructor keeps it null and serves as a template for each click.
     */
    var input: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per click keeps the clicked value off the template, so the fragment and
        // case index are reused while each value stays separate.
        val lambda = DetailsActionLambda(fragment, completion as Continuation<Any?>, caseIndex)
        lambda.input = input
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Creates the per-click instance and runs its body at once. Since no branch suspends, the
        // result is Unit and never a suspension marker.
        return (create(value, completion as Continuation<*>) as DetailsActionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val detailsFragment = fragment
        when (caseIndex) {
            0 -> {
                val propertyValue = input as PropertyValue
                val name = propertyValue.name
                val value = propertyValue.value
                // A null value is sent as an empty string, so the dialog's value argument is
                // always a String.
                val safeValue = value ?: ""
                val dialog = ItemDetailsPropertyFragment()
                dialog.setArguments(
                    bundleOf(
                        Pair("args_hey", name),
                        Pair("args_value", safeValue)
                    )
                )
                detailsFragment.navigate(dialog)
                return Unit
            }

            1 -> {
                val propertyValue = input as PropertyValue
                // For example, name Color and value Red give the title Color: Red, and a null
                // value appears as the text null.
                val title =
                    propertyValue.name + ": " + propertyValue.value
                val filters: PropertyFilter? =
                    propertyValue.filters
                // Only the title and the filters converted with toFilterFaset vary here. The
                // filters argument is null when the property has none.
                detailsFragment.navigate(
                    FragmentFactory.newFilterFragment(
                        -1L,
                        null,
                        null,
                        null,
                        null,
                        title,
                        filters?.toFilterFaset(),
                    )
                )
                return Unit
            }

            2 -> {
                val richContentUrl =
                    (input as Item).richContentUrl
                // Without a rich content URL the click does nothing.
                if (richContentUrl != null) {
                    val richContent = RichContentFragment()
                    richContent.setArguments(
                        bundleOf(
                            Pair(
                                "arg_content_url",
                                richContentUrl
                            )
                        )
                    )
                    detailsFragment.navigate(richContent)
                }
                return Unit
            }

            3 -> {
                val sourceItem = input as Item
                // For example, a quantity of 0 or less becomes 1, while 3 stays 3. The copy also
                // leaves sourceItem itself unmodified.
                val quantityInCart = sourceItem.quantityInCart
                // At least one unit is shown when checking availability.
                val item = sourceItem.copy(
                    quantityInCart = if (quantityInCart < 1) 1 else quantityInCart
                )
                val availability = ItemAvailabilityFragment()
                availability.setArguments(
                    bundleOf(
                        Pair(
                            "ARG_ITEM",
                            item
                        )
                    )
                )
                detailsFragment.navigate(availability)
                return Unit
            }

            4 -> {
                val preview = input as CdnVideoPreview
                val position = preview.position
                // The position is saved on the fragment before the launch, since this instance
                // holds it only for the length of this call.
                detailsFragment.selectedVideoPosition = position
                val launcher: ActivityResultLauncher<Intent> =
                    detailsFragment.videoLauncher
                val intent = Intent(
                    detailsFragment.requireActivity(),
                    VideoActivity::class.java
                )
                // The cast to Parcelable lets the preview travel as an intent extra, and a preview
                // that is not Parcelable throws here.
                intent.putExtra("extra_preview", preview as Parcelable)
                launcher.launch(intent)
                return Unit
            }

            5 -> {
                val specialId: Number? =
                    (input as ItemOffer).specialId
                // An offer without a special id does nothing. Otherwise the id, of any Number
                // type, is turned into a Long for the special screen.
                if (specialId != null) {
                    val longValue = specialId.toLong()
                    detailsFragment.navigate(
                        FragmentFactory.newSpecialFragment(
                            longValue
                        )
                    )
                }
                return Unit
            }

            6 -> {
                val banner = input as Banner
                val deeplink = banner.deeplink
                // A null or empty deeplink falls back to opening the banner's item, and does
                // nothing when the item id is also null. Any non-empty deeplink goes to the
                // deeplink handler.
                if (deeplink == null || deeplink.length == 0) {
                    if (banner.itemId != null) {
                        detailsFragment.navigate(
                            ScreenFactory.newInstance(
                                banner.itemId,
                                null, null, "ItemDetailList"
                            )
                        )
                    }
                } else {
                    UiUtils.handleDeeplink(detailsFragment, banner.deeplink)
                }
                return Unit
            }

            else -> {
                // Every other index, including any above 6, expects a pair whose second part is an
                // Erid. requireContext throws IllegalStateException if the fragment is not
                // attached.
                val pair = input as Pair<*, Erid>
                val context = detailsFragment.requireContext()
                val viewLifecycleOwner: LifecycleOwner =
                    detailsFragment.getViewLifecycleOwner()
                UiUtils.showEridPopup(
                    context,
                    viewLifecycleOwner,
                    pair
                )
                return Unit
            }
        }
    }
}
