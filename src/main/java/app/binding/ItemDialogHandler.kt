/*
 * Builds a typed view binding for one of thirty layouts from a view holder, fragment or activity
 * passed in as an untyped argument. The integer kind, fixed at construction, picks one branch of
 * invoke. Each branch casts the argument to the host type it expects and takes a root view from it
 * (itemView, requireView or findRootView). It then resolves every required child id through
 * findOptional and passes the results, in constructor order, to a binding class. If any looked-up
 * id is absent, missingId throws at once and no binding is returned. The object keeps no mutable
 * state of its own, so one instance can be invoked any number of times.
 */
package app.binding

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.cyroren.pz.R
import com.cyroren.pz.ui.widget.LinkedTextView
import com.cyroren.pz.ui.widget.StrokeView
import com.cyroren.pz.ui.widget.sectionedadapter.indicator.RecyclerIndicator
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import ru.alneria.sdk.map.MapView

import app.binding2.BottomSheetBinding
import app.binding2.CardLabelBinding
import app.binding2.ConfirmBottomBinding
import app.binding2.ConstraintImageViewBinding
import app.binding2.ConstraintListBinding
import app.binding2.CatalogHeaderBinding
import app.binding2.DividerSectionBinding
import app.binding2.DragPriceBinding
import app.binding2.DualRecyclerBinding
import app.binding2.FeedbackItemBinding
import app.binding2.FilterSortBinding
import app.binding2.FragmentContainerBinding
import app.binding2.KeyValueBinding
import app.binding2.LabelValueBinding
import app.binding2.LinearRecyclerBinding
import app.binding2.MapFragmentBinding
import app.binding2.PriceInfoBinding
import app.binding2.ProductDetailsBinding
import app.binding2.PropertyRowBinding
import app.binding2.QuantityPickerBinding
import app.binding2.RatingBinding2
import app.binding2.RootLayoutBinding
import app.binding2.ScrollTextBinding
import app.binding2.SearchToolbarBinding
import app.binding2.SpecialItemBinding
import app.binding2.StoreMapBinding
import app.binding2.StoresItemBinding
import app.binding2.TextLayoutBinding
import app.binding2.TextTwinBinding
import app.binding2.VideoThumbnailBinding
import app.binding2.WebViewBinding
import app.binding2.YouTubePlayerBinding
import by.kirich1409.viewbindingdelegate.internal.findRootView

import kotlin.jvm.internal.Lambda

/**
 * Binds a view holder, fragment or activity to its layout binding; [kind] selects the layout.
 */
class ItemDialogHandler(arity: Int, val kind: Int) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {

    /**
     * The argument must match the kind. Kinds 1, 5 and 27 take a ComponentActivity, and kinds 3,
     * 4, 6, 7, 12, 16, 22, 25, 26, 28 and the else branch take a Fragment. Every other kind takes
     * a RecyclerView.ViewHolder. A mismatched or null argument fails at the first cast, before any
     * view lookup. The declared result is Any?, so callers must cast it to the binding class that
     * their kind produces.
     */
    override fun invoke(target: Any?): Any? = when (kind) {

        // Kind 0 is an item layout whose ConstraintLayout root holds a button, date, descr inside
        // descr_layout, erid, image and name. Lookups run top to bottom, so when several ids are
        // missing the exception names the first one in this order.
        0 -> {
            val holder = target as RecyclerView.ViewHolder
            // An item view is attached to the holder when the holder is created, so this kind can
            // run as soon as the holder exists, unlike the fragment kinds.
            val rootView = holder.itemView
            val buttonMore =
                findOptional<AppCompatButton>(rootView, R.id.button_more) ?: missingId(
                    rootView, R.id.button_more,
                )
            val date = findOptional<TextView>(rootView, R.id.date) ?: missingId(
                rootView,
                R.id.date,
            )
            val descr = findOptional<TextView>(rootView, R.id.descr) ?: missingId(
                rootView,
                R.id.descr,
            )
            val descrLayout =
                findOptional<FrameLayout>(rootView, R.id.descr_layout) ?: missingId(
                    rootView, R.id.descr_layout,
                )
            val erid = findOptional<TextView>(rootView, R.id.erid) ?: missingId(
                rootView,
                R.id.erid,
            )
            val image = findOptional<ImageView>(rootView, R.id.image) ?: missingId(
                rootView,
                R.id.image,
            )
            val name = findOptional<TextView>(rootView, R.id.name) ?: missingId(
                rootView,
                R.id.name,
            )
            // Arguments are positional, and date, descr, erid and name are all TextViews.
            // Reordering them still compiles but binds the wrong views, so the order must follow
            // the SpecialItemBinding constructor. The root cast comes after every child lookup, so
            // a missing child is reported before a wrong root type.
            SpecialItemBinding(rootView as ConstraintLayout, buttonMore, date, descr, descrLayout, erid, image, name)
        }

        // Kind 1 binds an activity screen with an app bar, a clear icon, a list, a search field
        // and a toolbar with its own title view.
        1 -> {
            val activity = target as ComponentActivity
            // For activities the root comes from findRootView (the view binding library) rather than a holder or
            // fragment. All ids below are resolved under it.
            val rootView = findRootView(activity)
            val appbar =
                findOptional<AppBarLayout>(rootView, R.id.appbar) ?: missingId(
                    rootView, R.id.appbar,
                )
            val clear =
                findOptional<ImageView>(rootView, R.id.clear) ?: missingId(
                    rootView,
                    R.id.clear,
                )
            // This kind uses the id recycler_view, which is a separate id from the recyclerView
            // used by kinds 7, 12 and the else branch; kind 15 uses recycler_view as well.
            val recyclerView = findOptional<RecyclerView>(rootView, R.id.recycler_view)
                ?: missingId(
                    rootView, R.id.recycler_view,
                )
            val search =
                findOptional<EditText>(rootView, R.id.search) ?: missingId(
                    rootView,
                    R.id.search,
                )
            val toolbar =
                findOptional<Toolbar>(rootView, R.id.toolbar) ?: missingId(
                    rootView,
                    R.id.toolbar,
                )
            val toolbarTitle = findOptional<TextView>(rootView, R.id.toolbar_title)
                ?: missingId(
                    rootView, R.id.toolbar_title,
                )
            // If the activity's root is not a ConstraintLayout, this cast throws
            // ClassCastException after all six children have been found.
            SearchToolbarBinding(rootView as ConstraintLayout, appbar, clear, recyclerView, search, toolbar, toolbarTitle)
        }

        // Kind 2 expects an item layout that is nothing but a TextView. No child lookup runs, and
        // the same view fills both the root slot and the single child slot of TextTwinBinding. A
        // root of any other class fails at the cast.
        2 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView ?: throw NullPointerException("rootView")
            val textView = rootView as TextView
            TextTwinBinding(textView, textView)
        }

        // Kind 3 binds a map fragment with zoom buttons, a user-location button and a bottom
        // sheet.
        3 -> {
            val fragment = target as Fragment
            // requireView throws IllegalStateException when the fragment has no view, so every
            // fragment kind may only run between view creation and view destruction.
            val rootView = fragment.requireView()
            val bottomSheet =
                findOptional<NestedScrollView>(rootView, R.id.bottomSheet)
                    ?: missingId(
                        rootView, R.id.bottomSheet,
                    )
            // mapContent is checked for presence only. A missing mapContent still throws through
            // missingId, but the view is not passed to the binding.
            findOptional<ConstraintLayout>(rootView, R.id.mapContent) ?: missingId(
                rootView, R.id.mapContent,
            )
            val mapView =
                findOptional<MapView>(rootView, R.id.mapView) ?: missingId(
                    rootView, R.id.mapView,
                )
            val minusButton = findOptional<ImageView>(rootView, R.id.minusButton)
                ?: missingId(
                    rootView,
                    R.id.minusButton,
                )
            val plusButton =
                findOptional<ImageView>(rootView, R.id.plusButton) ?: missingId(
                    rootView, R.id.plusButton,
                )
            // store_layout is fetched as a plain View because its contents are handled by a nested
            // binding, not by lookups here.
            val storeLayoutView =
                findOptional<View>(rootView, R.id.store_layout) ?: missingId(
                    rootView, R.id.store_layout,
                )
            // The nested binding is built from the store_layout subtree, and that nested binding,
            // not the raw view, is what MapFragmentBinding receives.
            val storeLayout = BottomSheetBinding.bind(storeLayoutView)
            val userLocation = findOptional<ImageView>(rootView, R.id.userLocation)
                ?: missingId(
                    rootView, R.id.userLocation,
                )
            // The root must be a CoordinatorLayout, and the arguments follow the
            // MapFragmentBinding constructor order.
            MapFragmentBinding(
                rootView as CoordinatorLayout,
                bottomSheet,
                mapView,
                minusButton,
                plusButton,
                storeLayout,
                userLocation,
            )
        }

