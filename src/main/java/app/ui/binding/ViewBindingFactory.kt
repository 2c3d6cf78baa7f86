/*
 * Builds view-binding objects and Koin definitions from one function object that dispatches on an
 * integer. invoke switches on id. Ids 0 to 18, 23, 24 and every other value take a ViewHolder,
 * Fragment or ComponentActivity, find the child views they need in its root view and wrap them in
 * a binding class. Most of these branches throw NullPointerException naming the first id that is
 * missing. Ids 19, 20 and 22 add definitions to a Koin Module, and id 21 loads three modules into
 * a KoinApplication. An instance holds no state beyond id, so it can be invoked any number of
 * times, but the view branches need a live view tree.
 */
package app.ui.binding

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.media.R as MediaR
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import by.kirich1409.viewbindingdelegate.internal.findRootView
import app.binding2.CardInfoBinding
import app.binding2.CardLabelBinding
import databinding.CodeInputBinding
import databinding.EmptyCatalogBinding
import databinding.EmptyRecyclerBinding
import app.binding2.FilterSortBinding
import databinding.HorizontalListBinding
import app.binding2.LabeledTextBinding
import databinding.OrderRowBinding
import app.binding2.OrderSummaryBinding
import databinding.PhoneVerificationBinding
import databinding.ProductCardBinding
import app.binding2.ProfileFragmentBinding
import databinding.ProgressMessageBinding
import databinding.PromoCodeBinding
import app.binding2.RatingBinding
import app.binding2.RecyclerListBinding2
import databinding.RegionItemBinding
import databinding.SearchFilterBinding
import databinding.SearchHeaderBinding
import app.binding2.SearchListBinding
import databinding.TabbedListBinding
import databinding.TextItemBinding
import app.cache.BankInfoRepository
import app.cache.CacheDataRepository
import app.cache.SyncDataRepository
import app.campaign.NetworkMonitor
import app.di2.DefaultDependencies
import app.di2.ServiceDefinition
import app.net.ETagApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier._q
import org.koin.core.annotation.KoinInternalApi
import retrofit2.Retrofit

import com.cyroren.pz.R
import com.cyroren.pz.ui.widget.ErrorTextInputLayout
import com.cyroren.pz.ui.widget.verificationcode.VerificationCodeEditText
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import okhttp3.OkHttpClient

import java.util.Locale

import kotlin.jvm.internal.Lambda

/**
 * One function object serves many call sites. [id] picks the branch of [invoke], and each branch
 * casts the argument to the type it needs: RecyclerView.ViewHolder, Fragment, ComponentActivity,
 * Koin's Module or KoinApplication. Pairing an id with the wrong argument type fails with
 * ClassCastException on that first cast, before any view lookup. Lambda receives arity unchanged.
 * The companion instances pass 1, matching the single argument of invoke.
 */
