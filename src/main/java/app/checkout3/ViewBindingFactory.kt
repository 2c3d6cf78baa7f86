/*
 * Turns a RecyclerView view holder, an activity or a fragment into a typed view binding. The
 * integer field, fixed when the object is built, picks the layout. The single invoke method first
 * casts its input to the host type the chosen branch expects. It then takes that host's root view
 * and looks up each required child by id, throwing NullPointerException for the first id it cannot
 * find. Finally it wraps the root and the found children in the branch's binding class. View
 * holder branches read itemView, activity branches call findRootView, and fragment branches call
 * requireView, so fragment branches only work while the fragment has a view.
 */
package app.checkout3

import android.view.View
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.cyroren.pz.R
import com.cyroren.pz.ui.stories.StoriesProgressView
import com.cyroren.pz.ui.widget.StrokeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import app.binding2.CardRecyclerBinding
import app.binding2.ManufacturerItemBinding
import app.binding2.ItemDetailsBinding
import app.binding2.ProductCardBinding
import app.binding2.BackgroundImageBinding
import app.binding2.FragmentStoryBinding
import app.binding2.WebErrorBinding
import app.binding2.CheckBoxPairBinding
import app.binding2.ConstraintImageViewBinding
import app.binding2.ConstraintRecyclerPanelBinding
import app.binding2.CircleItemBinding
import app.binding2.LinearFrameBinding
import app.binding2.ProductDetailBinding
import app.binding2.ProgressLayoutBinding
import app.binding2.PaidStoreBinding
import app.binding2.PaymentItemBinding
import app.binding2.CheckoutStoreBinding
import app.binding2.BankItemBinding
import app.binding2.TitleSubtitleBinding
import app.binding2.BarcodeCardBinding
import app.binding2.DateStrokeValueBinding
import app.binding2.AppBarWebBinding
import app.binding2.ButtonTextBinding
import app.binding2.PaymentAppsBinding
import app.binding2.PagerPairBinding
import app.binding2.SearchListBinding
import app.binding2.BannerBinding
import app.binding2.PaymentScrollBinding
import app.binding2.DualRecyclerViewBinding
import kotlin.jvm.internal.Lambda
import by.kirich1409.viewbindingdelegate.internal.findRootView

/**
 * Builds a view binding for a view holder, an activity or a fragment; [field] selects which binding is created.
 */