        // Kind 4 resolves nine ids but passes the root and only seven children. consumerContainer
        // and sort_filter_layout must exist, yet neither is handed to CatalogHeaderBinding.
        4 -> {
            val fragment = target as Fragment
            val rootView = fragment.requireView()
            val allItems =
                findOptional<TextView>(rootView, R.id.all_items) ?: missingId(
                    rootView, R.id.all_items,
                )
            val clear =
                findOptional<ImageView>(rootView, R.id.clear) ?: missingId(
                    rootView,
                    R.id.clear,
                )
            // This is a presence check on the fragment container. A missing container stops the
            // branch here, before mic and the later ids are looked up.
            findOptional<FragmentContainerView>(rootView, R.id.consumerContainer)
                ?: missingId(
                    rootView, R.id.consumerContainer,
                )
            val mic =
                findOptional<ImageView>(rootView, R.id.mic) ?: missingId(
                    rootView,
                    R.id.mic,
                )
            val searchView =
                findOptional<EditText>(rootView, R.id.searchView) ?: missingId(
                    rootView, R.id.searchView,
                )
            val sort = findOptional<TextView>(rootView, R.id.sort) ?: missingId(
                rootView, R.id.sort,
            )
            findOptional<ConstraintLayout>(rootView, R.id.sort_filter_layout)
                ?: missingId(
                    rootView, R.id.sort_filter_layout,
                )
            val tabLayout =
                findOptional<TabLayout>(rootView, R.id.tabLayout) ?: missingId(
                    rootView, R.id.tabLayout,
                )
            val today = findOptional<TextView>(rootView, R.id.today) ?: missingId(
                rootView, R.id.today,
            )
            // allItems, sort and today are all TextViews, so their order here must match the
            // constructor exactly.
            CatalogHeaderBinding(
                rootView as ConstraintLayout,
                allItems,
                clear,
                mic,
                searchView,
                sort,
                tabLayout,
                today,
            )
        }

        // Kind 5 requires contentFrame under the activity root but gives RootLayoutBinding only
        // the root. Callers reach the frame through the root, not through a binding field.
        5 -> {
            val activity = target as ComponentActivity
            val rootView = findRootView(activity)
            findOptional<FrameLayout>(rootView, R.id.contentFrame) ?: missingId(
                rootView, R.id.contentFrame,
            )
            RootLayoutBinding(rootView as ConstraintLayout)
        }

        // Kind 6 binds a fragment showing a distance and a price. The distance and title ids come
        // from the R classes of ru.alneria.sdk and androidx.media, not from the app's R.
        6 -> {
            val fragment = target as Fragment
            val rootView = fragment.requireView()
            // findChildViewById matches by numeric id, so any view in this layout that carries the
            // library's distance id is returned here.
            val distance =
                findOptional<TextView>(rootView, ru.alneria.sdk.R.id.distance) ?: missingId(
                    rootView, ru.alneria.sdk.R.id.distance,
                )
            val price =
                findOptional<TextView>(rootView, R.id.price) ?: missingId(
                    rootView, R.id.price,
                )
            // title is required to exist but is not passed on. PriceInfoBinding receives only
            // distance and price besides the root.
            findOptional<TextView>(rootView, androidx.media.R.id.title) ?: missingId(
                rootView, androidx.media.R.id.title,
            )
            PriceInfoBinding(
                rootView as ConstraintLayout,
                distance,
                price,
            )
        }

        // Kind 7 binds a fragment with a LinearLayout root. Of the three ids it checks, only the
        // recycler view reaches the returned binding.
        7 -> {
            val fragment = target as Fragment
            val rootView = fragment.requireView()
            findOptional<AppBarLayout>(rootView, R.id.appbar) ?: missingId(
                rootView, R.id.appbar,
            )
            val filterLayoutView =
                findOptional<View>(rootView, R.id.filter_layout) ?: missingId(
                    rootView, R.id.filter_layout,
                )
            // The nested binding for filter_layout is created and not stored. Any exception its
            // bind throws still stops this branch before recyclerView is looked up.
            FilterSortBinding.bind(filterLayoutView)
            val recyclerView = findOptional<RecyclerView>(rootView, R.id.recyclerView)
                ?: missingId(
                    rootView, R.id.recyclerView,
                )
            LinearRecyclerBinding(
                rootView as LinearLayout,
                recyclerView,
            )
        }

