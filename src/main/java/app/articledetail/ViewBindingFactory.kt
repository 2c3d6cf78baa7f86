/*
 * Builds one of thirty view binding classes from a fragment, an activity or a RecyclerView view
 * holder, with the class chosen by the kind fixed at construction. Each branch takes a root view
 * from itemView, requireView() or findRootView. It then looks up every required child id with
 * ViewBindings.findChildViewById and throws NullPointerException naming the resource as soon as
 * one is missing. Finally it casts the root to the layout class the binding constructor expects.
 * Some lookups only check that a view exists and keep no reference, while kinds 0 and 16 hand the
 * item view to the binding's own bind method.
 */
package app.articledetail

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings

import com.cyroren.pz.R
import com.cyroren.pz.ui.widget.ErrorTextInputLayout
import com.cyroren.pz.ui.widget.LinkedTextView
import com.cyroren.pz.ui.widget.StrokeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.whinc.widget.ratingbar.RatingBar

import ru.alneria.sdk.map.MapView

import app.binding2.PromoEmailBinding
import app.binding2.EventCardBinding
import app.binding2.ReviewItemBinding
import app.binding2.LinearButtonBinding
import app.binding2.AgreementCostBinding
import app.binding2.ReviewFormBinding
import app.binding2.LeaveReviewBinding
import app.binding2.OrderDetailBinding
import app.binding2.StoreItemBinding
import app.binding2.ConstraintRecyclerBinding
import app.binding2.SearchScreenBinding2
import app.binding2.OrderCardBinding2
import app.binding2.ConsentFormBinding
import app.binding2.AddressSheetBinding
import app.binding2.EmailInputBinding
import app.binding2.ArrivalItemBinding
import app.binding2.LinearContainerBinding
import app.binding2.ImagePagerItemBinding
import app.binding2.CardTextBinding
import app.binding2.DateCardBinding
import app.binding2.StoreCardBinding
import app.binding2.TotalsBinding
import app.binding2.RecyclerTwinBinding2
import app.binding2.CardItemBinding
import app.binding2.ContactFormBinding
import app.binding2.ListPairBinding
import app.binding2.TextRowBinding
import app.binding2.AboutDialogBinding
import app.binding2.QrCodeDialogBinding
import app.binding2.PlayerViewBinding

import by.kirich1409.viewbindingdelegate.internal.findRootView

import kotlin.jvm.internal.Lambda

/**
 * Builds the view binding selected by [kind] from a fragment, an activity or a view holder.
 */