class ViewBindingFactory(arity: Int, @JvmField val field: Int) : Lambda<Any?>(arity), Function1<Any, Any?> {
    /**
     * Returns a binding built from input according to field. The arity given to the constructor
     * goes only to Lambda and plays no part in the choice. Every branch of the when returns, so
     * the code after it runs only for field values with no branch: 15, negative values and
     * anything above 28. Lookups run in source order and stop at the first missing id, so no
     * binding is returned from a layout that lacks any listed child. An input of the wrong host
     * type, or a root of another class, throws ClassCastException.
     */
    override fun invoke(input: Any): Any? {
        // Because field never changes, one instance always builds the same binding type and needs
        // the same kind of input on every call.
        when (field) {
            // Field 0 needs a LinearLayout item with four TextViews. They go into
            // ManufacturerItemBinding in the order manufacturer, name, quantityAndPrice, total.
            0 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                // itemView is the root of the holder's layout, and every lookup in this branch
                // searches below it.
                val itemView = viewHolder.itemView
                // On a miss, the message appends the id's full name from
                // Resources.getResourceName, in the package:type/entry form. For example, a layout
                // without the manufacturer view gives a message ending in id/manufacturer.
                val manufacturer = ViewBindings.findChildViewById<TextView>(itemView, R.id.manufacturer) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.manufacturer))
                )
                val name = ViewBindings.findChildViewById<TextView>(itemView, R.id.name) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.name))
                )
                val quantityAndPrice = ViewBindings.findChildViewById<TextView>(itemView, R.id.quantityAndPrice) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.quantityAndPrice))
                )
                val total = ViewBindings.findChildViewById<TextView>(itemView, R.id.total) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.total))
                )
                // The root cast runs only after all four children are found. A layout that lacks a
                // child and also has a wrong root therefore reports the missing id, not a
                // ClassCastException.
                return ManufacturerItemBinding(itemView as LinearLayout, manufacturer, name, quantityAndPrice, total)
            }
            // Field 1 builds ItemDetailsBinding from a CardView item. It checks 22 ids but keeps
            // only 16 children. The other six (amountLabel, delivery_label, stroke_delivery,
            // stroke_total, total_group, total_label) are checked for presence only.
            1 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val amount = ViewBindings.findChildViewById<TextView>(itemView, R.id.amount) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.amount))
                )
                // The result is discarded. amountLabel must still exist in the layout, or the
                // build fails here before later ids are looked at.
                ViewBindings.findChildViewById<TextView>(itemView, R.id.amountLabel) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.amountLabel))
                )
                val bonuses = ViewBindings.findChildViewById<TextView>(itemView, R.id.bonuses) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.bonuses))
                )
                // bonuses_help is looked up as an ImageView, and the binding field keeps that
                // type.
                val bonusesHelp = ViewBindings.findChildViewById<ImageView>(itemView, R.id.bonuses_help) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.bonuses_help))
                )
                // cross is fetched as a plain View, so any view class with this id passes the
                // lookup.
                val cross = ViewBindings.findChildViewById<View>(itemView, R.id.cross) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.cross))
                )
                val crossedAmount = ViewBindings.findChildViewById<TextView>(itemView, R.id.crossedAmount) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.crossedAmount))
                )
                val delivery = ViewBindings.findChildViewById<TextView>(itemView, R.id.delivery) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.delivery))
                )
                // deliveryGroup is a ConstraintLayout Group. Setting its visibility changes every
                // view it references, so the binding holds the group instead of each member.
                val deliveryGroup = ViewBindings.findChildViewById<Group>(itemView, R.id.delivery_group) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.delivery_group))
                )
                // This id is checked only for presence and is not passed to the binding.
                ViewBindings.findChildViewById<TextView>(itemView, R.id.delivery_label) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.delivery_label))
                )
                val economy = ViewBindings.findChildViewById<TextView>(itemView, R.id.economy) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.economy))
                )
                val economyAmount = ViewBindings.findChildViewById<TextView>(itemView, R.id.economyAmount) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.economyAmount))
                )
                val itemsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.itemsRecyclerView) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.itemsRecyclerView))
                )
                // pay_with_bonuses is a CheckedTextView, so its checked state can be read and set
                // through the binding.
                val payWithBonuses = ViewBindings.findChildViewById<CheckedTextView>(itemView, R.id.pay_with_bonuses) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.pay_with_bonuses))
                )
                val payWithBonusesLayout = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.pay_with_bonuses_layout) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.pay_with_bonuses_layout))
                )
                // The two StrokeView ids here and below are checked for presence only and are not
                // kept.
                ViewBindings.findChildViewById<StrokeView>(itemView, R.id.stroke_delivery) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.stroke_delivery))
                )
                ViewBindings.findChildViewById<StrokeView>(itemView, R.id.stroke_total) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.stroke_total))
                )
                val summaryLayout = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.summaryLayout) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.summaryLayout))
                )
                // The title id is taken from the androidx.media R class, not the app's R. The same
                // class is used both for the lookup and for the error message.
                val title = ViewBindings.findChildViewById<TextView>(itemView, androidx.media.R.id.title) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(androidx.media.R.id.title))
                )
                val topDivider = ViewBindings.findChildViewById<View>(itemView, R.id.top_divider) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.top_divider))
                )
                val total = ViewBindings.findChildViewById<TextView>(itemView, R.id.total) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.total))
                )
                // total_group and total_label, below, are checked for presence only.
                ViewBindings.findChildViewById<Group>(itemView, R.id.total_group) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.total_group))
                )
                ViewBindings.findChildViewById<TextView>(itemView, R.id.total_label) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.total_label))
                )
                // The arguments must follow the ItemDetailsBinding constructor order. The root
                // comes first, then the 16 kept children in the same order as they were looked up,
                // skipping the six discarded ones.
                return ItemDetailsBinding(
                    itemView as CardView, amount, bonuses, bonusesHelp, cross, crossedAmount, delivery,
                    deliveryGroup, economy, economyAmount,
                    itemsRecyclerView, payWithBonuses, payWithBonusesLayout,
                    summaryLayout, title, topDivider, total
                )
            }
            // Field 2 builds CheckoutStoreBinding from a CardView item. It checks nine ids and
            // keeps eight; work_hours_layout is checked only.
            2 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val addressTextView = ViewBindings.findChildViewById<TextView>(itemView, R.id.address) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.address))
                )
                // The distance id comes from a separate R class named in full, not from the app's
                // R.
                val distance = ViewBindings.findChildViewById<TextView>(itemView, ru.alneria.sdk.R.id.distance) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(ru.alneria.sdk.R.id.distance))
                )
                val payMethod = ViewBindings.findChildViewById<TextView>(itemView, R.id.pay_method) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.pay_method))
                )
                val selectedStoreTextView = ViewBindings.findChildViewById<TextView>(itemView, R.id.select_store) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.select_store))
                )
                val storePhone = ViewBindings.findChildViewById<TextView>(itemView, R.id.store_phone) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.store_phone))
                )
                // title again uses the androidx.media R class id, as in field 1.
                val title = ViewBindings.findChildViewById<TextView>(itemView, androidx.media.R.id.title) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(androidx.media.R.id.title))
                )
                val workHours = ViewBindings.findChildViewById<TextView>(itemView, R.id.work_hours) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.work_hours))
                )
                val workHoursIcon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.work_hours_icon) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.work_hours_icon))
                )
                // work_hours_layout must exist, but only its children work_hours and
                // work_hours_icon reach the binding.
                ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.work_hours_layout) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.work_hours_layout))
                )
                return CheckoutStoreBinding(
                    itemView as CardView, addressTextView, distance, payMethod, selectedStoreTextView,
                    storePhone, title, workHours, workHoursIcon
                )
            }
            // Field 3 builds PaidStoreBinding from a CardView item. It checks four ids; title is
            // checked but not kept, so the binding gets three children.
            3 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val addressTextView = ViewBindings.findChildViewById<TextView>(itemView, R.id.address) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.address))
                )
                val paidTextView = ViewBindings.findChildViewById<TextView>(itemView, R.id.paid_text) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.paid_text))
                )
                val selectedStoreTextView = ViewBindings.findChildViewById<TextView>(itemView, R.id.select_store) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.select_store))
                )
                // title is required here only as a presence check.
                ViewBindings.findChildViewById<TextView>(itemView, androidx.media.R.id.title) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(androidx.media.R.id.title))
                )
                return PaidStoreBinding(itemView as CardView, addressTextView, paidTextView, selectedStoreTextView)
            }
            // Field 4 binds an activity layout with a LinearLayout root. It checks four ids and
            // keeps appbar and webView. toolbar and toolbar_title must exist but are not exposed.
            4 -> {
                val componentActivity = input as ComponentActivity
                // findRootView supplies the activity's root view. All lookups in this branch
                // search below it, so the activity's content must be set before this call.
                val rootView = findRootView(componentActivity)
                val appBar = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appbar) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.appbar))
                )
                ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.toolbar))
                )
                ViewBindings.findChildViewById<TextView>(rootView, R.id.toolbar_title) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.toolbar_title))
                )
                val webView = ViewBindings.findChildViewById<WebView>(rootView, R.id.webView) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.webView))
                )
                // AppBarWebBinding receives the root plus two children. The root cast to
                // LinearLayout fails if the activity layout uses another root class.
                return AppBarWebBinding(rootView as LinearLayout, appBar, webView)
            }
            // Field 5 builds PaymentItemBinding from a ConstraintLayout item with a caption
            // TextView, an icon ImageView and a CheckedTextView radio button.
            5 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val caption = ViewBindings.findChildViewById<TextView>(itemView, R.id.caption) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.caption))
                )
                // The icon id is taken from the androidx.media R class. Field 18 uses the same id.
                val icon = ViewBindings.findChildViewById<ImageView>(itemView, androidx.media.R.id.icon) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(androidx.media.R.id.icon))
                )
                val radioButton = ViewBindings.findChildViewById<CheckedTextView>(itemView, R.id.radio_button) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.radio_button))
                )
                return PaymentItemBinding(itemView as ConstraintLayout, caption, icon, radioButton)
            }
            // Field 6 builds CardRecyclerBinding from a CardView item. It keeps only
            // recycler_view; textView18 is checked for presence.
            6 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.recycler_view) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.recycler_view))
                )
                // textView18 is required but dropped.
                ViewBindings.findChildViewById<TextView>(itemView, R.id.textView18) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.textView18))
                )
                return CardRecyclerBinding(itemView as CardView, recyclerView)
            }
            // Field 7 binds an activity layout with a ConstraintLayout root. It keeps
            // button_select, typed as AppCompatButton, and button_skip, typed as TextView.
            // imageView and textView are checked only.
            7 -> {
                val componentActivity = input as ComponentActivity
                val rootView = findRootView(componentActivity)
                // button_select must be an AppCompatButton or a subclass, so a plain Button with
                // this id fails the typed lookup.
                val buttonSelect = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.button_select) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.button_select))
                )
                val buttonSkip = ViewBindings.findChildViewById<TextView>(rootView, R.id.button_skip) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.button_skip))
                )
                ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageView) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.imageView))
                )
                ViewBindings.findChildViewById<TextView>(rootView, R.id.textView) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.textView))
                )
                return ButtonTextBinding(rootView as ConstraintLayout, buttonSelect, buttonSkip)
            }
            // Field 8 binds a fragment layout whose root is a NestedScrollView, holding a banner
            // image, a close image, an erid text and a RecyclerView.
            8 -> {
                val fragment = input as Fragment
                // requireView throws IllegalStateException when the fragment has no view. Fragment
                // branches must therefore run between onCreateView and onDestroyView.
                val view = fragment.requireView()
                val bannerImage = ViewBindings.findChildViewById<ImageView>(view, R.id.banner_image) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.banner_image))
                )
                val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.close))
                )
                val erid = ViewBindings.findChildViewById<TextView>(view, R.id.erid) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.erid))
                )
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recycler_view))
                )
                // All four found children are kept. Only the root cast can fail at this point.
                return BannerBinding(view as NestedScrollView, bannerImage, close, erid, recyclerView)
            }
            // Field 9 binds an activity layout with a ConstraintLayout root. contentFrame must
            // exist but is not kept; ProgressLayoutBinding holds the root and progress.
            9 -> {
                val componentActivity = input as ComponentActivity
                val rootView = findRootView(componentActivity)
                ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.contentFrame) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.contentFrame))
                )
                // progress must be a ProgressBar, since the lookup is typed and the binding field
                // has that type.
                val progress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.progress))
                )
                return ProgressLayoutBinding(rootView as ConstraintLayout, progress)
            }
            // Field 10 runs no lookups of its own. It passes the fragment view to
            // SearchListBinding.bind, which then decides what is required.
            10 -> {
                val fragment = input as Fragment
                val view = fragment.requireView()
                return SearchListBinding.bind(view)
            }
            // Field 11 builds BankItemBinding from a LinearLayout item with a bankName TextView
            // and an AppCompatImageView logo.
            11 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val bankName = ViewBindings.findChildViewById<TextView>(itemView, R.id.bankName) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.bankName))
                )
                val logo = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.logo) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.logo))
                )
                return BankItemBinding(itemView as LinearLayout, bankName, logo)
            }
            // Field 12 binds a fragment layout with a RelativeLayout root. It checks eight ids and
            // keeps only recyclerView and tvNoApps. barrier, imgArrow, imgSbp, nestedScroll,
            // tvCompletePayment and tvHint are presence checks.
            12 -> {
                val fragment = input as Fragment
                val view = fragment.requireView()
                // A ConstraintLayout Barrier is a helper with no drawing of its own, yet it still
                // needs an id in the layout for this check to pass.
                ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.barrier))
                )
                ViewBindings.findChildViewById<ImageView>(view, R.id.imgArrow) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.imgArrow))
                )
                ViewBindings.findChildViewById<ImageView>(view, R.id.imgSbp) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.imgSbp))
                )
                ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScroll) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.nestedScroll))
                )
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recyclerView))
                )
                ViewBindings.findChildViewById<TextView>(view, R.id.tvCompletePayment) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvCompletePayment))
                )
                ViewBindings.findChildViewById<TextView>(view, R.id.tvHint) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvHint))
                )
                val tvNoApps = ViewBindings.findChildViewById<TextView>(view, R.id.tvNoApps) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvNoApps))
                )
                // The RelativeLayout cast comes last. A layout that passes all eight id checks can
                // still fail here if its root class differs.
                return PaymentAppsBinding(view as RelativeLayout, recyclerView, tvNoApps)
            }
            // Field 13 looks up no children. The activity's root view itself must be a ViewPager2.
            13 -> {
                val componentActivity = input as ComponentActivity
                // The cast runs right after findRootView, so a non-ViewPager2 root fails before
                // any binding exists.
                val rootView = findRootView(componentActivity) as ViewPager2
                // The same ViewPager2 is passed twice, as the binding's root and as its pager
                // field.
                return PagerPairBinding(rootView, rootView)
            }
            // Field 14 builds BackgroundImageBinding from a ConstraintLayout item with a plain
            // bgView and an image ImageView.
            14 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val bgView = ViewBindings.findChildViewById<View>(itemView, R.id.bgView) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.bgView))
                )
                val image = ViewBindings.findChildViewById<ImageView>(itemView, R.id.image) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.image))
                )
                return BackgroundImageBinding(itemView as ConstraintLayout, bgView, image)
            }
            // Field 16 binds a fragment layout with a ConstraintLayout root and a single
            // recyclerView. There is no branch for 15, so 15 falls through to the default after
            // the when.
            16 -> {
                val fragment = input as Fragment
                val view = fragment.requireView()
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recyclerView))
                )
                return ConstraintRecyclerPanelBinding(view as ConstraintLayout, recyclerView)
            }
            // Field 17 builds BarcodeCardBinding from a ConstraintLayout item. It checks nine ids
            // and keeps eight; textView12 is checked only.
            17 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val barcodeImage = ViewBindings.findChildViewById<ImageView>(itemView, R.id.barcodeImage) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.barcodeImage))
                )
                val block = ViewBindings.findChildViewById<TextView>(itemView, R.id.block) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.block))
                )
                val bonuses = ViewBindings.findChildViewById<TextView>(itemView, R.id.bonuses) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.bonuses))
                )
                // bonuses_layout is kept as a ConstraintLayout. Field 28 requires an id of the
                // same name in its own layout.
                val bonusesLayout = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.bonuses_layout) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.bonuses_layout))
                )
                val cardType = ViewBindings.findChildViewById<TextView>(itemView, R.id.card_type) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.card_type))
                )
                val code = ViewBindings.findChildViewById<TextView>(itemView, R.id.code) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.code))
                )
                val label = ViewBindings.findChildViewById<TextView>(itemView, R.id.label) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.label))
                )
                val labelCard = ViewBindings.findChildViewById<TextView>(itemView, R.id.label_card) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.label_card))
                )
                // textView12 is required here but dropped. Field 28 also checks textView12 without
                // keeping it.
                ViewBindings.findChildViewById<TextView>(itemView, R.id.textView12) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.textView12))
                )
                // The argument order follows the constructor: root, then barcodeImage, block,
                // bonuses, bonusesLayout, cardType, code, label, labelCard.
                return BarcodeCardBinding(
                    itemView as ConstraintLayout, barcodeImage, block, bonuses, bonusesLayout, cardType,
                    code, label, labelCard
                )
            }
            // Field 18 builds DateStrokeValueBinding from a ConstraintLayout item with a date
            // TextView, an icon, a StrokeView named stroke and a value TextView.
            18 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val date = ViewBindings.findChildViewById<TextView>(itemView, R.id.date) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.date))
                )
                val icon = ViewBindings.findChildViewById<ImageView>(itemView, androidx.media.R.id.icon) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(androidx.media.R.id.icon))
                )
                // stroke must be the project's StrokeView class, not a plain View, for the typed
                // lookup to pass.
                val stroke = ViewBindings.findChildViewById<StrokeView>(itemView, R.id.stroke) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.stroke))
                )
                val value = ViewBindings.findChildViewById<TextView>(itemView, R.id.value) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.value))
                )
                return DateStrokeValueBinding(itemView as ConstraintLayout, date, icon, stroke, value)
            }
            // Field 19 looks up no children. The whole item view must be a TextView, and it fills
            // both of TitleSubtitleBinding's arguments.
            19 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                // The elvis check throws NullPointerException with the message rootView if
                // itemView is null, before the TextView cast.
                val itemView = viewHolder.itemView ?: throw NullPointerException("rootView")
                return TitleSubtitleBinding(itemView as TextView, itemView)
            }
            // Field 20 hands the item view to ProductDetailBinding.bind, which then does the
            // lookups and root cast.
            20 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                return ProductDetailBinding.bind(itemView)
            }
            // Field 21 hands the item view to ConstraintImageViewBinding.bind.
            21 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                return ConstraintImageViewBinding.bind(itemView)
            }
            // Field 22 hands the item view to ProductCardBinding.bind.
            22 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                return ProductCardBinding.bind(itemView)
            }
            // Field 23 runs the same call as field 22, so both values yield a ProductCardBinding
            // from the holder's item view.
            23 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                return ProductCardBinding.bind(itemView)
            }
            // Field 24 looks up no children. The fragment's root view must itself be a
            // RecyclerView and fills both binding arguments.
            24 -> {
                val fragment = input as Fragment
                // requireView already throws when there is no view, so the rootView message here
                // is reached only if a null comes back anyway.
                val view = fragment.requireView() ?: throw NullPointerException("rootView")
                return DualRecyclerViewBinding(view as RecyclerView, view)
            }
            // Field 25 builds CircleItemBinding from a ConstraintLayout item. bar and circle are
            // plain Views; description and name are TextViews.
            25 -> {
                val viewHolder = input as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                val bar = ViewBindings.findChildViewById<View>(itemView, R.id.bar) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.bar))
                )
                val circle = ViewBindings.findChildViewById<View>(itemView, R.id.circle) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.circle))
                )
                val description = ViewBindings.findChildViewById<TextView>(itemView, R.id.description) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.description))
                )
                val name = ViewBindings.findChildViewById<TextView>(itemView, R.id.name) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.name))
                )
                return CircleItemBinding(itemView as ConstraintLayout, bar, circle, description, name)
            }
            // Field 26 binds an activity layout with a LinearLayout root. contentFrame must exist,
            // but LinearFrameBinding keeps only the root.
            26 -> {
                val componentActivity = input as ComponentActivity
                val rootView = findRootView(componentActivity)
                ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.contentFrame) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.contentFrame))
                )
                // Only the root is passed. contentFrame's presence is enforced by the check above
                // but is not reachable through this binding.
                return LinearFrameBinding(rootView as LinearLayout)
            }
            // Field 27 builds WebErrorBinding from a fragment layout with a ConstraintLayout root,
            // holding errorText, progress and webView.
            27 -> {
                val fragment = input as Fragment
                val view = fragment.requireView()
                val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.errorText) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.errorText))
                )
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.progress))
                )
                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.webView))
                )
                return WebErrorBinding(view as ConstraintLayout, errorText, progress, webView)
            }
            // Field 28 binds a fragment layout with a ScrollView root. It checks 13 ids and keeps
            // ten. get_card_layout, textView11 and textView12 are checked only.
            28 -> {
                val fragment = input as Fragment
                val view = fragment.requireView()
                val bonusesLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bonuses_layout) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bonuses_layout))
                )
                val fullRules = ViewBindings.findChildViewById<TextView>(view, R.id.full_rules) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.full_rules))
                )
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.get_card_layout) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.get_card_layout))
                )
                // get_new_card and have_card, below, must be MaterialButton instances for their
                // typed lookups to pass.
                val getNewCard = ViewBindings.findChildViewById<MaterialButton>(view, R.id.get_new_card) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.get_new_card))
                )
                val haveCard = ViewBindings.findChildViewById<MaterialButton>(view, R.id.have_card) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.have_card))
                )
                val notParticipatingItems = ViewBindings.findChildViewById<TextView>(view, R.id.not_participating_items) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.not_participating_items))
                )
                val notParticipatingStores = ViewBindings.findChildViewById<TextView>(view, R.id.not_participating_stores) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.not_participating_stores))
                )
                val participatingStores = ViewBindings.findChildViewById<TextView>(view, R.id.participating_stores) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.participating_stores))
                )
                val phone = ViewBindings.findChildViewById<TextView>(view, R.id.phone) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.phone))
                )
                // phone_card is kept as a CardView, separate from the phone TextView found just
                // above.
                val phoneCard = ViewBindings.findChildViewById<CardView>(view, R.id.phone_card) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.phone_card))
                )
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.progress))
                )
                // textView11 and textView12 are required but not passed to PaymentScrollBinding.
                ViewBindings.findChildViewById<TextView>(view, R.id.textView11) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textView11))
                )
                ViewBindings.findChildViewById<TextView>(view, R.id.textView12) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textView12))
                )
                // The root cast to ScrollView comes after all 13 checks. The ten kept children
                // follow in lookup order.
                return PaymentScrollBinding(
                    view as ScrollView, bonusesLayout, fullRules, getNewCard,
                    haveCard, notParticipatingItems, notParticipatingStores, participatingStores,
                    phone, phoneCard, progress
                )
            }
        }
        // This is reached for field 15 and every other value without a branch. Input must then be
        // a RecyclerView view holder, for example an instance built with field 15 and given a
        // holder.
        val viewHolder = input as RecyclerView.ViewHolder
        // The elvis check throws NullPointerException with the message rootView on a null item
        // view.
        val itemView = viewHolder.itemView ?: throw NullPointerException("rootView")
        // The item view must itself be an AppCompatCheckBox and is passed as both arguments of
        // CheckBoxPairBinding. Any other root class throws ClassCastException.
        return CheckBoxPairBinding(itemView as AppCompatCheckBox, itemView)
    }
}