        // Kind 8 binds a LinearLayout item with three TextViews: add_to_reminder,
        // error_in_description and feedback.
        8 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val addToReminder = findOptional<TextView>(rootView, R.id.add_to_reminder)
                ?: missingId(
                    rootView, R.id.add_to_reminder,
                )
            val errorInDescription =
                findOptional<TextView>(rootView, R.id.error_in_description) ?: missingId(
                    rootView,
                    R.id.error_in_description,
                )
            val feedback =
                findOptional<TextView>(rootView, R.id.feedback) ?: missingId(
                    rootView, R.id.feedback,
                )
            // All three children are TextViews, so the order must match the FeedbackItemBinding
            // constructor, or the texts land in the wrong views.
            FeedbackItemBinding(
                rootView as LinearLayout,
                addToReminder,
                errorInDescription,
                feedback,
            )
        }

        // Kind 9 binds a video item: a FrameLayout root with a background View, a thumbnail
        // ImageView and a media3 PlayerView.
        9 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val thumbnailBackground = findOptional<View>(rootView, R.id.thumbnail_background)
                ?: missingId(
                    rootView, R.id.thumbnail_background,
                )
            val thumbnailImage =
                findOptional<ImageView>(rootView, R.id.thumbnail_image) ?: missingId(
                    rootView,
                    R.id.thumbnail_image,
                )
            val videoView =
                findOptional<PlayerView>(rootView, R.id.videoView) ?: missingId(
                    rootView, R.id.videoView,
                )
            VideoThumbnailBinding(
                rootView as FrameLayout,
                thumbnailBackground,
                thumbnailImage,
                videoView,
            )
        }

        // Kind 10 has the same shape as kind 2. A lone TextView is used as both root and child,
        // here wrapped in LabelValueBinding.
        10 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView ?: throw NullPointerException("rootView")
            val textView = rootView as TextView
            LabelValueBinding(textView, textView)
        }

        // Kind 11 does no lookups itself and hands the item view to
        // ConstraintImageViewBinding.bind, which decides how the view is resolved.
        11 -> {
            val holder = target as RecyclerView.ViewHolder
            ConstraintImageViewBinding.bind(holder.itemView)
        }

        // Kind 12 binds a fragment with a buy button, a quantity control and a list. numberPicker
        // is typed here as a ConstraintLayout container, not a platform picker widget.
        12 -> {
            val fragment = target as Fragment
            val rootView = fragment.requireView()
            // button_layout is a different id from buttonLayout, which kind 27 uses.
            val buttonLayout =
                findOptional<ConstraintLayout>(rootView, R.id.button_layout) ?: missingId(
                    rootView, R.id.button_layout,
                )
            val buy =
                findOptional<AppCompatButton>(rootView, R.id.buy) ?: missingId(
                    rootView,
                    R.id.buy,
                )
            val minus =
                findOptional<ImageButton>(rootView, R.id.minus) ?: missingId(
                    rootView,
                    R.id.minus,
                )
            val numberPicker =
                findOptional<ConstraintLayout>(rootView, R.id.numberPicker) ?: missingId(
                    rootView, R.id.numberPicker,
                )
            val plus =
                findOptional<ImageButton>(rootView, R.id.plus) ?: missingId(
                    rootView,
                    R.id.plus,
                )
            val recyclerView = findOptional<RecyclerView>(rootView, R.id.recyclerView)
                ?: missingId(
                    rootView, R.id.recyclerView,
                )
            val value = findOptional<TextView>(rootView, R.id.value) ?: missingId(
                rootView, R.id.value,
            )
            // buttonLayout and numberPicker are both ConstraintLayouts, and minus and plus are
            // both ImageButtons, so swapping either pair compiles but inverts the controls.
            QuantityPickerBinding(
                rootView as ConstraintLayout,
                buttonLayout,
                buy,
                minus,
                numberPicker,
                plus,
                recyclerView,
                value,
            )
        }

        // Kind 13 is the largest branch, with 31 lookups. Three of them (barrier, prefix and
        // textView12) only check presence, so ProductDetailsBinding receives the root plus 28
        // children.
        13 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val availability =
                findOptional<TextView>(rootView, R.id.availability) ?: missingId(
                    rootView, R.id.availability,
                )
            val availabilityLayout = findOptional<ConstraintLayout>(rootView, R.id.availability_layout)
                ?: missingId(
                    rootView, R.id.availability_layout,
                )
            // A constraint Barrier is a View, so findChildViewById can find it like any other
            // child, and a missing barrier throws like any other missing view.
            findOptional<Barrier>(rootView, R.id.barrier) ?: missingId(
                rootView, R.id.barrier,
            )
            val bonuses =
                findOptional<TextView>(rootView, R.id.bonuses) ?: missingId(
                    rootView, R.id.bonuses,
                )
            val bonusesLayout = findOptional<ConstraintLayout>(rootView, R.id.bonuses_layout)
                ?: missingId(
                    rootView, R.id.bonuses_layout,
                )
            // The id circle_indicator is stored under the name indicator, and it must be a
            // RecyclerIndicator or the binding gets a view of the wrong class.
            val indicator = findOptional<RecyclerIndicator>(rootView, R.id.circle_indicator)
                ?: missingId(
                    rootView, R.id.circle_indicator,
                )
            val cross =
                findOptional<View>(rootView, R.id.cross) ?: missingId(
                    rootView,
                    R.id.cross,
                )
            val delivery =
                findOptional<ImageView>(rootView, R.id.delivery) ?: missingId(
                    rootView, R.id.delivery,
                )
            val expiration =
                findOptional<TextView>(rootView, R.id.expiration) ?: missingId(
                    rootView, R.id.expiration,
                )
            val favorite =
                findOptional<CheckBox>(rootView, R.id.favorite) ?: missingId(
                    rootView, R.id.favorite,
                )
            val favoriteStoresQuantity = findOptional<TextView>(rootView, R.id.favorite_stores_quantity)
                ?: missingId(
                    rootView, R.id.favorite_stores_quantity,
                )
            val imageDescription =
                findOptional<TextView>(rootView, R.id.image_description) ?: missingId(
                    rootView,
                    R.id.image_description,
                )
            val imagesRecyclerView = findOptional<RecyclerView>(rootView, R.id.imagesRecyclerView)
                ?: missingId(
                    rootView, R.id.imagesRecyclerView,
                )
            val labelLayout =
                findOptional<LinearLayout>(rootView, R.id.label_layout) ?: missingId(
                    rootView, R.id.label_layout,
                )
            val name =
                findOptional<TextView>(rootView, R.id.name) ?: missingId(
                    rootView,
                    R.id.name,
                )
            val notAvailable =
                findOptional<TextView>(rootView, R.id.not_available) ?: missingId(
                    rootView, R.id.not_available,
                )
            val notify =
                findOptional<TextView>(rootView, R.id.notify) ?: missingId(
                    rootView,
                    R.id.notify,
                )
            val percentSticker =
                findOptional<TextView>(rootView, R.id.percent_sticker) ?: missingId(
                    rootView, R.id.percent_sticker,
                )
            findOptional<TextView>(rootView, R.id.prefix) ?: missingId(
                rootView, R.id.prefix,
            )
            val price =
                findOptional<TextView>(rootView, R.id.price) ?: missingId(
                    rootView,
                    R.id.price,
                )
            // price_crossed is a different id from the priceCrossed used by kind 24.
            val priceCrossed =
                findOptional<TextView>(rootView, R.id.price_crossed) ?: missingId(
                    rootView, R.id.price_crossed,
                )
            val ratingValue =
                findOptional<TextView>(rootView, R.id.ratingValue) ?: missingId(
                    rootView, R.id.ratingValue,
                )
            val recipeLayout =
                findOptional<TextView>(rootView, R.id.recipe_layout) ?: missingId(
                    rootView, R.id.recipe_layout,
                )
            val richContentButton = findOptional<LinkedTextView>(rootView, R.id.richContentButton)
                ?: missingId(
                    rootView, R.id.richContentButton,
                )
            val sticker =
                findOptional<TextView>(rootView, R.id.sticker) ?: missingId(
                    rootView,
                    R.id.sticker,
                )
            val stickersContainer = findOptional<FlexboxLayout>(rootView, R.id.stickers_container)
                ?: missingId(
                    rootView, R.id.stickers_container,
                )
            val stikersLayout =
                findOptional<ConstraintLayout>(rootView, R.id.stikers_layout) ?: missingId(
                    rootView, R.id.stikers_layout,
                )
            val storesDeliveryQuantity = findOptional<TextView>(rootView, R.id.stores_delivery_quantity)
                ?: missingId(
                    rootView, R.id.stores_delivery_quantity,
                )
            val storesQuantity =
                findOptional<TextView>(rootView, R.id.stores_quantity) ?: missingId(
                    rootView, R.id.stores_quantity,
                )
            findOptional<TextView>(rootView, R.id.textView12) ?: missingId(
                rootView, R.id.textView12,
            )
            val zooIcon =
                findOptional<ImageView>(rootView, R.id.zoo_icon) ?: missingId(
                    rootView, R.id.zoo_icon,
                )
            // Most of these 28 arguments are TextViews, so the compiler cannot catch a misordered
            // argument. The sequence must follow the ProductDetailsBinding constructor one for
            // one, and adding a view means inserting both a lookup and an argument at the matching
            // position.
            ProductDetailsBinding(
                rootView as ConstraintLayout,
                availability,
                availabilityLayout,
                bonuses,
                bonusesLayout,
                indicator,
                cross,
                delivery,
                expiration,
                favorite,
                favoriteStoresQuantity,
                imageDescription,
                imagesRecyclerView,
                labelLayout,
                name,
                notAvailable,
                notify,
                percentSticker,
                price,
                priceCrossed,
                ratingValue,
                recipeLayout,
                richContentButton,
                sticker,
                stickersContainer,
                stikersLayout,
                storesDeliveryQuantity,
                storesQuantity,
                zooIcon,
            )
        }

        // Kind 14 delegates the whole item view to CardLabelBinding.bind and does no lookups of
        // its own.
        14 -> {
            val holder = target as RecyclerView.ViewHolder
            CardLabelBinding.bind(holder.itemView)
        }

        // Kind 15 binds a LinearLayout section with a divider View, a label and a nested list
        // under recycler_view.
        15 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val divider =
                findOptional<View>(rootView, R.id.divider) ?: missingId(
                    rootView,
                    R.id.divider,
                )
            val label =
                findOptional<TextView>(rootView, R.id.label) ?: missingId(
                    rootView,
                    R.id.label,
                )
            val recyclerView = findOptional<RecyclerView>(rootView, R.id.recycler_view)
                ?: missingId(
                    rootView, R.id.recycler_view,
                )
            DividerSectionBinding(
                rootView as LinearLayout,
                divider,
                label,
                recyclerView,
            )
        }

        // Kind 16 binds a fragment whose root is a ScrollView holding one value TextView.
        16 -> {
            val fragment = target as Fragment
            val rootView = fragment.requireView()
            val value =
                findOptional<TextView>(rootView, R.id.value) ?: missingId(
                    rootView,
                    R.id.value,
                )
            ScrollTextBinding(
                rootView as ScrollView,
                value,
            )
        }

        // Kind 17 resolves a divider View and a key TextView inside a LinearLayout and passes
        // exactly those two.
        17 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val divider =
                findOptional<View>(rootView, R.id.divider) ?: missingId(
                    rootView,
                    R.id.divider,
                )
            val key =
                findOptional<TextView>(rootView, R.id.key) ?: missingId(
                    rootView,
                    R.id.key,
                )
            KeyValueBinding(
                rootView as LinearLayout,
                divider,
                key,
            )
        }

        // Kind 18 binds a row of two TextViews, prop_name then prop_value, in a LinearLayout root.
        18 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val propName = findOptional<TextView>(rootView, R.id.prop_name) ?: missingId(
                rootView, R.id.prop_name,
            )
            val propValue =
                findOptional<TextView>(rootView, R.id.prop_value) ?: missingId(
                    rootView, R.id.prop_value,
                )
            PropertyRowBinding(
                rootView as LinearLayout,
                propName,
                propValue,
            )
        }

        // Kind 19 binds a rating block. The star image must exist but is not passed, so
        // RatingBinding2 receives allReviews, count and ratingValue.
        19 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val allReviews =
                findOptional<TextView>(rootView, R.id.allReviews) ?: missingId(
                    rootView, R.id.allReviews,
                )
            val count =
                findOptional<TextView>(rootView, R.id.count) ?: missingId(
                    rootView,
                    R.id.count,
                )
            val ratingValue =
                findOptional<TextView>(rootView, R.id.ratingValue) ?: missingId(
                    rootView, R.id.ratingValue,
                )
            findOptional<ImageView>(rootView, R.id.star) ?: missingId(
                rootView, R.id.star,
            )
            RatingBinding2(
                rootView as ConstraintLayout,
                allReviews,
                count,
                ratingValue,
            )
        }

        // Kind 20 expects the whole item view to be a YouTubePlayerView from the
        // androidx-youtube-player library. That view is passed as both root and child, with no
        // lookups.
        20 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView ?: throw NullPointerException("rootView")
            val playerView = rootView as YouTubePlayerView
            YouTubePlayerBinding(playerView, playerView)
        }

        // Kind 21 binds an item with a name, a count, a price and a crossed-out price. The strike
        // line is its own View, crossed_price_line, not a text style.
        21 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val crossedPrice =
                findOptional<TextView>(rootView, R.id.crossed_price) ?: missingId(
                    rootView, R.id.crossed_price,
                )
            val crossedPriceLine =
                findOptional<View>(rootView, R.id.crossed_price_line) ?: missingId(
                    rootView, R.id.crossed_price_line,
                )
            val dragCount =
                findOptional<TextView>(rootView, R.id.drag_count) ?: missingId(
                    rootView, R.id.drag_count,
                )
            val dragName =
                findOptional<TextView>(rootView, R.id.drag_name) ?: missingId(
                    rootView, R.id.drag_name,
                )
            val dragPrice =
                findOptional<TextView>(rootView, R.id.drag_price) ?: missingId(
                    rootView, R.id.drag_price,
                )
            // Four of the five children are TextViews, so the order crossedPrice,
            // crossedPriceLine, dragCount, dragName, dragPrice must stay aligned with the
            // constructor.
            DragPriceBinding(
                rootView as ConstraintLayout,
                crossedPrice,
                crossedPriceLine,
                dragCount,
                dragName,
                dragPrice,
            )
        }

        // Kind 22 expects the fragment's view itself to be a RecyclerView. That view is passed
        // twice to DualRecyclerBinding, once as root and once as child.
        22 -> {
            val fragment = target as Fragment
            val rootView = fragment.requireView() ?: throw NullPointerException("rootView")
            val recyclerView = rootView as RecyclerView
            DualRecyclerBinding(recyclerView, recyclerView)
        }

        // Kind 23 binds a LinearLayout item with a single drug_name TextView.
        23 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val drugName =
                findOptional<TextView>(rootView, R.id.drug_name) ?: missingId(
                    rootView, R.id.drug_name,
                )
            TextLayoutBinding(
                rootView as LinearLayout,
                drugName,
            )
        }

        // Kind 24 binds a store card with a CardView root. It makes 22 lookups, and three of them
        // (grid, priceCrossedLayout and priceLayout) only check presence, so StoresItemBinding
        // receives 19 children.
        24 -> {
            val holder = target as RecyclerView.ViewHolder
            val rootView = holder.itemView
            val address = findOptional<TextView>(rootView, R.id.address) ?: missingId(
                rootView, R.id.address,
            )
            val brand =
                findOptional<TextView>(rootView, R.id.brand) ?: missingId(
                    rootView,
                    R.id.brand,
                )
            val brandLogo =
                findOptional<ImageView>(rootView, R.id.brand_logo) ?: missingId(
                    rootView, R.id.brand_logo,
                )
            val count =
                findOptional<TextView>(rootView, R.id.count) ?: missingId(
                    rootView,
                    R.id.count,
                )
            val deliveryDate =
                findOptional<TextView>(rootView, R.id.delivery_date) ?: missingId(
                    rootView, R.id.delivery_date,
                )
            // As in kind 6, the distance id is taken from the ru.alneria.sdk R class.
            val distance =
                findOptional<TextView>(rootView, ru.alneria.sdk.R.id.distance) ?: missingId(
                    rootView, ru.alneria.sdk.R.id.distance,
                )
            val favorite =
                findOptional<CheckBox>(rootView, R.id.favorite) ?: missingId(
                    rootView, R.id.favorite,
                )
            findOptional<LinearLayout>(rootView, R.id.grid) ?: missingId(
                rootView, R.id.grid,
            )
            // The id is_offer_apply is stored as offerApply, and that field is what the binding
            // receives in the offer slot.
            val offerApply =
                findOptional<TextView>(rootView, R.id.is_offer_apply) ?: missingId(
                    rootView, R.id.is_offer_apply,
                )
            val itemsRecyclerView = findOptional<RecyclerView>(rootView, R.id.itemsRecyclerView)
                ?: missingId(
                    rootView, R.id.itemsRecyclerView,
                )
            val price =
                findOptional<TextView>(rootView, R.id.price) ?: missingId(
                    rootView,
                    R.id.price,
                )
            val priceCrossed =
                findOptional<TextView>(rootView, R.id.priceCrossed) ?: missingId(
                    rootView, R.id.priceCrossed,
                )
            findOptional<ConstraintLayout>(rootView, R.id.priceCrossedLayout)
                ?: missingId(
                    rootView, R.id.priceCrossedLayout,
                )
            val priceCrossedLine =
                findOptional<View>(rootView, R.id.priceCrossedLine) ?: missingId(
                    rootView, R.id.priceCrossedLine,
                )
            findOptional<LinearLayout>(rootView, R.id.priceLayout) ?: missingId(
                rootView, R.id.priceLayout,
            )
            val schedule =
                findOptional<TextView>(rootView, R.id.schedule) ?: missingId(
                    rootView, R.id.schedule,
                )
            val seeStoreAvailability =
                findOptional<TextView>(rootView, R.id.seeStoreAvailability)
                    ?: missingId(
                        rootView, R.id.seeStoreAvailability,
                    )
            val select =
                findOptional<AppCompatButton>(rootView, R.id.select) ?: missingId(
                    rootView,
                    R.id.select,
                )
            val showOnMap =
                findOptional<LinkedTextView>(rootView, R.id.showOnMap) ?: missingId(
                    rootView,
                    R.id.showOnMap,
                )
            val strokeView =
                findOptional<StrokeView>(rootView, R.id.strokeView) ?: missingId(
                    rootView,
                    R.id.strokeView,
                )
            val toggleText =
                findOptional<TextView>(rootView, R.id.toggleText) ?: missingId(
                    rootView, R.id.toggleText,
                )
            val toggleView =
                findOptional<ConstraintLayout>(rootView, R.id.toggleView) ?: missingId(
                    rootView, R.id.toggleView,
                )
            // The argument order must track the StoresItemBinding constructor. Many neighbours
            // here are TextViews, for example address, brand, count and deliveryDate, so a
            // misplacement would go unnoticed by the compiler.
            StoresItemBinding(
                rootView as CardView,
                address,
                brand,
                brandLogo,
                count,
                deliveryDate,
                distance,
                favorite,
                offerApply,
                itemsRecyclerView,
                price,
                priceCrossed,
                priceCrossedLine,
                schedule,
                seeStoreAvailability,
                select,
                showOnMap,
                strokeView,
                toggleText,
                toggleView,
            )
        }

        // Kind 25 expects the fragment's root to be a WebView and uses it as both root and child
        // of WebViewBinding.
        25 -> {
            val fragment = target as Fragment
            val rootView = fragment.requireView() ?: throw NullPointerException("rootView")
            val webView = rootView as WebView
            WebViewBinding(webView, webView)
        }

        // Kind 26 makes exactly the same lookups as kind 3 but builds StoreMapBinding. The two
        // branches share no code, so an id change in one layout has to be mirrored here by hand.
        26 -> {
            val fragment = target as Fragment
            val rootView = fragment.requireView()
            val bottomSheet =
                findOptional<NestedScrollView>(rootView, R.id.bottomSheet)
                    ?: missingId(
                        rootView, R.id.bottomSheet,
                    )
            findOptional<ConstraintLayout>(rootView, R.id.mapContent) ?: missingId(
                rootView, R.id.mapContent,
            )
            val mapView =
                findOptional<MapView>(rootView, R.id.mapView) ?: missingId(
                    rootView, R.id.mapView,
                )
            val minusButton = findOptional<ImageView>(rootView, R.id.minusButton)
                ?: missingId(
                    rootView,
                    R.id.minusButton,
                )
            val plusButton =
                findOptional<ImageView>(rootView, R.id.plusButton) ?: missingId(
                    rootView, R.id.plusButton,
                )
            val storeLayoutView =
                findOptional<View>(rootView, R.id.store_layout) ?: missingId(
                    rootView, R.id.store_layout,
                )
            val storeLayout = BottomSheetBinding.bind(storeLayoutView)
            val userLocation = findOptional<ImageView>(rootView, R.id.userLocation)
                ?: missingId(
                    rootView, R.id.userLocation,
                )
            StoreMapBinding(
                rootView as CoordinatorLayout,
                bottomSheet,
                mapView,
                minusButton,
                plusButton,
                storeLayout,
                userLocation,
            )
        }

        // Kind 27 binds an activity with a confirm button in buttonLayout. contentFrame must exist
        // but is not passed, so ConfirmBottomBinding receives the root, buttonLayout and confirm.
        27 -> {
            val activity = target as ComponentActivity
            val rootView = findRootView(activity)
            val buttonLayout =
                findOptional<ConstraintLayout>(rootView, R.id.buttonLayout) ?: missingId(
                    rootView, R.id.buttonLayout,
                )
            val confirm =
                findOptional<AppCompatButton>(rootView, R.id.confirm) ?: missingId(
                    rootView,
                    R.id.confirm,
                )
            findOptional<FrameLayout>(rootView, R.id.contentFrame) ?: missingId(
                rootView, R.id.contentFrame,
            )
            ConfirmBottomBinding(
                rootView as ConstraintLayout,
                buttonLayout,
                confirm,
            )
        }

        // Kind 28 expects the fragment's root to be a FragmentContainerView and binds only that
        // root, with no child lookups.
        28 -> {
            val fragment = target as Fragment
            val rootView = fragment.requireView() ?: throw NullPointerException("rootView")
            FragmentContainerBinding(
                rootView as FragmentContainerView,
            )
        }

        else -> {
            // Every kind outside 0 to 28, negative values included, ends up here. That fallback
            // treats the target as a fragment with a ConstraintLayout root that holds
            // recyclerView.
            val fragment = target as Fragment
            val rootView = fragment.requireView()
            val recyclerView = findOptional<RecyclerView>(rootView, R.id.recyclerView)
                ?: missingId(
                    rootView, R.id.recyclerView,
                )
            ConstraintListBinding(
                rootView as ConstraintLayout,
                recyclerView,
            )
        }
    }

    /**
     * ViewBindings.findChildViewById calls findViewById on each direct child of the root, so it
     * returns null when the root is not a ViewGroup or no descendant has the id, and the root
     * itself is never matched. The type argument is not checked by the lookup.
     */
    private fun <T : View> findOptional(rootView: View, id: Int): T? =
        ViewBindings.findChildViewById(rootView, id)

    // Thrown when a view the layout requires is absent.
    private fun missingId(rootView: View, id: Int): Nothing {
        // getResourceName turns the numeric id into a readable name for the message. For an id
        // these resources do not know, it throws Resources.NotFoundException instead of reaching
        // the throw below.
        val resourceName = rootView.resources.getResourceName(id)
        // The Nothing return type lets every call sit on the right of ?:, so the value on the left
        // is treated as non-null in each branch above.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