class ViewBindingFactory(
    arity: Int,
    /** Selects which binding or module body [invoke] runs. */
    val id: Int,
) :
    Lambda<Any>(arity), Function1<Any, Any> {
    /**
     * The opt-in allows the Koin calls marked KoinInternalApi that the module branches make. The
     * result type is Any because view branches return a binding while the Koin branches return
     * Unit, so a caller has to cast the result to whatever its id produces.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(viewHolder: Any): Any =
        when (id) {
            // Example: ViewBindingFactory(1, 0).invoke(holder), where the holder's itemView is a
            // TextView, returns a TextItemBinding that has that TextView as both its root and its
            // one named view. An itemView of any other class fails with ClassCastException at the
            // cast below.
            0 -> {
                val holder = viewHolder as RecyclerView.ViewHolder
                // A null itemView stops here with NullPointerException carrying the message
                // rootView, before the TextView cast is tried.
                val itemView = holder.itemView ?: throw NullPointerException("rootView")
                val view = itemView as TextView
                TextItemBinding(view, view)
            }
            // Activity branch: the root comes from the activity through findRootView, so the
            // activity must already hold its content view when this runs.
            1 -> {
                val root = viewHolder as ComponentActivity
                val findRecyclerView = findRootView(root)

                // Every lookup in this file works this way. ViewBindings.findChildViewById
                // searches below the given root but never matches the root itself, and it returns
                // null when no descendant has the id. The elvis turns that null into
                // NullPointerException, with the id's resource name added to the message. Lookups
                // run top to bottom, so only the first missing id is reported and the later ones
                // are never searched.
                val recyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(findRecyclerView, R.id.recyclerView)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                findRecyclerView.resources.getResourceName(R.id.recyclerView)
                        )

                // Like the list above, the icon is searched only under the activity's root view,
                // so an ImageView with this id elsewhere in the window is not found.
                val searchIcon =
                    ViewBindings.findChildViewById<ImageView>(findRecyclerView, R.id.search_icon)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                findRecyclerView.resources.getResourceName(R.id.search_icon)
                        )

                val searchView =
                    ViewBindings.findChildViewById<EditText>(findRecyclerView, R.id.searchView)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                findRecyclerView.resources.getResourceName(R.id.searchView)
                        )

                // The root is cast only after the three children are found. A missing child is
                // therefore reported before a root of the wrong class, and a root that is not a
                // LinearLayout fails here with ClassCastException.
                val rootView = findRecyclerView as LinearLayout

                SearchHeaderBinding(rootView, recyclerView, searchIcon, searchView)
            }
            // Item-view branch: the ViewHolder's itemView is the search root, so the holder must
            // have been built from the region row layout. The ConstraintLayout cast sits inside
            // the constructor call and runs after all three lookups.
            2 -> {
                // A bare cast statement: when it succeeds, Kotlin smart-casts viewHolder for the
                // rest of the branch, so itemView can be read with no further cast. When it fails,
                // ClassCastException is thrown before any lookup.
                viewHolder as RecyclerView.ViewHolder
                val view = viewHolder.itemView

                val arrow = ViewBindings.findChildViewById<ImageView>(view, R.id.arrow)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.arrow)
                    )

                // Each lookup is limited to this row's subtree, so the same id in another row of
                // the list does not interfere.
                val citiesRecyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.cities_recycler_view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.cities_recycler_view)
                        )

                val regionName = ViewBindings.findChildViewById<TextView>(view, R.id.region_name)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.region_name)
                    )

                RegionItemBinding(view as ConstraintLayout, arrow, citiesRecyclerView, regionName)
            }
            // Fragment branch: requireView throws IllegalStateException when the fragment has no
            // view, so this must run while the fragment's view exists. The views found belong to
            // the current view, so a binding made earlier keeps pointing at the old views after
            // the view is recreated.
            3 -> {
                val f2 = viewHolder as Fragment
                val rootView = f2.requireView()

                // button_bg and content_view are checked for presence only. A missing one throws
                // here, but neither is passed to TabbedListBinding.
                ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.button_bg)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.button_bg)
                    )

                val buttonBgShadow = ViewBindings.findChildViewById<View>(rootView, R.id.button_bg_shadow)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.button_bg_shadow)
                    )

                val buttonGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.button_group)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.button_group)
                    )

                ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.content_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.content_view)
                    )

                val delivery = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.delivery)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.delivery)
                    )

                val pickup = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.pickup)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.pickup)
                    )

                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.recyclerView)
                    )

                val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tabLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.tabLayout)
                    )

                // The binding gets the root, cast to ConstraintLayout, plus six of the eight
                // children found above. The cast runs only after every lookup has succeeded.
                TabbedListBinding(
                    rootView as ConstraintLayout,
                    buttonBgShadow,
                    buttonGroup,
                    delivery,
                    pickup,
                    recyclerView,
                    tabLayout,
                )
            }
            // Empty-catalog row: five ids are required. Only the two buttons and the root go into
            // the binding, and empty_label, empty_text and image just have to exist.
            4 -> {
                viewHolder as RecyclerView.ViewHolder
                val view = viewHolder.itemView

                val buttonCatalog = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.buttonCatalog)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.buttonCatalog)
                    )

                val buttonSearch = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.buttonSearch)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.buttonSearch)
                    )

                ViewBindings.findChildViewById<TextView>(view, R.id.empty_label)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.empty_label)
                    )

                ViewBindings.findChildViewById<TextView>(view, R.id.empty_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.empty_text)
                    )

                // Unlike most branches, the root is cast before the last lookup. A root that is
                // not a ConstraintLayout throws ClassCastException even when image is also
                // missing, and a missing image is reported only after the root cast has succeeded.
                val layout = view as ConstraintLayout

                ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.image)
                    )

                EmptyCatalogBinding(layout, buttonCatalog, buttonSearch)
            }
            // Labeled row: the view with id header_label becomes the binding's title. imageView
            // must exist but is not kept.
            5 -> {
                viewHolder as RecyclerView.ViewHolder
                val view = viewHolder.itemView

                val title = ViewBindings.findChildViewById<TextView>(view, R.id.header_label)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.header_label)
                    )

                ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.imageView)
                    )

                LabeledTextBinding(view as ConstraintLayout, title)
            }
            // Product card: thirty-two ids are required and twenty-six of them are passed, along
            // with the root cast to CardView. bottomBarrier, prefix, prices_layout, ratingValue,
            // star and topBarrier are checked only. Example: a card layout that lacks only
            // ratingValue passes every lookup up to quantity, then fails with a message naming
            // ratingValue, even though the binding never holds that view.
            6 -> {
                viewHolder as RecyclerView.ViewHolder
                val view = viewHolder.itemView

                val bonuses = ViewBindings.findChildViewById<TextView>(view, R.id.bonuses)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.bonuses)
                    )

                val bonusesBG = ViewBindings.findChildViewById<View>(view, R.id.bonusesBG)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.bonusesBG)
                    )

                val bonusesGroup = ViewBindings.findChildViewById<Group>(view, R.id.bonuses_group)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.bonuses_group)
                    )

                // A Barrier is a ConstraintLayout helper view, and it is found by id like any
                // other child. A layout that drops the barrier fails here even if nothing else is
                // missing.
                ViewBindings.findChildViewById<Barrier>(view, R.id.bottomBarrier)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.bottomBarrier)
                    )

                val buy = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.buy)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.buy)
                    )

                val cross = ViewBindings.findChildViewById<View>(view, R.id.cross)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.cross)
                    )

                val deliveryIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.delivery_icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.delivery_icon)
                    )

                val expiration = ViewBindings.findChildViewById<TextView>(view, R.id.expiration)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.expiration)
                    )

                val favorite = ViewBindings.findChildViewById<CheckBox>(view, R.id.favorite)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.favorite)
                    )

                val icRecipe = ViewBindings.findChildViewById<TextView>(view, R.id.ic_recipe)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.ic_recipe)
                    )

                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.image)
                    )

                val manufacturer = ViewBindings.findChildViewById<TextView>(view, R.id.manufacturer)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.manufacturer)
                    )

                val minus = ViewBindings.findChildViewById<ImageButton>(view, R.id.minus)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.minus)
                    )

                val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.name)
                    )

                val notAvailable = ViewBindings.findChildViewById<TextView>(view, R.id.not_available)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.not_available)
                    )

                val notify = ViewBindings.findChildViewById<TextView>(view, R.id.notify)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.notify)
                    )

                val numberPicker = ViewBindings.findChildViewById<LinearLayout>(view, R.id.numberPicker)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.numberPicker)
                    )

                val percentSticker = ViewBindings.findChildViewById<TextView>(view, R.id.percent_sticker)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.percent_sticker)
                    )

                val plus = ViewBindings.findChildViewById<ImageButton>(view, R.id.plus)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.plus)
                    )

                ViewBindings.findChildViewById<TextView>(view, R.id.prefix)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.prefix)
                    )

                val price = ViewBindings.findChildViewById<TextView>(view, R.id.price)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.price)
                    )

                val priceCrossed = ViewBindings.findChildViewById<TextView>(view, R.id.price_crossed)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.price_crossed)
                    )

                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.prices_layout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.prices_layout)
                    )

                val quantity = ViewBindings.findChildViewById<TextView>(view, R.id.quantity)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.quantity)
                    )

                ViewBindings.findChildViewById<TextView>(view, R.id.ratingValue)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.ratingValue)
                    )

                ViewBindings.findChildViewById<ImageView>(view, R.id.star)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.star)
                    )

                val sticker = ViewBindings.findChildViewById<TextView>(view, R.id.sticker)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.sticker)
                    )

                val stickersContainer =
                    ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.stickers_container)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.stickers_container)
                        )

                // The id is spelled stikers_layout, and the layout must use exactly this spelling
                // for the lookup to succeed.
                val stikersLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.stikers_layout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.stikers_layout)
                    )

                val storesQuantity = ViewBindings.findChildViewById<TextView>(view, R.id.stores_quantity)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.stores_quantity)
                    )

                ViewBindings.findChildViewById<Barrier>(view, R.id.topBarrier)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.topBarrier)
                    )

                val zooIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.zoo_icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.zoo_icon)
                    )

                // The CardView cast is the first argument, so it runs only after all thirty-two
                // lookups. A card built on another root class passes every lookup and fails only
                // here.
                ProductCardBinding(
                    view as CardView,
                    bonuses,
                    bonusesBG,
                    bonusesGroup,
                    buy,
                    cross,
                    deliveryIcon,
                    expiration,
                    favorite,
                    icRecipe,
                    image,
                    manufacturer,
                    minus,
                    name,
                    notAvailable,
                    notify,
                    numberPicker,
                    percentSticker,
                    plus,
                    price,
                    priceCrossed,
                    quantity,
                    sticker,
                    stickersContainer,
                    stikersLayout,
                    storesQuantity,
                    zooIcon,
                )
            }
            // Hands the item view to the generated CardLabelBinding.bind. This branch adds no
            // lookup or null check of its own.
            7 -> {
                viewHolder as RecyclerView.ViewHolder
                val value = CardLabelBinding.bind(viewHolder.itemView)
                value
            }
            // Promo-code row: all four children are required and passed. Below, the arguments
            // start with promocode and end with the root, while the other constructor calls in
            // this file put the root first, so copying a call between branches needs care.
            8 -> {
                viewHolder as RecyclerView.ViewHolder
                val view = viewHolder.itemView

                val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.button)
                    )

                val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.label)
                    )

                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.progress)
                    )

                val promocode = ViewBindings.findChildViewById<EditText>(view, R.id.promocode)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.promocode)
                    )

                PromoCodeBinding(promocode, progress, label, button, view as ConstraintLayout)
            }
            // Works like branch 7 but for OrderSummaryBinding, with the ViewHolder cast inline. A
            // holder of any other class fails at that cast before bind is reached.
            9 -> {
                val value = OrderSummaryBinding.bind((viewHolder as RecyclerView.ViewHolder).itemView)
                value
            }
            // The fragment's whole view must itself be a RecyclerView. It is passed twice, as the
            // root and as the named list view. requireView throws IllegalStateException when the
            // fragment has no view.
            10 -> {
                val rootView = (viewHolder as Fragment).requireView()
                    ?: throw NullPointerException("rootView")
                val recyclerView = rootView as RecyclerView
                RecyclerListBinding2(recyclerView, recyclerView)
            }
            // Order row: all five children found here are passed to OrderRowBinding along with the
            // root.
            11 -> {
                viewHolder as RecyclerView.ViewHolder
                val view = viewHolder.itemView

                val back = ViewBindings.findChildViewById<TextView>(view, R.id.back)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.back)
                    )

                val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.button)
                    )

                val imgStatus = ViewBindings.findChildViewById<ImageView>(view, R.id.imgStatus)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.imgStatus)
                    )

                // This id is resolved through MediaR, the androidx.media resource class imported
                // under that alias, so the layout's view must carry that id.
                val text = ViewBindings.findChildViewById<TextView>(view, MediaR.id.text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(MediaR.id.text)
                    )

                val tvOrderId = ViewBindings.findChildViewById<TextView>(view, R.id.tvOrderId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.tvOrderId)
                    )

                OrderRowBinding(view as ConstraintLayout, back, button, imgStatus, text, tvOrderId)
            }
            // Horizontal list row: action is requested as a TextView here, while branch 13
            // requests an id with the same name as an AppCompatButton. title is resolved through
            // MediaR.id.title.
            12 -> {
                viewHolder as RecyclerView.ViewHolder
                val view = viewHolder.itemView

                val action = ViewBindings.findChildViewById<TextView>(view, R.id.action)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.action)
                    )

                // The root is cast between lookups, so a root of the wrong class is reported
                // before a missing horizontal list or title.
                val layout = view as ConstraintLayout

                val horizontalRecyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.horizontal_recycler_view)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                view.resources.getResourceName(R.id.horizontal_recycler_view)
                        )

                // Same MediaR alias as in branch 11, here for the title id.
                val title = ViewBindings.findChildViewById<TextView>(view, MediaR.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(MediaR.id.title)
                    )

                HorizontalListBinding(
                    layout,
                    action,
                    horizontalRecyclerView,
                    title,
                )
            }
            // Progress-message row: linearLayout2 is required but not passed. Every other child
            // found here goes into the binding.
            13 -> {
                viewHolder as RecyclerView.ViewHolder
                val view = viewHolder.itemView

                val action = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.action)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.action)
                    )

                ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout2)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.linearLayout2)
                    )

                val message = ViewBindings.findChildViewById<TextView>(view, R.id.message)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.message)
                    )

                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.progress)
                    )

                val progressMessage = ViewBindings.findChildViewById<TextView>(view, R.id.progressMessage)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.progressMessage)
                    )

                val layout = view as ConstraintLayout

                // The root layout is passed both as the binding root and as a named child.
                ProgressMessageBinding(
                    layout,
                    action,
                    message,
                    progress,
                    progressMessage,
                    layout,
                )
            }
            // Binds the fragment's current view through the generated SearchListBinding.bind.
            // requireView throws IllegalStateException before bind when the view does not exist.
            14 -> {
                val value = SearchListBinding.bind((viewHolder as Fragment).requireView())
                value
            }
            // Profile screen: twenty-four ids are required. confirm_barrier, label_notification,
            // phoneInput and textView6 are checked only, and the other twenty go to
            // ProfileFragmentBinding with the root cast to ScrollView. The ids view and view2 to
            // view5 are stored, in that order, as viewSection1 to viewSection5.
            15 -> {
                val f3 = viewHolder as Fragment
                val rootView = f3.requireView()

                // The two SwitchMaterial toggles, adsPush and ordersPush, are both required, and a
                // missing one throws before any later field is searched.
                val adsPush = ViewBindings.findChildViewById<SwitchMaterial>(rootView, R.id.adsPush)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.adsPush)
                    )

                val buttonConfirmEmail = ViewBindings.findChildViewById<Button>(rootView, R.id.button_confirm_email)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.button_confirm_email)
                    )

                val buttonReferralCode = ViewBindings.findChildViewById<Button>(rootView, R.id.button_referral_code)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.button_referral_code)
                    )

                val changePhone = ViewBindings.findChildViewById<ImageView>(rootView, R.id.change_phone)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.change_phone)
                    )

                ViewBindings.findChildViewById<Barrier>(rootView, R.id.confirm_barrier)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.confirm_barrier)
                    )

                val email = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.email)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.email)
                    )

                val emailInput = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.emailInput)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.emailInput)
                    )

                val isConfirmed = ViewBindings.findChildViewById<TextView>(rootView, R.id.is_confirmed)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.is_confirmed)
                    )

                ViewBindings.findChildViewById<TextView>(rootView, R.id.label_notification)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.label_notification)
                    )

                val labelReferralCode = ViewBindings.findChildViewById<TextView>(rootView, R.id.label_referral_code)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.label_referral_code)
                    )

                val name = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.name)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.name)
                    )

                val nameInput = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.nameInput)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.nameInput)
                    )

                val ordersPush = ViewBindings.findChildViewById<SwitchMaterial>(rootView, R.id.ordersPush)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.ordersPush)
                    )

                val phone = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.phone)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.phone)
                    )

                ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.phoneInput)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.phoneInput)
                    )

                val progressValidateEmail =
                    ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_validate_email)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                rootView.resources.getResourceName(R.id.progress_validate_email)
                        )

                val removeAccount = ViewBindings.findChildViewById<TextView>(rootView, R.id.remove_account)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.remove_account)
                    )

                val signOut = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.sign_out)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.sign_out)
                    )

                ViewBindings.findChildViewById<TextView>(rootView, R.id.textView6)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.textView6)
                    )

                val viewSection1 = ViewBindings.findChildViewById<View>(rootView, R.id.view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.view)
                    )

                val viewSection2 = ViewBindings.findChildViewById<View>(rootView, R.id.view2)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.view2)
                    )

                val viewSection3 = ViewBindings.findChildViewById<View>(rootView, R.id.view3)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.view3)
                    )

                val viewSection4 = ViewBindings.findChildViewById<View>(rootView, R.id.view4)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.view4)
                    )

                val viewSection5 = ViewBindings.findChildViewById<View>(rootView, R.id.view5)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.view5)
                    )

                // The ScrollView cast is the first argument but runs after every lookup, so a
                // wrong root class is reported only once all twenty-four ids have been found.
                ProfileFragmentBinding(
                    rootView as ScrollView,
                    adsPush,
                    buttonConfirmEmail,
                    buttonReferralCode,
                    changePhone,
                    email,
                    emailInput,
                    isConfirmed,
                    labelReferralCode,
                    name,
                    nameInput,
                    ordersPush,
                    phone,
                    progressValidateEmail,
                    removeAccount,
                    signOut,
                    viewSection1,
                    viewSection2,
                    viewSection3,
                    viewSection4,
                    viewSection5,
                )
            }
            // Phone verification: all eight ids found here go into PhoneVerificationBinding, so
            // none of them is only checked. The root must be a ConstraintLayout.
            16 -> {
                val f4 = viewHolder as Fragment
                val rootView = f4.requireView()

                val confirm = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.confirm)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.confirm)
                    )

                val needHelp = ViewBindings.findChildViewById<TextView>(rootView, R.id.need_help)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.need_help)
                    )

                val progress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.progress)
                    )

                val resendCode = ViewBindings.findChildViewById<TextView>(rootView, R.id.resend_code)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.resend_code)
                    )

                val resendCodeLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.resendCodeLabel)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.resendCodeLabel)
                    )

                val sentPhoneNumber = ViewBindings.findChildViewById<TextView>(rootView, R.id.sent_phone_number)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.sent_phone_number)
                    )

                // verification must be found as the app's VerificationCodeEditText, and
                // verification_input as its TextInputLayout.
                val verification =
                    ViewBindings.findChildViewById<VerificationCodeEditText>(rootView, R.id.verification)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                rootView.resources.getResourceName(R.id.verification)
                        )

                val verificationInput =
                    ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.verification_input)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " +
                                rootView.resources.getResourceName(R.id.verification_input)
                        )

                PhoneVerificationBinding(
                    rootView as ConstraintLayout,
                    confirm,
                    needHelp,
                    progress,
                    resendCode,
                    resendCodeLabel,
                    sentPhoneNumber,
                    verification,
                    verificationInput,
                )
            }
            // Empty-state fragment: catalog, emptyLayout and recyclerView are passed, while
            // empty_label, empty_text and image are only required. Those three ids are also
            // required in branch 4, but there they are looked up in an item view.
            17 -> {
                val f5 = viewHolder as Fragment
                val rootView = f5.requireView()

                val catalog = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.catalog)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.catalog)
                    )

                ViewBindings.findChildViewById<TextView>(rootView, R.id.empty_label)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.empty_label)
                    )

                val emptyLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.emptyLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.emptyLayout)
                    )

                ViewBindings.findChildViewById<TextView>(rootView, R.id.empty_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.empty_text)
                    )

                ViewBindings.findChildViewById<ImageView>(rootView, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.image)
                    )

                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.recyclerView)
                    )

                EmptyRecyclerBinding(
                    rootView as ConstraintLayout,
                    catalog,
                    emptyLayout,
                    recyclerView,
                )
            }
            // Card info for an activity, rooted through findRootView as in branch 1. label is
            // required but not passed, and title is resolved through MediaR.id.title.
            18 -> {
                val root = viewHolder as ComponentActivity
                val findCardInfo = findRootView(root)

                // close is an ImageButton here, while the rating branch at the end requests an id
                // named close as an ImageView.
                val close = ViewBindings.findChildViewById<ImageButton>(findCardInfo, R.id.close)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            findCardInfo.resources.getResourceName(R.id.close)
                    )

                val comments = ViewBindings.findChildViewById<TextView>(findCardInfo, R.id.comments)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            findCardInfo.resources.getResourceName(R.id.comments)
                    )

                val conditions = ViewBindings.findChildViewById<TextView>(findCardInfo, R.id.conditions)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            findCardInfo.resources.getResourceName(R.id.conditions)
                    )

                val image = ViewBindings.findChildViewById<ImageView>(findCardInfo, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            findCardInfo.resources.getResourceName(R.id.image)
                    )

                ViewBindings.findChildViewById<TextView>(findCardInfo, R.id.label)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            findCardInfo.resources.getResourceName(R.id.label)
                    )

                val promocode = ViewBindings.findChildViewById<TextView>(findCardInfo, R.id.promocode)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            findCardInfo.resources.getResourceName(R.id.promocode)
                    )

                val title = ViewBindings.findChildViewById<TextView>(findCardInfo, MediaR.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            findCardInfo.resources.getResourceName(MediaR.id.title)
                    )

                // The cast runs after all seven lookups, so any missing child is reported before a
                // root of the wrong class.
                val rootView = findCardInfo as ConstraintLayout

                CardInfoBinding(
                    rootView,
                    close,
                    comments,
                    conditions,
                    image,
                    promocode,
                    title,
                )
            }
            // Core module body: two factories and two singletons. Each BeanDefinition's creation
            // lambda is a ServiceDefinition field, so how an instance is built is decided there.
            // This branch only declares each definition's type, qualifier, kind and scope. The
            // empty list gives no secondary types, so each definition is registered under its
            // primary class alone.
            19 -> {
                val moduleBuilder = viewHolder as Module
                val rootScope = _q("_root_") // Koin's root scope qualifier, as its ScopeRegistry builds it
                // Every declaration in the module bodies goes into the root scope. In each of
                // them, every SingleInstanceFactory's definition is Kind.Singleton and every
                // FactoryInstanceFactory's Kind.Factory.
                moduleBuilder.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(rootScope, Context::class, null, ServiceDefinition.contextFactory, Kind.Factory, emptyList()))
                )
                // The qualifier's value is IO lowercased with the JVM default locale. A lookup has
                // to use an equal qualifier to get this dispatcher, because the definition is
                // indexed by type plus qualifier. Context, Gson and NetworkMonitor have a null
                // qualifier and resolve by type alone.
                val ioQualifier = StringQualifier("IO".lowercase(Locale.getDefault()))
                // Singleton kind: Koin builds the dispatcher on the first request and returns that
                // same instance after that.
                moduleBuilder.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(rootScope, CoroutineDispatcher::class, ioQualifier, ServiceDefinition.dispatcherSingle, Kind.Singleton, emptyList())
                    )
                )
                // Gson is also a singleton, so every resolution in this container shares one
                // instance.
                moduleBuilder.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(rootScope, Gson::class, null, ServiceDefinition.gsonSingle, Kind.Singleton, emptyList()))
                )
                // Factory kind: every resolution runs the creation lambda again and returns a new
                // NetworkMonitor.
                moduleBuilder.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, NetworkMonitor::class, null, ServiceDefinition.networkMonitorFactory, Kind.Factory, emptyList())
                    )
                )
                // Module bodies return Unit, because their work is the registrations made on the
                // Module.
                Unit
            }
            // Data module: three repositories, all factories, so each place that resolves one gets
            // its own instance. Registering the same type and qualifier again, here or in another
            // loaded module, produces the same index key, and Koin's override settings decide what
            // happens then.
            20 -> {
                val moduleBuilder = viewHolder as Module
                val rootScope = _q("_root_") // Koin's root scope qualifier, as its ScopeRegistry builds it
                moduleBuilder.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(rootScope, SyncDataRepository::class, null, ServiceDefinition.syncRepositoryFactory, Kind.Factory, emptyList()))
                )
                moduleBuilder.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, CacheDataRepository::class, null, ServiceDefinition.cacheRepositoryFactory, Kind.Factory, emptyList())
                    )
                )
                moduleBuilder.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(rootScope, BankInfoRepository::class, null, ServiceDefinition.bankRepositoryFactory, Kind.Factory, emptyList())
                    )
                )
                Unit
            }
            21 -> {
                // Loads the three module constants in list order: core, then data, then network.
                val builder = viewHolder as KoinApplication
                val appModules = listOf(DefaultDependencies.coreModule, DefaultDependencies.dataModule, DefaultDependencies.networkModule)
                val container = builder.koin
                // The timing and the definition count are worked out only when the logger accepts
                // INFO. Otherwise the same modules load with no measurement.
                if (container.logger.isAt(Level.INFO)) {
                    val start = System.nanoTime()
                    container.loadModules(appModules)
                    // The nanosecond difference divided by 1E06 gives milliseconds as a Double.
                    // For example, 2,500,000 ns elapsed gives 2.5 ms.
                    val durationInMillis = (System.nanoTime() - start) / 1E06
                    // Counts every entry in the container's registry after loading, including any
                    // that were there before this call. It is not limited to the three modules
                    // just loaded.
                    val size = container.instanceRegistry.size()
                    // Example: with 10 definitions in the registry after loading and 2.5 ms
                    // elapsed, the message reads loaded 10 definitions in 2.5 ms.
                    container.logger.display(Level.INFO, "loaded $size definitions in $durationInMillis ms")
                } else {
                    container.loadModules(appModules)
                }
                Unit
            }
            // Network module: the HTTP client, Retrofit and ETagApi are all singletons, so each is
            // built at most once per Koin container and then shared.
            22 -> {
                val moduleBuilder = viewHolder as Module
                val rootScope = _q("_root_") // Koin's root scope qualifier, as its ScopeRegistry builds it
                // The creation lambdas in ServiceDefinition decide how the client is configured;
                // only its registration happens here.
                moduleBuilder.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(rootScope, OkHttpClient::class, null, ServiceDefinition.httpClientSingle, Kind.Singleton, emptyList())
                    )
                )
                moduleBuilder.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(rootScope, Retrofit::class, null, ServiceDefinition.retrofitSingle, Kind.Singleton, emptyList()))
                )
                moduleBuilder.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(rootScope, ETagApi::class, null, ServiceDefinition.apiServiceSingle, Kind.Singleton, emptyList()))
                )
                Unit
            }
            // Code-entry fragment: button_confirm_email is stored as confirmEmail, and code_input
            // must be the app's ErrorTextInputLayout. code_input, label and MediaR.id.text are
            // required but not passed.
            23 -> {
                // The same smart-cast pattern as the ViewHolder branches, applied to a Fragment.
                viewHolder as Fragment
                val rootView = viewHolder.requireView()

                val confirmEmail = ViewBindings.findChildViewById<Button>(rootView, R.id.button_confirm_email)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.button_confirm_email)
                    )

                val code = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.code)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.code)
                    )

                ViewBindings.findChildViewById<ErrorTextInputLayout>(rootView, R.id.code_input)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.code_input)
                    )

                ViewBindings.findChildViewById<TextView>(rootView, R.id.label)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.label)
                    )

                val progress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.progress)
                    )

                ViewBindings.findChildViewById<TextView>(rootView, MediaR.id.text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(MediaR.id.text)
                    )

                CodeInputBinding(
                    rootView as ConstraintLayout,
                    confirmEmail,
                    code,
                    progress,
                )
            }
            // Search screen: filter_layout is found as a plain View and then bound as a nested
            // FilterSortBinding, so that view must meet whatever FilterSortBinding.bind requires.
            // The nested binding is passed to SearchFilterBinding instead of the bare view.
            24 -> {
                val f6 = viewHolder as Fragment
                val rootView = f6.requireView()

                ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appbar)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.appbar)
                    )

                val buttonToCatalog = ViewBindings.findChildViewById<Button>(rootView, R.id.button_to_catalog)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.button_to_catalog)
                    )

                val clear = ViewBindings.findChildViewById<ImageView>(rootView, R.id.clear)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.clear)
                    )

                val emptyLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.empty_layout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.empty_layout)
                    )

                val view = ViewBindings.findChildViewById<View>(rootView, R.id.filter_layout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.filter_layout)
                    )
                // The nested bind runs between lookups, so any failure inside the filter layout
                // comes before a missing image, mic or list is reported.
                val filterLayout = FilterSortBinding.bind(view)

                ViewBindings.findChildViewById<ImageView>(rootView, R.id.image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.image)
                    )

                ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageView13)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.imageView13)
                    )

                val mic = ViewBindings.findChildViewById<ImageView>(rootView, R.id.mic)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.mic)
                    )

                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.recycler_view)
                    )

                val search = ViewBindings.findChildViewById<EditText>(rootView, R.id.search)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.search)
                    )

                val searchLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.search_layout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.search_layout)
                    )

                ViewBindings.findChildViewById<TextView>(rootView, R.id.textView17)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.textView17)
                    )

                ViewBindings.findChildViewById<TextView>(rootView, R.id.textView5)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.textView5)
                    )

                // The root is a LinearLayout here. appbar, image, imageView13, textView17 and
                // textView5 are only required.
                SearchFilterBinding(
                    rootView as LinearLayout,
                    buttonToCatalog,
                    clear,
                    emptyLayout,
                    filterLayout,
                    mic,
                    recyclerView,
                    search,
                    searchLayout,
                )
            }
            else -> {
                // Any id not matched above lands here, including negative values and values from
                // 25 up. Example: ViewBindingFactory(1, 25).invoke(fragment) builds a
                // RatingBinding from the fragment's view. An unlisted id therefore never fails at
                // the when itself; it fails at the Fragment cast or at the view lookups.
                val f1 = viewHolder as Fragment
                val rootView = f1.requireView()

                val buttonRate = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.button_rate)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.button_rate)
                    )

                val close = ViewBindings.findChildViewById<ImageView>(rootView, R.id.close)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.close)
                    )

                // label must exist in the rating layout but is not passed to RatingBinding.
                ViewBindings.findChildViewById<TextView>(rootView, R.id.label)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.label)
                    )

                // ratingBar must be a RatingBar, and thanks_for_rate a TextView, for RatingBinding
                // to receive them.
                val ratingBar = ViewBindings.findChildViewById<RatingBar>(rootView, R.id.ratingBar)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.ratingBar)
                    )

                val thanksForRate = ViewBindings.findChildViewById<TextView>(rootView, R.id.thanks_for_rate)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(R.id.thanks_for_rate)
                    )

                // The ConstraintLayout cast runs after all five lookups, as in most fragment
                // branches.
                RatingBinding(rootView as ConstraintLayout, buttonRate, close, ratingBar, thanksForRate)
            }
        }

    companion object {
        /**
         * Runs branch 19 when invoked with a Module, registering the four core definitions.
         */
        @JvmField
        val CORE_MODULE = ViewBindingFactory(1, 19)

        /**
         * Runs branch 20 when invoked with a Module, registering the three repository factories.
         */
        @JvmField
        val DATA_MODULE = ViewBindingFactory(1, 20)

        /**
         * Id 21 selects the branch that casts its argument to KoinApplication and loads the modules.
         * The other three companion ids expect a Koin Module.
         */
        @JvmField
        val KOIN_APPLICATION = ViewBindingFactory(1, 21)

        /**
         * Runs branch 22 when invoked with a Module, registering the HTTP client, Retrofit and
         * ETagApi singletons.
         */
        @JvmField
        val NETWORK_MODULE = ViewBindingFactory(1, 22)
    }
}