public class ViewBindingFactory(arity: Int, public val kind: Int) : Lambda<Any>(arity), (Any) -> Any {
    /**
     * Runs the branch for kind on the single argument; the arity given to the Lambda base plays no
     * part here. The argument's required type depends on the branch. Passing a Fragment to an
     * instance built with kind 0, for example, ends in ClassCastException before any lookup runs.
     * The result is typed Any, so callers cast it to the class that kind produces. Nothing is
     * cached: each call repeats every lookup against the current view tree.
     */
    public override fun invoke(p1: Any): Any {
        // Kinds 0 through 28 each have a branch. Every other value, including negatives and
        // anything from 29 up, reaches the else branch, which expects a Fragment whose root is a
        // RecyclerView.
        return when (kind) {
            0 -> {
                // View holder branches bind against the holder's itemView only; the holder's
                // position and any data bound to it play no part.
                val itemView: View = (p1 as ViewHolder).itemView
                // No lookups happen in this branch; EventCardBinding.bind receives the item view,
                // and any checks it makes happen inside that method.
                EventCardBinding.bind(itemView)
            }
            1 -> {
                // The root comes from findRootView (the view binding library) and is cast straight to PlayerView.
                // Any other root class throws ClassCastException here.
                val rootView = findRootView((p1 as ComponentActivity)) as PlayerView
                // The same PlayerView instance is passed for both constructor arguments, and this
                // kind makes no child lookups.
                PlayerViewBinding(rootView, rootView)
            }
            2 -> {
                val itemView: View = (p1 as ViewHolder).itemView
                // findChildViewById searches below the given view for the id, does not match the
                // view itself, and returns null when no child has it. The elvis turns that null
                // into a NullPointerException whose message comes from getResourceName, so it
                // reads like "Missing required view with ID: <package>:id/button".
                val button = ViewBindings.findChildViewById<AppCompatButton>(itemView, R.id.button) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.button)}")
                // The root is cast only after the button is found, so a missing button is reported
                // before a root that is not a LinearLayout.
                LinearButtonBinding((itemView as LinearLayout), button)
            }
            3 -> {
                val itemView: View = (p1 as ViewHolder).itemView
                // The title id comes from androidx.media.R rather than the app's R, so the layout
                // must carry a view under that library id. Kinds 6, 9, 11, 26 and 28 look up the
                // same title id.
                val title = ViewBindings.findChildViewById<TextView>(itemView, androidx.media.R.id.title) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(androidx.media.R.id.title)}")
                TextRowBinding((itemView as ConstraintLayout), title)
            }
            4 -> {
                // requireView() throws IllegalStateException when the fragment has no view.
                // Fragment kinds therefore work only while the fragment's view exists, from the
                // return of onCreateView until onDestroyView.
                val requireView: View = (p1 as Fragment).requireView()
                // Nine children are looked up in the order written, and the first missing one
                // throws before the rest are checked. A layout lacking both aboutButton and total
                // reports only aboutButton.
                val aboutButton = ViewBindings.findChildViewById<TextView>(requireView, R.id.aboutButton) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.aboutButton)}")
                val brand = ViewBindings.findChildViewById<TextView>(requireView, R.id.brand) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.brand)}")
                val close = ViewBindings.findChildViewById<ImageView>(requireView, R.id.close) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.close)}")
                val image = ViewBindings.findChildViewById<ImageView>(requireView, R.id.image) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.image)}")
                val name = ViewBindings.findChildViewById<TextView>(requireView, R.id.name) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.name)}")
                val promoInfo = ViewBindings.findChildViewById<TextView>(requireView, R.id.promoInfo) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.promoInfo)}")
                val quantityAndPrice = ViewBindings.findChildViewById<TextView>(requireView, R.id.quantityAndPrice) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.quantityAndPrice)}")
                val strokeView = ViewBindings.findChildViewById<StrokeView>(requireView, R.id.strokeView) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.strokeView)}")
                val total = ViewBindings.findChildViewById<TextView>(requireView, R.id.total) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.total)}")
                // The ConstraintLayout cast on the root runs after all nine lookups, so missing
                // children are reported before a wrong root class.
                AboutDialogBinding((requireView as ConstraintLayout), aboutButton, brand, close, image, name, promoInfo, quantityAndPrice, strokeView, total)
            }
            5 -> {
                val requireView: View = (p1 as Fragment).requireView() ?: throw NullPointerException("rootView")
                // No child lookups are made here. The fragment's root must itself be a
                // RecyclerView, and that one instance fills both constructor arguments.
                ListPairBinding((requireView as RecyclerView), (requireView))
            }
            6 -> {
                val itemView: View = (p1 as ViewHolder).itemView
                // This order item requires twelve children, and all twelve are passed to the
                // constructor in the order they are looked up.
                val cancelInfo = ViewBindings.findChildViewById<TextView>(itemView, R.id.cancel_info) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.cancel_info)}")
                val copy = ViewBindings.findChildViewById<ImageView>(itemView, R.id.copy) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.copy)}")
                val date = ViewBindings.findChildViewById<TextView>(itemView, R.id.date) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.date)}")
                val deliveryAddress = ViewBindings.findChildViewById<TextView>(itemView, R.id.delivery_address) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.delivery_address)}")
                val label = ViewBindings.findChildViewById<TextView>(itemView, R.id.label) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.label)}")
                val orderNumber = ViewBindings.findChildViewById<TextView>(itemView, R.id.order_number) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.order_number)}")
                val paymentType = ViewBindings.findChildViewById<TextView>(itemView, R.id.payment_type) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.payment_type)}")
                val qrButton = ViewBindings.findChildViewById<Button>(itemView, R.id.qr_button) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.qr_button)}")
                val rate = ViewBindings.findChildViewById<TextView>(itemView, R.id.rate) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.rate)}")
                // This RecyclerView is found below itemView, so it is a nested list inside the
                // item and not the list that owns the holder.
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, R.id.recyclerView) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.recyclerView)}")
                val stateIndicator = ViewBindings.findChildViewById<TextView>(itemView, R.id.stateIndicator) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.stateIndicator)}")
                val title = ViewBindings.findChildViewById<TextView>(itemView, androidx.media.R.id.title) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(androidx.media.R.id.title)}")
                // The LinearLayout cast on the root comes last, once every lookup has succeeded.
                OrderDetailBinding((itemView as LinearLayout), cancelInfo, copy, date, deliveryAddress, label, orderNumber, paymentType, qrButton, rate, recyclerView, stateIndicator, title)
            }
            7 -> {
                val itemView: View = (p1 as ViewHolder).itemView
                // Five ids are checked for this item, but only four children reach the
                // constructor.
                val arrivalStatus = ViewBindings.findChildViewById<TextView>(itemView, R.id.arrival_status) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.arrival_status)}")
                // This lookup keeps no reference; it only makes binding fail when the item has no
                // child with the card id.
                ViewBindings.findChildViewById<CardView>(itemView, R.id.card) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.card)}")
                val image = ViewBindings.findChildViewById<ImageView>(itemView, R.id.image) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.image)}")
                val price = ViewBindings.findChildViewById<TextView>(itemView, R.id.price) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.price)}")
                val quantity = ViewBindings.findChildViewById<TextView>(itemView, R.id.quantity) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.quantity)}")
                // Constructor arguments follow a different order from the lookups: arrivalStatus,
                // price, quantity, then image.
                ArrivalItemBinding((itemView as ConstraintLayout), arrivalStatus, price, quantity, image)
            }
            8 -> {
                val itemView: View = (p1 as ViewHolder).itemView
                // All five lookups here are kept. nextBar and prevBar are requested as plain View,
                // so any view class under those ids satisfies them.
                val image = ViewBindings.findChildViewById<ImageView>(itemView, R.id.image) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.image)}")
                val imageContainer = ViewBindings.findChildViewById<FrameLayout>(itemView, R.id.image_container) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.image_container)}")
                val name = ViewBindings.findChildViewById<TextView>(itemView, R.id.name) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.name)}")
                val nextBar = ViewBindings.findChildViewById<View>(itemView, R.id.next_bar) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.next_bar)}")
                val prevBar = ViewBindings.findChildViewById<View>(itemView, R.id.prev_bar) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.prev_bar)}")
                // The ConstraintLayout cast on the root follows the five lookups.
                ImagePagerItemBinding((itemView as ConstraintLayout), image, imageContainer, name, nextBar, prevBar)
            }
            9 -> {
                val itemView2: View = (p1 as ViewHolder).itemView
                // Six ids are checked but only five children are passed; the title check at the
                // end only ensures that view exists.
                val email = ViewBindings.findChildViewById<EditText>(itemView2, R.id.email) ?: throw NullPointerException("Missing required view with ID: ${itemView2.getResources().getResourceName(R.id.email)}")
                // emailInput is the app's ErrorTextInputLayout and is found separately from the
                // email EditText; kinds 25 and 27 look up the same pair of ids.
                val emailInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(itemView2, R.id.emailInput) ?: throw NullPointerException("Missing required view with ID: ${itemView2.getResources().getResourceName(R.id.emailInput)}")
                val progress = ViewBindings.findChildViewById<ProgressBar>(itemView2, R.id.progress) ?: throw NullPointerException("Missing required view with ID: ${itemView2.getResources().getResourceName(R.id.progress)}")
                val promoEmail = ViewBindings.findChildViewById<TextView>(itemView2, R.id.promoEmail) ?: throw NullPointerException("Missing required view with ID: ${itemView2.getResources().getResourceName(R.id.promoEmail)}")
                val sendAgain = ViewBindings.findChildViewById<TextView>(itemView2, R.id.sendAgain) ?: throw NullPointerException("Missing required view with ID: ${itemView2.getResources().getResourceName(R.id.sendAgain)}")
                // No reference is kept, yet a missing title still aborts binding with
                // NullPointerException, even though PromoEmailBinding never receives it.
                ViewBindings.findChildViewById<TextView>(itemView2, androidx.media.R.id.title) ?: throw NullPointerException("Missing required view with ID: ${itemView2.getResources().getResourceName(androidx.media.R.id.title)}")
                PromoEmailBinding((itemView2 as ConstraintLayout), email, emailInput, progress, promoEmail, sendAgain)
            }
            10 -> {
                val itemView3: View = (p1 as ViewHolder).itemView
                // Four children are required for this card item, and all four are kept.
                val date = ViewBindings.findChildViewById<TextView>(itemView3, R.id.date) ?: throw NullPointerException("Missing required view with ID: ${itemView3.getResources().getResourceName(R.id.date)}")
                val image = ViewBindings.findChildViewById<ImageView>(itemView3, R.id.image) ?: throw NullPointerException("Missing required view with ID: ${itemView3.getResources().getResourceName(R.id.image)}")
                val price = ViewBindings.findChildViewById<TextView>(itemView3, R.id.price) ?: throw NullPointerException("Missing required view with ID: ${itemView3.getResources().getResourceName(R.id.price)}")
                val status = ViewBindings.findChildViewById<TextView>(itemView3, R.id.status) ?: throw NullPointerException("Missing required view with ID: ${itemView3.getResources().getResourceName(R.id.status)}")
                // Here the root comes last in the argument list and is cast to CardView. Arguments
                // are evaluated left to right, so the four child arguments are passed first and
                // the CardView cast happens last.
                OrderCardBinding2(image, date, price, status, (itemView3 as CardView))
            }
            11 -> {
                val itemView4: View = (p1 as ViewHolder).itemView
                // Nineteen ids are checked for this store item. Seventeen children are passed
                // together with the root, so the constructor takes eighteen arguments.
                val address = ViewBindings.findChildViewById<TextView>(itemView4, R.id.address) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.address)}")
                val bg = ViewBindings.findChildViewById<ImageView>(itemView4, R.id.bg) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.bg)}")
                val brand = ViewBindings.findChildViewById<TextView>(itemView4, R.id.brand) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.brand)}")
                val brandLogo = ViewBindings.findChildViewById<ImageView>(itemView4, R.id.brand_logo) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.brand_logo)}")
                // The distance id comes from ru.alneria.sdk.R, not the app's R; kind 14 uses the same
                // id.
                val distance = ViewBindings.findChildViewById<TextView>(itemView4, ru.alneria.sdk.R.id.distance) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(ru.alneria.sdk.R.id.distance)}")
                val imgPin = ViewBindings.findChildViewById<ImageView>(itemView4, R.id.img_pin) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.img_pin)}")
                val mapSnippet = ViewBindings.findChildViewById<ImageView>(itemView4, R.id.mapSnippet) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.mapSnippet)}")
                val paidText = ViewBindings.findChildViewById<TextView>(itemView4, R.id.paid_text) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.paid_text)}")
                val payMethod = ViewBindings.findChildViewById<TextView>(itemView4, R.id.pay_method) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.pay_method)}")
                // phone_icon is checked for presence only; its ImageView is not passed to the
                // binding.
                ViewBindings.findChildViewById<ImageView>(itemView4, R.id.phone_icon) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.phone_icon)}")
                val phoneLayout = ViewBindings.findChildViewById<LinearLayout>(itemView4, R.id.phone_layout) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.phone_layout)}")
                val pin = ViewBindings.findChildViewById<FrameLayout>(itemView4, R.id.pin) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.pin)}")
                val route = ViewBindings.findChildViewById<TextView>(itemView4, R.id.route) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.route)}")
                val selectStore = ViewBindings.findChildViewById<TextView>(itemView4, R.id.select_store) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.select_store)}")
                val storePhone = ViewBindings.findChildViewById<TextView>(itemView4, R.id.store_phone) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.store_phone)}")
                val title = ViewBindings.findChildViewById<TextView>(itemView4, androidx.media.R.id.title) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(androidx.media.R.id.title)}")
                val workHours = ViewBindings.findChildViewById<TextView>(itemView4, R.id.work_hours) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.work_hours)}")
                // work_hours_icon, like phone_icon, must exist but is not passed on.
                ViewBindings.findChildViewById<ImageView>(itemView4, R.id.work_hours_icon) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.work_hours_icon)}")
                val workHoursLayout = ViewBindings.findChildViewById<LinearLayout>(itemView4, R.id.work_hours_layout) ?: throw NullPointerException("Missing required view with ID: ${itemView4.getResources().getResourceName(R.id.work_hours_layout)}")
                // Argument order matches lookup order with the two icon checks left out. The
                // ConstraintLayout cast runs after all nineteen lookups.
                StoreItemBinding((itemView4 as ConstraintLayout), address, bg, brand, brandLogo, distance, imgPin, mapSnippet, paidText, payMethod, phoneLayout, pin, route, selectStore, storePhone, title, workHours, workHoursLayout)
            }
            12 -> {
                val itemView5: View = (p1 as ViewHolder).itemView
                // Fourteen ids are checked. The constructor receives eight values: the
                // LinearLayout root and seven children.
                val amount = ViewBindings.findChildViewById<TextView>(itemView5, R.id.amount) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.amount)}")
                // Group is the ConstraintLayout helper that sets the visibility of the views it
                // references. amountGroup and deliveryGroup are kept, while total_group is only
                // checked.
                val amountGroup = ViewBindings.findChildViewById<Group>(itemView5, R.id.amount_group) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.amount_group)}")
                ViewBindings.findChildViewById<TextView>(itemView5, R.id.amountLabel) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.amountLabel)}")
                // cross is requested as a plain View, so its class in the layout is not
                // constrained.
                val cross = ViewBindings.findChildViewById<View>(itemView5, R.id.cross) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.cross)}")
                val crossedAmount = ViewBindings.findChildViewById<TextView>(itemView5, R.id.crossed_amount) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.crossed_amount)}")
                val delivery = ViewBindings.findChildViewById<TextView>(itemView5, R.id.delivery) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.delivery)}")
                val deliveryGroup = ViewBindings.findChildViewById<Group>(itemView5, R.id.delivery_group) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.delivery_group)}")
                ViewBindings.findChildViewById<TextView>(itemView5, R.id.delivery_label) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.delivery_label)}")
                // The root cast sits between the lookups. If amount is missing, the error is
                // NullPointerException. If the first eight ids are present but the root is, say, a
                // ConstraintLayout, ClassCastException is thrown here, before stroke_amount and
                // the later ids are checked.
                val layout = (itemView5 as LinearLayout)
                // The three StrokeView ids are presence checks, and none of them reaches the
                // binding.
                ViewBindings.findChildViewById<StrokeView>(itemView5, R.id.stroke_amount) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.stroke_amount)}")
                ViewBindings.findChildViewById<StrokeView>(itemView5, R.id.stroke_delivery) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.stroke_delivery)}")
                ViewBindings.findChildViewById<StrokeView>(itemView5, R.id.stroke_total) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.stroke_total)}")
                val total = ViewBindings.findChildViewById<TextView>(itemView5, R.id.total) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.total)}")
                ViewBindings.findChildViewById<Group>(itemView5, R.id.total_group) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.total_group)}")
                ViewBindings.findChildViewById<TextView>(itemView5, R.id.total_label) ?: throw NullPointerException("Missing required view with ID: ${itemView5.getResources().getResourceName(R.id.total_label)}")
                // Arguments follow lookup order among the kept children, and total is the last.
                TotalsBinding(layout, amount, amountGroup, cross, crossedAmount, delivery, deliveryGroup, total)
            }
            13 -> {
                // Eight ids are checked and five children kept. appbar, filtersLayout and
                // searchLayout must exist but are not passed.
                val requireView2: View = (p1 as Fragment).requireView()
                ViewBindings.findChildViewById<AppBarLayout>(requireView2, R.id.appbar) ?: throw NullPointerException("Missing required view with ID: ${requireView2.getResources().getResourceName(R.id.appbar)}")
                val clear = ViewBindings.findChildViewById<ImageView>(requireView2, R.id.clear) ?: throw NullPointerException("Missing required view with ID: ${requireView2.getResources().getResourceName(R.id.clear)}")
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(requireView2, R.id.filtersLayout) ?: throw NullPointerException("Missing required view with ID: ${requireView2.getResources().getResourceName(R.id.filtersLayout)}")
                val mic = ViewBindings.findChildViewById<ImageView>(requireView2, R.id.mic) ?: throw NullPointerException("Missing required view with ID: ${requireView2.getResources().getResourceName(R.id.mic)}")
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(requireView2, R.id.recyclerView) ?: throw NullPointerException("Missing required view with ID: ${requireView2.getResources().getResourceName(R.id.recyclerView)}")
                ViewBindings.findChildViewById<ConstraintLayout>(requireView2, R.id.searchLayout) ?: throw NullPointerException("Missing required view with ID: ${requireView2.getResources().getResourceName(R.id.searchLayout)}")
                // searchView is requested as an EditText, so the search field is bound as an
                // editable text view.
                val searchView = ViewBindings.findChildViewById<EditText>(requireView2, R.id.searchView) ?: throw NullPointerException("Missing required view with ID: ${requireView2.getResources().getResourceName(R.id.searchView)}")
                val spinner = ViewBindings.findChildViewById<TextView>(requireView2, R.id.spinner) ?: throw NullPointerException("Missing required view with ID: ${requireView2.getResources().getResourceName(R.id.spinner)}")
                // The root of this screen must be a CoordinatorLayout, and it is cast after all
                // eight lookups.
                SearchScreenBinding2((requireView2 as CoordinatorLayout), clear, mic, recyclerView, searchView, spinner)
            }
            14 -> {
                val itemView: View = (p1 as ViewHolder).itemView
                // Ten ids are checked, and nine children are passed with the root; the barrier
                // lookup only checks presence.
                val address = ViewBindings.findChildViewById<TextView>(itemView, R.id.address) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.address)}")
                ViewBindings.findChildViewById<Barrier>(itemView, R.id.barrier) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.barrier)}")
                val brand = ViewBindings.findChildViewById<TextView>(itemView, R.id.brand) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.brand)}")
                val brandLogo = ViewBindings.findChildViewById<ImageView>(itemView, R.id.brand_logo) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.brand_logo)}")
                // The CardView cast happens partway through. A root of another class therefore
                // fails before distance, favorite, layout, phone, schedule and showOnMap are
                // checked.
                val card = (itemView as CardView)
                val distance = ViewBindings.findChildViewById<TextView>(itemView, ru.alneria.sdk.R.id.distance) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(ru.alneria.sdk.R.id.distance)}")
                val favorite = ViewBindings.findChildViewById<CheckBox>(itemView, R.id.favorite) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.favorite)}")
                // R.id.layout names a ConstraintLayout inside the card, separate from the CardView
                // root.
                val layout = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.layout) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.layout)}")
                val phone = ViewBindings.findChildViewById<TextView>(itemView, R.id.phone) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.phone)}")
                val schedule = ViewBindings.findChildViewById<TextView>(itemView, R.id.schedule) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.schedule)}")
                val showOnMap = ViewBindings.findChildViewById<LinkedTextView>(itemView, R.id.showOnMap) ?: throw NullPointerException("Missing required view with ID: ${itemView.getResources().getResourceName(R.id.showOnMap)}")
                // The card root is the first constructor argument, followed by the children in
                // lookup order.
                StoreCardBinding(card, address, brand, brandLogo, distance, favorite, layout, phone, schedule, showOnMap)
            }
            15 -> {
                val requireView3: View = (p1 as Fragment).requireView()
                // The lookup result is kept nullable and only tested inside the constructor call.
                val findViewById2: RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(requireView3, R.id.recyclerView)
                // Arguments are evaluated left to right, so the ConstraintLayout cast on the root
                // runs before the null test. With a wrong root and no recyclerView, the error is
                // ClassCastException rather than the missing-view NullPointerException.
                ConstraintRecyclerBinding((requireView3 as ConstraintLayout), (findViewById2 ?: throw NullPointerException("Missing required view with ID: ${requireView3.getResources().getResourceName(R.id.recyclerView)}")))
            }
            16 -> {
                val itemView: View = (p1 as ViewHolder).itemView
                // This branch differs from kind 0 only in the binding class whose bind method
                // receives the item view.
                CardItemBinding.bind(itemView)
            }
            17 -> {
                val requireView: View = (p1 as Fragment).requireView()
                // Six children are looked up, all six are passed, and the LinearLayout cast
                // follows them.
                val agreement = ViewBindings.findChildViewById<TextView>(requireView, R.id.agreement) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.agreement)}")
                val confirm = ViewBindings.findChildViewById<AppCompatButton>(requireView, R.id.confirm) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.confirm)}")
                val name = ViewBindings.findChildViewById<EditText>(requireView, R.id.name) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.name)}")
                val progress = ViewBindings.findChildViewById<ProgressBar>(requireView, R.id.progress) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.progress)}")
                // ratingBar here is the com.whinc RatingBar imported above, while kind 23 requests
                // the same R.id.ratingBar as android.widget.RatingBar; the two kinds type that id
                // differently.
                val ratingBar = ViewBindings.findChildViewById<RatingBar>(requireView, R.id.ratingBar) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.ratingBar)}")
                val review = ViewBindings.findChildViewById<EditText>(requireView, R.id.review) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.review)}")
                // The root is cast to LinearLayout only after all six lookups succeed.
                val layout = (requireView as LinearLayout)
                ReviewFormBinding(layout, agreement, confirm, name, progress, ratingBar, review)
            }
            18 -> {
                // Kinds 1, 18 and 20 take their root from findRootView (the view binding library). For this kind
                // the root must be a ConstraintLayout holding the three dialog views.
                val rootView2 = findRootView((p1 as ComponentActivity))
                // All three children found here are kept, and the ConstraintLayout cast waits
                // until they are found.
                val closeButton = ViewBindings.findChildViewById<ImageButton>(rootView2, R.id.closeButton) ?: throw NullPointerException("Missing required view with ID: ${rootView2.getResources().getResourceName(R.id.closeButton)}")
                val qrCodeImage = ViewBindings.findChildViewById<ImageView>(rootView2, R.id.qrCodeImage) ?: throw NullPointerException("Missing required view with ID: ${rootView2.getResources().getResourceName(R.id.qrCodeImage)}")
                val shareButton = ViewBindings.findChildViewById<TextView>(rootView2, R.id.shareButton) ?: throw NullPointerException("Missing required view with ID: ${rootView2.getResources().getResourceName(R.id.shareButton)}")
                QrCodeDialogBinding((rootView2 as ConstraintLayout), closeButton, qrCodeImage, shareButton)
            }
            19 -> {
                val requireView: View = (p1 as Fragment).requireView()
                // Eighteen ids are checked. barrier and mapContent are presence checks, and the
                // other sixteen children are passed with the CoordinatorLayout root, seventeen
                // arguments in all.
                val addressSheet = ViewBindings.findChildViewById<TextView>(requireView, R.id.addressSheet) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.addressSheet)}")
                ViewBindings.findChildViewById<Barrier>(requireView, R.id.barrier) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.barrier)}")
                // bottomSheet is a ConstraintLayout child found by id, distinct from the
                // CoordinatorLayout root.
                val bottomSheet = ViewBindings.findChildViewById<ConstraintLayout>(requireView, R.id.bottomSheet) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.bottomSheet)}")
                val brandSheet = ViewBindings.findChildViewById<TextView>(requireView, R.id.brandSheet) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.brandSheet)}")
                val brandSheetLogo = ViewBindings.findChildViewById<ImageView>(requireView, R.id.brandSheetLogo) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.brandSheetLogo)}")
                val closeSheet = ViewBindings.findChildViewById<ImageView>(requireView, R.id.closeSheet) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.closeSheet)}")
                val distanceSheet = ViewBindings.findChildViewById<TextView>(requireView, R.id.distanceSheet) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.distanceSheet)}")
                val emptyMessage = ViewBindings.findChildViewById<TextView>(requireView, R.id.emptyMessage) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.emptyMessage)}")
                val favoriteSheet = ViewBindings.findChildViewById<CheckBox>(requireView, R.id.favoriteSheet) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.favoriteSheet)}")
                val howFind = ViewBindings.findChildViewById<TextView>(requireView, R.id.how_find) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.how_find)}")
                val isCashlessSheet = ViewBindings.findChildViewById<TextView>(requireView, R.id.isCashlessSheet) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.isCashlessSheet)}")
                ViewBindings.findChildViewById<ConstraintLayout>(requireView, R.id.mapContent) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.mapContent)}")
                // mapView is requested as the map SDK's MapView, so the layout must hold that view
                // class under R.id.mapView.
                val mapView = ViewBindings.findChildViewById<MapView>(requireView, R.id.mapView) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.mapView)}")
                val minusButton = ViewBindings.findChildViewById<ImageView>(requireView, R.id.minusButton) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.minusButton)}")
                val phoneSheet = ViewBindings.findChildViewById<TextView>(requireView, R.id.phoneSheet) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.phoneSheet)}")
                val plusButton = ViewBindings.findChildViewById<ImageView>(requireView, R.id.plusButton) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.plusButton)}")
                val scheduleSheet = ViewBindings.findChildViewById<TextView>(requireView, R.id.scheduleSheet) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.scheduleSheet)}")
                val userLocation = ViewBindings.findChildViewById<ImageView>(requireView, R.id.userLocation) ?: throw NullPointerException("Missing required view with ID: ${requireView.getResources().getResourceName(R.id.userLocation)}")
                AddressSheetBinding((requireView as CoordinatorLayout), addressSheet, bottomSheet, brandSheet, brandSheetLogo, closeSheet, distanceSheet, emptyMessage, favoriteSheet, howFind, isCashlessSheet, mapView, minusButton, phoneSheet, plusButton, scheduleSheet, userLocation)
            }
            20 -> {
                val rootView3 = findRootView((p1 as ComponentActivity))
                // contentFrame is looked up and tested with an explicit if rather than an elvis.
                // The frame is not passed on, so the binding is built from the root alone.
                val findViewById3: FrameLayout? = ViewBindings.findChildViewById<FrameLayout>(rootView3, R.id.contentFrame)
                if (findViewById3 == null) throw NullPointerException("Missing required view with ID: ${rootView3.getResources().getResourceName(R.id.contentFrame)}")
                // The LinearLayout cast runs only after the contentFrame check passes.
                LinearContainerBinding((rootView3 as LinearLayout))
            }
            21 -> {
                val requireView4: View = (p1 as Fragment).requireView()
                // Ten ids are checked. textView12 and textView13 only need to exist, and the
                // remaining eight go to the constructor with the root.
                val advertCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(requireView4, R.id.advert_check_box) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.advert_check_box)}")
                val advertText = ViewBindings.findChildViewById<TextView>(requireView4, R.id.advert_text) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.advert_text)}")
                val agreementCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(requireView4, R.id.agreement_check_box) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.agreement_check_box)}")
                val agreementText = ViewBindings.findChildViewById<TextView>(requireView4, R.id.agreement_text) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.agreement_text)}")
                val confirm = ViewBindings.findChildViewById<AppCompatButton>(requireView4, R.id.confirm) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.confirm)}")
                // phone is a Material TextInputEditText and phone_input the app's
                // ErrorTextInputLayout; this pair uses different id names from the phone and
                // phoneInput pair in kind 27.
                val phone = ViewBindings.findChildViewById<TextInputEditText>(requireView4, R.id.phone) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.phone)}")
                val phoneInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(requireView4, R.id.phone_input) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.phone_input)}")
                val progress = ViewBindings.findChildViewById<ProgressBar>(requireView4, R.id.progress) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.progress)}")
                ViewBindings.findChildViewById<TextView>(requireView4, R.id.textView12) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.textView12)}")
                ViewBindings.findChildViewById<TextView>(requireView4, R.id.textView13) ?: throw NullPointerException("Missing required view with ID: ${requireView4.getResources().getResourceName(R.id.textView13)}")
                // The ConstraintLayout cast on the root follows all ten lookups.
                ConsentFormBinding((requireView4 as ConstraintLayout), advertCheckBox, advertText, agreementCheckBox, agreementText, confirm, phone, phoneInput, progress)
            }
            22 -> {
                val requireView5: View = (p1 as Fragment).requireView()
                // Two children plus the LinearLayout root. The lookups run first, so a missing
                // leaveReview is reported before a wrong root class.
                val leaveReview = ViewBindings.findChildViewById<AppCompatButton>(requireView5, R.id.leaveReview) ?: throw NullPointerException("Missing required view with ID: ${requireView5.getResources().getResourceName(R.id.leaveReview)}")
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(requireView5, R.id.recyclerView) ?: throw NullPointerException("Missing required view with ID: ${requireView5.getResources().getResourceName(R.id.recyclerView)}")
                LeaveReviewBinding((requireView5 as LinearLayout), leaveReview, recyclerView)
            }
            23 -> {
                val itemView6: View = (p1 as ViewHolder).itemView
                // All five children of this review item are kept, and the root is cast to
                // CardView.
                val author = ViewBindings.findChildViewById<TextView>(itemView6, R.id.author) ?: throw NullPointerException("Missing required view with ID: ${itemView6.getResources().getResourceName(R.id.author)}")
                val container = ViewBindings.findChildViewById<ConstraintLayout>(itemView6, R.id.container) ?: throw NullPointerException("Missing required view with ID: ${itemView6.getResources().getResourceName(R.id.container)}")
                val date = ViewBindings.findChildViewById<TextView>(itemView6, R.id.date) ?: throw NullPointerException("Missing required view with ID: ${itemView6.getResources().getResourceName(R.id.date)}")
                // The platform RatingBar is written with its full name because the simple name
                // RatingBar in this file refers to the com.whinc import.
                val ratingBar = ViewBindings.findChildViewById<android.widget.RatingBar>(itemView6, R.id.ratingBar) ?: throw NullPointerException("Missing required view with ID: ${itemView6.getResources().getResourceName(R.id.ratingBar)}")
                // text comes from androidx.media.R and is requested as MaterialTextView, while
                // kind 26 reads the same id as a plain TextView.
                val text = ViewBindings.findChildViewById<MaterialTextView>(itemView6, androidx.media.R.id.text) ?: throw NullPointerException("Missing required view with ID: ${itemView6.getResources().getResourceName(androidx.media.R.id.text)}")
                ReviewItemBinding((itemView6 as CardView), author, container, date, ratingBar, text)
            }
            24 -> {
                val itemView7: View = (p1 as ViewHolder).itemView
                // Four children plus a ConstraintLayout root. agreement, confirm and progress
                // reuse the ids that kind 17 looks up in a fragment, but here they are found under
                // a view holder's item.
                val agreement = ViewBindings.findChildViewById<TextView>(itemView7, R.id.agreement) ?: throw NullPointerException("Missing required view with ID: ${itemView7.getResources().getResourceName(R.id.agreement)}")
                val confirm = ViewBindings.findChildViewById<AppCompatButton>(itemView7, R.id.confirm) ?: throw NullPointerException("Missing required view with ID: ${itemView7.getResources().getResourceName(R.id.confirm)}")
                val labelCost = ViewBindings.findChildViewById<TextView>(itemView7, R.id.label_cost) ?: throw NullPointerException("Missing required view with ID: ${itemView7.getResources().getResourceName(R.id.label_cost)}")
                val progress = ViewBindings.findChildViewById<ProgressBar>(itemView7, R.id.progress) ?: throw NullPointerException("Missing required view with ID: ${itemView7.getResources().getResourceName(R.id.progress)}")
                AgreementCostBinding((itemView7 as ConstraintLayout), agreement, confirm, labelCost, progress)
            }
            25 -> {
                val itemView8: View = (p1 as ViewHolder).itemView
                // Only the email field and its ErrorTextInputLayout wrapper are bound, and the
                // item root is cast to CardView.
                val email = ViewBindings.findChildViewById<EditText>(itemView8, R.id.email) ?: throw NullPointerException("Missing required view with ID: ${itemView8.getResources().getResourceName(R.id.email)}")
                val emailInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(itemView8, R.id.emailInput) ?: throw NullPointerException("Missing required view with ID: ${itemView8.getResources().getResourceName(R.id.emailInput)}")
                EmailInputBinding((itemView8 as CardView), email, emailInput)
            }
            26 -> {
                val itemView9: View = (p1 as ViewHolder).itemView
                // text is kept, while title, from the same androidx.media.R class, is checked but
                // not passed.
                val text = ViewBindings.findChildViewById<TextView>(itemView9, androidx.media.R.id.text) ?: throw NullPointerException("Missing required view with ID: ${itemView9.getResources().getResourceName(androidx.media.R.id.text)}")
                ViewBindings.findChildViewById<TextView>(itemView9, androidx.media.R.id.title) ?: throw NullPointerException("Missing required view with ID: ${itemView9.getResources().getResourceName(androidx.media.R.id.title)}")
                CardTextBinding((itemView9 as CardView), text)
            }
            27 -> {
                val itemView10: View = (p1 as ViewHolder).itemView
                // Three field pairs are checked, each an EditText with its ErrorTextInputLayout,
                // and all six are passed in the order they are looked up.
                val email = ViewBindings.findChildViewById<EditText>(itemView10, R.id.email) ?: throw NullPointerException("Missing required view with ID: ${itemView10.getResources().getResourceName(R.id.email)}")
                val emailInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(itemView10, R.id.emailInput) ?: throw NullPointerException("Missing required view with ID: ${itemView10.getResources().getResourceName(R.id.emailInput)}")
                val name = ViewBindings.findChildViewById<EditText>(itemView10, R.id.name) ?: throw NullPointerException("Missing required view with ID: ${itemView10.getResources().getResourceName(R.id.name)}")
                val nameInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(itemView10, R.id.nameInput) ?: throw NullPointerException("Missing required view with ID: ${itemView10.getResources().getResourceName(R.id.nameInput)}")
                val phone = ViewBindings.findChildViewById<EditText>(itemView10, R.id.phone) ?: throw NullPointerException("Missing required view with ID: ${itemView10.getResources().getResourceName(R.id.phone)}")
                val phoneInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(itemView10, R.id.phoneInput) ?: throw NullPointerException("Missing required view with ID: ${itemView10.getResources().getResourceName(R.id.phoneInput)}")
                ContactFormBinding((itemView10 as CardView), email, emailInput, name, nameInput, phone, phoneInput)
            }
            28 -> {
                val itemView11: View = (p1 as ViewHolder).itemView
                // Three text children are required; title is taken from androidx.media.R, and all
                // three follow the CardView root in the constructor.
                val date = ViewBindings.findChildViewById<TextView>(itemView11, R.id.date) ?: throw NullPointerException("Missing required view with ID: ${itemView11.getResources().getResourceName(R.id.date)}")
                val label = ViewBindings.findChildViewById<TextView>(itemView11, R.id.label) ?: throw NullPointerException("Missing required view with ID: ${itemView11.getResources().getResourceName(R.id.label)}")
                val title = ViewBindings.findChildViewById<TextView>(itemView11, androidx.media.R.id.title) ?: throw NullPointerException("Missing required view with ID: ${itemView11.getResources().getResourceName(androidx.media.R.id.title)}")
                DateCardBinding((itemView11 as CardView), date, label, title)
            }
            else -> {
                // Reached for any kind outside 0 to 28. Like kind 5, it takes the fragment's root
                // as a RecyclerView, passes it twice and makes no lookups.
                val requireView6: View = (p1 as Fragment).requireView() ?: throw NullPointerException("rootView")
                RecyclerTwinBinding2((requireView6 as RecyclerView), (requireView6))
            }
        }
    }
}
