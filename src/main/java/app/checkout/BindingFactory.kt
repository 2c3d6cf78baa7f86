/*
 * Turns a fragment or a RecyclerView view holder into a view binding for one of many layouts; the
 * constructor's kind picks the branch of invoke, and with it the layout and the argument type that
 * branch expects. Most branches look up required child ids in a fixed order and keep the id being
 * tried in refId. They throw NullPointerException naming the first absent id, and only after every
 * lookup succeeds do they cast the root and build the binding. Some branches defer to a binding's
 * own bind method, and two nest bindings for included layouts. The only state is the immutable
 * kind, so one instance can be invoked repeatedly.
 */
package app.checkout

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.cyroren.pz.R
import com.cyroren.pz.ui.widget.CustomEditText
import com.cyroren.pz.ui.widget.ErrorTextInputLayout
import com.cyroren.pz.ui.widget.ShopperView
import com.cyroren.pz.ui.widget.calendar.CalendarView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import ru.alneria.sdk.map.MapView
import app.binding2.AddressFormBinding
import app.binding2.AddressItemBinding2
import app.binding2.ArrowItemBinding
import app.binding2.BannerEridItemBinding
import app.binding2.BannerImageItemBinding
import app.binding2.ButtonPairBinding
import app.binding2.CalendarScreenBinding
import app.binding2.CardEditBinding
import app.binding2.FastItemBinding
import app.binding2.FilterScreenBinding
import app.binding2.FilterSortBinding
import app.binding2.FragmentItemsReminderBinding
import app.binding2.HistoryItemBinding
import app.binding2.IncludedItemBinding
import app.binding2.IncludedItemForResultBinding
import app.binding2.MedicineTabsBinding
import app.binding2.MissedScheduleItemBinding
import app.binding2.NameListItemBinding
import app.binding2.NumberPickerDialogBinding
import app.binding2.ProductDetailBinding
import app.binding2.ReminderDialogBinding
import app.binding2.ScannerSheetBinding
import app.binding2.SearchScreenBinding
import app.binding2.SendScreenBinding
import app.binding2.ShareCodeBinding
import app.binding2.SubscribeDialogBinding
import app.binding2.TextPairBinding
import app.binding2.TextPairListBinding
import app.binding2.TimeItemBinding
import kotlin.jvm.internal.Lambda

/**
 * Creates a view binding from a fragment's view or a view holder's item view; [kind] selects the layout.
 */
class BindingFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Returns the binding typed as Any?, so a caller must cast it to the class its kind produces.
     * Kinds 1, 2, 3, 10, 14, 15, 16, 18, 20, 21, 22 and every unlisted value expect a Fragment.
     * Kinds 0, 5, 6, 7, 8, 9, 11, 12, 13, 17, 19, 23, 24, 25, 26 and 28 expect a
     * RecyclerView.ViewHolder. Passing the other type fails at the branch's first cast with
     * ClassCastException, before any view is searched, and a null p1 also fails that cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 gives the holder's item view to the binding class's own bind method whole. Which
        // ids that layout requires, and what a missing one raises, is decided inside that method,
        // not in this class.
        0 -> {
            // A bare cast statement: after it, Kotlin smart-casts p1 to RecyclerView.ViewHolder
            // for the following line. Any other argument type stops here with ClassCastException.
            p1 as RecyclerView.ViewHolder

            AddressItemBinding2.bind(p1.itemView)
        }
        // Kind 1 builds AddressFormBinding from the fragment's root. Twenty-one children are
        // looked up, each only after the one before it was found. The first missing id in this
        // sequence is the one reported even if later ones are also absent: with comment and street
        // both missing, the message names comment.
        1 -> {
            val fragment = p1 as Fragment
            // Declared without a value and reassigned just before every lookup. Whichever else
            // branch fires therefore reads the id of the view that was not found. The compiler
            // accepts the later reads because each path assigns refId before it reaches any of
            // them.
            var refId: Int
            // requireView throws IllegalStateException when the fragment has no view. This kind
            // can therefore only be invoked while the fragment's view exists, after onCreateView
            // has returned it and before onDestroyView.
            val view = fragment.requireView()
            // let only opens a scope whose parameter is the same root object, shadowing the outer
            // val. The lambda's last expression, the binding or a throw, becomes this branch's
            // value and so invoke's result.
            view.let { view ->
                refId = R.id.addressesHeader
                // findChildViewById returns null when the root is not a ViewGroup. Otherwise it
                // calls findViewById on each direct child in order and returns the first hit, so
                // the root's own id is never matched and, when an id repeats, the earliest child
                // subtree wins.
                val addressesHeader = ViewBindings.findChildViewById<TextView>(view, refId)
                // Each found view unlocks the next lookup, and a null drops to the else at the
                // same depth, which throws. Because of this nesting, no half-filled binding is
                // ever constructed.
                if (addressesHeader != null) {
                    refId = R.id.addressesRecyclerView
                    val addressesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, refId)
                    if (addressesRecyclerView != null) {
                        refId = R.id.alert
                        val alert = ViewBindings.findChildViewById<TextView>(view, refId)
                        if (alert != null) {
                            refId = R.id.appartment
                            // The search matches by id alone; the type argument only fixes the
                            // static type handed on to the binding constructor.
                            val appartment = ViewBindings.findChildViewById<CustomEditText>(view, refId)
                            if (appartment != null) {
                                refId = R.id.bottomSheet
                                val bottomSheet = ViewBindings.findChildViewById<NestedScrollView>(view, refId)
                                if (bottomSheet != null) {
                                    refId = R.id.buttonLayout
                                    val buttonLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, refId)
                                    if (buttonLayout != null) {
                                        refId = R.id.checkout
                                        val checkout = ViewBindings.findChildViewById<AppCompatButton>(view, refId)
                                        if (checkout != null) {
                                            refId = R.id.clear
                                            val clear = ViewBindings.findChildViewById<ImageView>(view, refId)
                                            if (clear != null) {
                                                refId = R.id.comment
                                                val comment = ViewBindings.findChildViewById<EditText>(view, refId)
                                                if (comment != null) {
                                                    refId = R.id.comment_input
                                                    val commentInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(view, refId)
                                                    if (commentInput != null) {
                                                        refId = R.id.houseBuilding
                                                        val houseBuilding = ViewBindings.findChildViewById<EditText>(view, refId)
                                                        if (houseBuilding != null) {
                                                            refId = R.id.mapView
                                                            // The map widget is only located here; nothing in
                                                            // this branch configures or starts it.
                                                            val mapView = ViewBindings.findChildViewById<MapView>(view, refId)
                                                            if (mapView != null) {
                                                                refId = R.id.minusButton
                                                                val minusButton = ViewBindings.findChildViewById<ImageView>(view, refId)
                                                                if (minusButton != null) {
                                                                    refId = R.id.name
                                                                    // Here name is an EditText. The error branches
                                                                    // nested inside declare their own val name holding a
                                                                    // String, which shadows this one only within those
                                                                    // else blocks.
                                                                    val name = ViewBindings.findChildViewById<EditText>(view, refId)
                                                                    if (name != null) {
                                                                        refId = R.id.nameInput
                                                                        val nameInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(view, refId)
                                                                        if (nameInput != null) {
                                                                            refId = R.id.phone
                                                                            val phone = ViewBindings.findChildViewById<TextInputEditText>(view, refId)
                                                                            if (phone != null) {
                                                                                refId = R.id.phoneInput
                                                                                val phoneInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(view, refId)
                                                                                if (phoneInput != null) {
                                                                                    refId = R.id.plusButton
                                                                                    val plusButton = ViewBindings.findChildViewById<ImageView>(view, refId)
                                                                                    if (plusButton != null) {
                                                                                        refId = R.id.progressBar
                                                                                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, refId)
                                                                                        if (progressBar != null) {
                                                                                            refId = R.id.street
                                                                                            val street = ViewBindings.findChildViewById<CustomEditText>(view, refId)
                                                                                            if (street != null) {
                                                                                                refId = R.id.userLocation
                                                                                                val userLocation = ViewBindings.findChildViewById<ImageView>(view, refId)
                                                                                                if (userLocation != null) {
                                                                                                    // Reached only when all twenty-one lookups
                                                                                                    // succeeded. The root is cast to CoordinatorLayout
                                                                                                    // only now, so a root of another type fails with
                                                                                                    // ClassCastException after the id checks, not with
                                                                                                    // the missing-view message. The twenty arguments
                                                                                                    // must stay in the constructor's declared order:
                                                                                                    // comment, houseBuilding and name are all EditText,
                                                                                                    // so swapping them would still compile yet bind the
                                                                                                    // wrong widgets.
                                                                                                    AddressFormBinding(
                                                                                                        (view as CoordinatorLayout),
                                                                                                        addressesHeader,
                                                                                                        addressesRecyclerView,
                                                                                                        appartment,
                                                                                                        bottomSheet,
                                                                                                        checkout,
                                                                                                        clear,
                                                                                                        comment,
                                                                                                        commentInput,
                                                                                                        houseBuilding,
                                                                                                        mapView,
                                                                                                        minusButton,
                                                                                                        name,
                                                                                                        nameInput,
                                                                                                        phone,
                                                                                                        phoneInput,
                                                                                                        plusButton,
                                                                                                        progressBar,
                                                                                                        street,
                                                                                                        userLocation)
                                                                                                } else {
                                                                                                    // Innermost failure: refId still holds
                                                                                                    // R.id.userLocation. getResourceName turns it into a
                                                                                                    // package:type/entry string, so the message ends in
                                                                                                    // id/userLocation. If the id were unknown to these
                                                                                                    // resources, getResourceName would itself throw
                                                                                                    // Resources.NotFoundException instead.
                                                                                                    val name = view.resources.getResourceName(refId)
                                                                                                    // NullPointerException is the exception every
                                                                                                    // missing-view path in this class throws, so a
                                                                                                    // caller that wants to recover from a layout
                                                                                                    // mismatch has to catch that type.
                                                                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                                                                }
                                                                                            } else {
                                                                                                // street was absent. refId was set to R.id.street
                                                                                                // just before the failed lookup, so that entry is
                                                                                                // reported and userLocation is never searched.
                                                                                                val name = view.resources.getResourceName(refId)
                                                                                                throw NullPointerException("Missing required view with ID: " + name)
                                                                                            }
                                                                                        } else {
                                                                                            val name = view.resources.getResourceName(refId)
                                                                                            throw NullPointerException("Missing required view with ID: " + name)
                                                                                        }
                                                                                    } else {
                                                                                        val name = view.resources.getResourceName(refId)
                                                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                                                    }
                                                                                } else {
                                                                                    val name = view.resources.getResourceName(refId)
                                                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                                                }
                                                                            } else {
                                                                                val name = view.resources.getResourceName(refId)
                                                                                throw NullPointerException("Missing required view with ID: " + name)
                                                                            }
                                                                        } else {
                                                                            val name = view.resources.getResourceName(refId)
                                                                            throw NullPointerException("Missing required view with ID: " + name)
                                                                        }
                                                                    } else {
                                                                        val name = view.resources.getResourceName(refId)
                                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                                    }
                                                                } else {
                                                                    // Trace: if minusButton is missing, refId equals
                                                                    // R.id.minusButton when this else runs. Name,
                                                                    // nameInput and every later id are never looked up.
                                                                    val name = view.resources.getResourceName(refId)
                                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                                }
                                                            } else {
                                                                // mapView is absent. Every id from addressesHeader
                                                                // through houseBuilding was found before this point.
                                                                val name = view.resources.getResourceName(refId)
                                                                throw NullPointerException("Missing required view with ID: " + name)
                                                            }
                                                        } else {
                                                            val name = view.resources.getResourceName(refId)
                                                            throw NullPointerException("Missing required view with ID: " + name)
                                                        }
                                                    } else {
                                                        val name = view.resources.getResourceName(refId)
                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                    }
                                                } else {
                                                    val name = view.resources.getResourceName(refId)
                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                }
                                            } else {
                                                val name = view.resources.getResourceName(refId)
                                                throw NullPointerException("Missing required view with ID: " + name)
                                            }
                                        } else {
                                            val name = view.resources.getResourceName(refId)
                                            throw NullPointerException("Missing required view with ID: " + name)
                                        }
                                    } else {
                                        val name = view.resources.getResourceName(refId)
                                        throw NullPointerException("Missing required view with ID: " + name)
                                    }
                                } else {
                                    val name = view.resources.getResourceName(refId)
                                    throw NullPointerException("Missing required view with ID: " + name)
                                }
                            } else {
                                val name = view.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            val name = view.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    // Outermost failure: addressesHeader is tried first. A root with no children,
                    // or one that is not a ViewGroup, makes every lookup return null, so such a
                    // root is always reported under this id.
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 2 builds ScannerSheetBinding together with two nested bindings, one for each
        // included card layout. Lookups alternate between the fragment root and the included
        // roots. Each error branch resolves the id's name through the resources of the view that
        // was actually searched.
        2 -> {
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.bottomSheetView
                // bottomSheetView is checked before anything else, including the root cast below.
                val bottomSheetView = ViewBindings.findChildViewById<ConstraintLayout>(view, refId)
                if (bottomSheetView != null) {
                    // The cast happens as soon as the first child is found, earlier than in the
                    // other fragment branches. A root that is not a ConstraintLayout therefore
                    // throws ClassCastException before helpText or either included view is
                    // searched.
                    val root = view as ConstraintLayout
                    refId = R.id.helpText
                    val helpText = ViewBindings.findChildViewById<TextView>(view, refId)
                    if (helpText != null) {
                        refId = R.id.includedItem
                        // Fetched as a plain View because it is the root of an included layout.
                        // The children below are searched inside it rather than in the fragment
                        // root. This keeps ids such as image, name and manufacturer apart from the
                        // same ids in includedItemForResult.
                        val includedItem = ViewBindings.findChildViewById<View>(view, refId)
                        if (includedItem != null) {
                            refId = R.id.buy
                            // The search is now scoped to includedItem, so the error branches for
                            // this card's children read includedItem.resources instead of the
                            // fragment root's.
                            val buy = ViewBindings.findChildViewById<AppCompatButton>(includedItem, refId)
                            if (buy != null) {
                                // The included root is cast to CardView right after buy is found.
                                // A non-card included root fails here with ClassCastException
                                // before its remaining children are checked.
                                val includedCard = includedItem as CardView
                                refId = R.id.close
                                val close = ViewBindings.findChildViewById<AppCompatButton>(includedItem, refId)
                                if (close != null) {
                                    refId = R.id.cross
                                    val cross = ViewBindings.findChildViewById<View>(includedItem, refId)
                                    if (cross != null) {
                                        refId = R.id.expiration
                                        val expiration = ViewBindings.findChildViewById<TextView>(includedItem, refId)
                                        if (expiration != null) {
                                            refId = R.id.image
                                            val image = ViewBindings.findChildViewById<ImageView>(includedItem, refId)
                                            if (image != null) {
                                                refId = R.id.imageView3
                                                val imageView3 = ViewBindings.findChildViewById<ImageView>(includedItem, refId)
                                                if (imageView3 != null) {
                                                    refId = R.id.manufacturer
                                                    val manufacturer = ViewBindings.findChildViewById<TextView>(includedItem, refId)
                                                    if (manufacturer != null) {
                                                        refId = R.id.minus
                                                        val minus = ViewBindings.findChildViewById<ImageButton>(includedItem, refId)
                                                        if (minus != null) {
                                                            refId = R.id.name
                                                            val name = ViewBindings.findChildViewById<TextView>(includedItem, refId)
                                                            if (name != null) {
                                                                refId = R.id.numberPicker
                                                                val numberPicker = ViewBindings.findChildViewById<ConstraintLayout>(includedItem, refId)
                                                                if (numberPicker != null) {
                                                                    refId = R.id.percent_sticker
                                                                    val percentSticker = ViewBindings.findChildViewById<TextView>(includedItem, refId)
                                                                    if (percentSticker != null) {
                                                                        refId = R.id.plus
                                                                        val plus = ViewBindings.findChildViewById<ImageButton>(includedItem, refId)
                                                                        if (plus != null) {
                                                                            refId = R.id.price
                                                                            val price = ViewBindings.findChildViewById<TextView>(includedItem, refId)
                                                                            if (price != null) {
                                                                                refId = R.id.price_crossed
                                                                                val priceCrossed = ViewBindings.findChildViewById<TextView>(includedItem, refId)
                                                                                if (priceCrossed != null) {
                                                                                    refId = R.id.quantity
                                                                                    val quantity = ViewBindings.findChildViewById<TextView>(includedItem, refId)
                                                                                    if (quantity != null) {
                                                                                        refId = R.id.sticker
                                                                                        val sticker = ViewBindings.findChildViewById<TextView>(includedItem, refId)
                                                                                        if (sticker != null) {
                                                                                            refId = R.id.stickers_container
                                                                                            val stickersContainer = ViewBindings.findChildViewById<FlexboxLayout>(includedItem, refId)
                                                                                            if (stickersContainer != null) {
                                                                                                refId = R.id.stikers_layout
                                                                                                val stikersLayout = ViewBindings.findChildViewById<ConstraintLayout>(includedItem, refId)
                                                                                                if (stikersLayout != null) {
                                                                                                    refId = R.id.textView4
                                                                                                    val textView4 = ViewBindings.findChildViewById<TextView>(includedItem, refId)
                                                                                                    if (textView4 != null) {
                                                                                                        // After all nineteen lookups inside includedItem
                                                                                                        // succeed, its binding is built from the card and
                                                                                                        // its children, before the second included card is
                                                                                                        // searched. If anything later in this branch fails,
                                                                                                        // this already-built binding is dropped along with
                                                                                                        // the exception.
                                                                                                        val itemBinding = (IncludedItemBinding(
                                                                                                            includedCard,
                                                                                                            buy,
                                                                                                            close,
                                                                                                            cross,
                                                                                                            expiration,
                                                                                                            image,
                                                                                                            manufacturer,
                                                                                                            minus,
                                                                                                            name,
                                                                                                            numberPicker,
                                                                                                            percentSticker,
                                                                                                            plus,
                                                                                                            price,
                                                                                                            priceCrossed,
                                                                                                            quantity,
                                                                                                            sticker,
                                                                                                            stickersContainer))
                                                                                                        // Searched from the fragment root again, so the else
                                                                                                        // for this lookup resolves the name through
                                                                                                        // view.resources.
                                                                                                        refId = R.id.includedItemForResult
                                                                                                        val includedItemForResult = ViewBindings.findChildViewById<View>(view, refId)
                                                                                                        if (includedItemForResult != null) {
                                                                                                            // Cast to CardView at once, before any of its
                                                                                                            // children are searched.
                                                                                                            val resultCard = (includedItemForResult as CardView)
                                                                                                            refId = R.id.image
                                                                                                            // This image, and manufacturer and name below,
                                                                                                            // shadow the vals of the same names from the first
                                                                                                            // card. The inner ones are what
                                                                                                            // IncludedItemForResultBinding receives, so the two
                                                                                                            // nested bindings never share a view object.
                                                                                                            val image = ViewBindings.findChildViewById<ImageView>(includedItemForResult, refId)
                                                                                                            if (image != null) {
                                                                                                                refId = R.id.manufacturer
                                                                                                                val manufacturer = ViewBindings.findChildViewById<TextView>(includedItemForResult, refId)
                                                                                                                if (manufacturer != null) {
                                                                                                                    refId = R.id.name
                                                                                                                    val name = ViewBindings.findChildViewById<TextView>(includedItemForResult, refId)
                                                                                                                    if (name != null) {
                                                                                                                        refId = R.id.select
                                                                                                                        val select = ViewBindings.findChildViewById<AppCompatButton>(includedItemForResult, refId)
                                                                                                                        if (select != null) {
                                                                                                                            // Second nested binding, built from the card root
                                                                                                                            // and its four children, all found inside
                                                                                                                            // includedItemForResult.
                                                                                                                            val resultBinding = (IncludedItemForResultBinding(
                                                                                                                                resultCard,
                                                                                                                                image,
                                                                                                                                manufacturer,
                                                                                                                                name,
                                                                                                                                select))
                                                                                                                            // Back at the fragment root: progress and the
                                                                                                                            // barcode scanner are required only after both
                                                                                                                            // included cards. A layout missing the scanner
                                                                                                                            // therefore builds both nested bindings before it
                                                                                                                            // fails.
                                                                                                                            refId = R.id.progress
                                                                                                                            val progress = ViewBindings.findChildViewById<ProgressBar>(view, refId)
                                                                                                                            if (progress != null) {
                                                                                                                                // Only the presence of the DecoratedBarcodeView is
                                                                                                                                // checked here; no scanning is started.
                                                                                                                                refId = R.id.zxing_barcode_scanner
                                                                                                                                val zxingBarcodeScanner = ViewBindings.findChildViewById<DecoratedBarcodeView>(view, refId)
                                                                                                                                if (zxingBarcodeScanner != null) {
                                                                                                                                    // The cast root is passed as both the first and the
                                                                                                                                    // third argument. The two nested bindings go in as
                                                                                                                                    // binding objects rather than as their card views.
                                                                                                                                    ScannerSheetBinding(
                                                                                                                                        root,
                                                                                                                                        bottomSheetView,
                                                                                                                                        root,
                                                                                                                                        helpText,
                                                                                                                                        itemBinding,
                                                                                                                                        resultBinding,
                                                                                                                                        progress,
                                                                                                                                        zxingBarcodeScanner)
                                                                                                                                } else {
                                                                                                                                    // Innermost failure of this kind: refId is
                                                                                                                                    // R.id.zxing_barcode_scanner, resolved through the
                                                                                                                                    // fragment root's resources.
                                                                                                                                    val name = view.resources.getResourceName(refId)
                                                                                                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                val name = view.resources.getResourceName(refId)
                                                                                                                                throw NullPointerException("Missing required view with ID: " + name)
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            // select is missing in the second card. The name is
                                                                                                                            // resolved through includedItemForResult, the view
                                                                                                                            // that was searched.
                                                                                                                            val name = includedItemForResult.resources.getResourceName(refId)
                                                                                                                            throw NullPointerException("Missing required view with ID: " + name)
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        val name = includedItemForResult.resources.getResourceName(refId)
                                                                                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    val name = includedItemForResult.resources.getResourceName(refId)
                                                                                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                                                                                }
                                                                                                            } else {
                                                                                                                val name = includedItemForResult.resources.getResourceName(refId)
                                                                                                                throw NullPointerException("Missing required view with ID: " + name)
                                                                                                            }
                                                                                                        } else {
                                                                                                            // includedItemForResult itself is absent from the
                                                                                                            // fragment root. refId still holds its id, which was
                                                                                                            // set just before the lookup.
                                                                                                            val name = view.resources.getResourceName(refId)
                                                                                                            throw NullPointerException("Missing required view with ID: " + name)
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Failure inside the first card. From here outward,
                                                                                                        // up to the check on includedItem itself, every else
                                                                                                        // reads includedItem.resources.
                                                                                                        val name = includedItem.resources.getResourceName(refId)
                                                                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                                                                    }
                                                                                                } else {
                                                                                                    val name = includedItem.resources.getResourceName(refId)
                                                                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                                                                }
                                                                                            } else {
                                                                                                val name = includedItem.resources.getResourceName(refId)
                                                                                                throw NullPointerException("Missing required view with ID: " + name)
                                                                                            }
                                                                                        } else {
                                                                                            val name = includedItem.resources.getResourceName(refId)
                                                                                            throw NullPointerException("Missing required view with ID: " + name)
                                                                                        }
                                                                                    } else {
                                                                                        val name = includedItem.resources.getResourceName(refId)
                                                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                                                    }
                                                                                } else {
                                                                                    val name = includedItem.resources.getResourceName(refId)
                                                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                                                }
                                                                            } else {
                                                                                val name = includedItem.resources.getResourceName(refId)
                                                                                throw NullPointerException("Missing required view with ID: " + name)
                                                                            }
                                                                        } else {
                                                                            val name = includedItem.resources.getResourceName(refId)
                                                                            throw NullPointerException("Missing required view with ID: " + name)
                                                                        }
                                                                    } else {
                                                                        val name = includedItem.resources.getResourceName(refId)
                                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                                    }
                                                                } else {
                                                                    val name = includedItem.resources.getResourceName(refId)
                                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                                }
                                                            } else {
                                                                val name = includedItem.resources.getResourceName(refId)
                                                                throw NullPointerException("Missing required view with ID: " + name)
                                                            }
                                                        } else {
                                                            val name = includedItem.resources.getResourceName(refId)
                                                            throw NullPointerException("Missing required view with ID: " + name)
                                                        }
                                                    } else {
                                                        val name = includedItem.resources.getResourceName(refId)
                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                    }
                                                } else {
                                                    val name = includedItem.resources.getResourceName(refId)
                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                }
                                            } else {
                                                val name = includedItem.resources.getResourceName(refId)
                                                throw NullPointerException("Missing required view with ID: " + name)
                                            }
                                        } else {
                                            val name = includedItem.resources.getResourceName(refId)
                                            throw NullPointerException("Missing required view with ID: " + name)
                                        }
                                    } else {
                                        val name = includedItem.resources.getResourceName(refId)
                                        throw NullPointerException("Missing required view with ID: " + name)
                                    }
                                } else {
                                    val name = includedItem.resources.getResourceName(refId)
                                    throw NullPointerException("Missing required view with ID: " + name)
                                }
                            } else {
                                val name = includedItem.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            // includedItem is missing from the fragment root, so none of its
                            // nineteen card children are tried.
                            val name = view.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    // bottomSheetView, the first id, is missing. Since the root cast comes after
                    // this check, a root of the wrong type that also lacks this child reports this
                    // message rather than a ClassCastException.
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 3 builds ShareCodeBinding from a fragment root. Eight children are required, from
        // button_icon through share, and their order decides which absent id is named.
        3 -> {
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.button_icon
                val buttonIcon = ViewBindings.findChildViewById<ImageView>(view, refId)
                if (buttonIcon != null) {
                    refId = R.id.code
                    val code = ViewBindings.findChildViewById<EditText>(view, refId)
                    if (code != null) {
                        refId = R.id.code_group
                        // Group from ConstraintLayout has its own id. The lookup returns the Group
                        // view itself, not the views it references.
                        val codeGroup = ViewBindings.findChildViewById<Group>(view, refId)
                        if (codeGroup != null) {
                            refId = R.id.copy
                            val copy = ViewBindings.findChildViewById<ImageView>(view, refId)
                            if (copy != null) {
                                refId = R.id.image
                                val image = ViewBindings.findChildViewById<ImageView>(view, refId)
                                if (image != null) {
                                    refId = R.id.label
                                    val label = ViewBindings.findChildViewById<TextView>(view, refId)
                                    if (label != null) {
                                        refId = R.id.progress_bar
                                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, refId)
                                        if (progressBar != null) {
                                            refId = R.id.share
                                            val share = ViewBindings.findChildViewById<Button>(view, refId)
                                            if (share != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all eight lookups succeed.
                                                ShareCodeBinding(
                                                    (view as ConstraintLayout),
                                                    code,
                                                    codeGroup,
                                                    copy,
                                                    label,
                                                    progressBar,
                                                    share)
                                            } else {
                                                // share is missing. As the last id it fails only
                                                // when the other seven were present.
                                                val name = view.resources.getResourceName(refId)
                                                throw NullPointerException("Missing required view with ID: " + name)
                                            }
                                        } else {
                                            val name = view.resources.getResourceName(refId)
                                            throw NullPointerException("Missing required view with ID: " + name)
                                        }
                                    } else {
                                        val name = view.resources.getResourceName(refId)
                                        throw NullPointerException("Missing required view with ID: " + name)
                                    }
                                } else {
                                    val name = view.resources.getResourceName(refId)
                                    throw NullPointerException("Missing required view with ID: " + name)
                                }
                            } else {
                                val name = view.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            val name = view.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    // button_icon is missing. This is also the message for a root that is not a
                    // ViewGroup, since findChildViewById then returns null for the very first id.
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 5 runs the same code as kind 0, so both values yield AddressItemBinding2 from the
        // holder's item view.
        5 -> {
            p1 as RecyclerView.ViewHolder

            AddressItemBinding2.bind(p1.itemView)
        }
        // Kind 6: the item view is itself the only bound view, so no child search happens.
        6 -> {
            p1 as RecyclerView.ViewHolder

            val itemView = p1.itemView
            if (itemView == null) {
                throw NullPointerException("rootView")
            }
            // Cast to Button. An item view of any other class throws ClassCastException, and this
            // branch can never produce the missing-view message.
            val root = (itemView as Button)
            // The same Button is handed in twice, once as the root and once as the bound view.
            ButtonPairBinding(
                root,
                root)
        }
        // Kind 7 looks up three children of the holder's item view and builds ArrowItemBinding
        // with a ConstraintLayout root.
        7 -> {
            p1 as RecyclerView.ViewHolder

            var refId: Int
            val itemView = p1.itemView
            itemView.let { itemView ->
                refId = R.id.arrow
                val arrow = ViewBindings.findChildViewById<ImageView>(itemView, refId)
                if (arrow != null) {
                    refId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<TextView>(itemView, refId)
                    if (subtitle != null) {
                        // This id is taken from androidx.media's R class rather than the app's R.
                        // The lookup still matches by numeric value, and an error names whatever
                        // entry getResourceName resolves for it.
                        refId = androidx.media.R.id.title
                        val title = ViewBindings.findChildViewById<TextView>(itemView, refId)
                        if (title != null) {
                            ArrowItemBinding(
                                (itemView as ConstraintLayout),
                                subtitle,
                                title)
                        } else {
                            // title is missing. Arrow and subtitle were both found before this.
                            val name = itemView.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = itemView.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = itemView.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 8 builds FastItemBinding from the holder's item view. Eight children are required,
        // starting with cross and ending with stickers_container.
        8 -> {
            p1 as RecyclerView.ViewHolder

            var refId: Int
            val itemView = p1.itemView
            itemView.let { itemView ->
                refId = R.id.cross
                // cross is accepted as any View, so only its id matters, not its class.
                val cross = ViewBindings.findChildViewById<View>(itemView, refId)
                if (cross != null) {
                    refId = R.id.image
                    val image = ViewBindings.findChildViewById<ImageView>(itemView, refId)
                    if (image != null) {
                        refId = R.id.name
                        val name = ViewBindings.findChildViewById<TextView>(itemView, refId)
                        if (name != null) {
                            refId = R.id.price
                            val price = ViewBindings.findChildViewById<TextView>(itemView, refId)
                            if (price != null) {
                                refId = R.id.price_crossed
                                val priceCrossed = ViewBindings.findChildViewById<TextView>(itemView, refId)
                                if (priceCrossed != null) {
                                    refId = R.id.shopper
                                    // The ShopperView is found by id like the rest; no setup is
                                    // done on it here.
                                    val shopper = ViewBindings.findChildViewById<ShopperView>(itemView, refId)
                                    if (shopper != null) {
                                        refId = R.id.sticker
                                        val sticker = ViewBindings.findChildViewById<TextView>(itemView, refId)
                                        if (sticker != null) {
                                            refId = R.id.stickers_container
                                            val stickersContainer =
                                                ViewBindings.findChildViewById<FlexboxLayout>(itemView, refId)
                                            if (stickersContainer != null) {
                                                // The root is cast to ConstraintLayout after the
                                                // eight lookups. The arguments follow lookup order.
                                                FastItemBinding(
                                                    (itemView as ConstraintLayout),
                                                    cross,
                                                    image,
                                                    name,
                                                    price,
                                                    priceCrossed,
                                                    shopper,
                                                    sticker,
                                                    stickersContainer)
                                            } else {
                                                // stickers_container, the last lookup, is missing.
                                                // The message is built from the item view's
                                                // resources, as in every error of the view-holder
                                                // branches.
                                                val name =
                                                    itemView.resources.getResourceName(refId)
                                                throw NullPointerException(
                                                    "Missing required view with ID: " + name
                                                )
                                            }
                                        } else {
                                            val name =
                                                itemView.resources.getResourceName(refId)
                                            throw NullPointerException(
                                                "Missing required view with ID: " + name
                                            )
                                        }
                                    } else {
                                        val name =
                                            itemView.resources.getResourceName(refId)
                                        throw NullPointerException(
                                            "Missing required view with ID: " + name
                                        )
                                    }
                                } else {
                                    val name = itemView.resources.getResourceName(refId)
                                    throw NullPointerException(
                                        "Missing required view with ID: " + name
                                    )
                                }
                            } else {
                                val name = itemView.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            val name = itemView.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = itemView.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    // cross, the first id of this branch, is missing. None of the other seven are
                    // searched.
                    val name = itemView.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 9 builds HistoryItemBinding. The item view's root must be a LinearLayout, and
        // clear_history is checked before text.
        9 -> {
            p1 as RecyclerView.ViewHolder

            var refId: Int
            val itemView = p1.itemView
            itemView.let { itemView ->
                refId = R.id.clear_history
                val clearHistory = ViewBindings.findChildViewById<TextView>(itemView, refId)
                if (clearHistory != null) {
                    // As with title in kind 7, this id comes from androidx.media's R class.
                    refId = androidx.media.R.id.text
                    val text = ViewBindings.findChildViewById<TextView>(itemView, refId)
                    if (text != null) {
                        HistoryItemBinding(
                            (itemView as LinearLayout),
                            clearHistory,
                            text)
                    } else {
                        val name = itemView.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    // clear_history is missing, so text is never searched.
                    val name = itemView.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 10 builds SearchScreenBinding from a fragment root that must be a
        // CoordinatorLayout. There are eight lookups, with appbar first and search_layout last.
        10 -> {
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.appbar
                val appbar = ViewBindings.findChildViewById<AppBarLayout>(view, refId)
                if (appbar != null) {
                    refId = R.id.background
                    val background = ViewBindings.findChildViewById<ImageView>(view, refId)
                    if (background != null) {
                        refId = R.id.clear
                        val clear = ViewBindings.findChildViewById<ImageView>(view, refId)
                        if (clear != null) {
                            refId = R.id.mic
                            val mic = ViewBindings.findChildViewById<ImageView>(view, refId)
                            if (mic != null) {
                                refId = R.id.recyclerView
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, refId)
                                if (recyclerView != null) {
                                    refId = R.id.scan
                                    val scan = ViewBindings.findChildViewById<AppCompatButton>(view, refId)
                                    if (scan != null) {
                                        refId = R.id.search
                                        val search = ViewBindings.findChildViewById<EditText>(view, refId)
                                        if (search != null) {
                                            refId = R.id.search_layout
                                            val searchLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, refId)
                                            if (searchLayout != null) {
                                                // Reached only after every id from appbar to
                                                // search_layout resolved. From here the only way
                                                // left to fail is the CoordinatorLayout cast.
                                                SearchScreenBinding(
                                                    (view as CoordinatorLayout),
                                                    clear,
                                                    mic,
                                                    recyclerView,
                                                    scan,
                                                    search)
                                            } else {
                                                // search_layout is missing. By this point appbar
                                                // through search were all found.
                                                val name = view.resources.getResourceName(refId)
                                                throw NullPointerException("Missing required view with ID: " + name)
                                            }
                                        } else {
                                            val name = view.resources.getResourceName(refId)
                                            throw NullPointerException("Missing required view with ID: " + name)
                                        }
                                    } else {
                                        val name = view.resources.getResourceName(refId)
                                        throw NullPointerException("Missing required view with ID: " + name)
                                    }
                                } else {
                                    val name = view.resources.getResourceName(refId)
                                    throw NullPointerException("Missing required view with ID: " + name)
                                }
                            } else {
                                val name = view.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            val name = view.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    // appbar, the first check of this kind, is missing.
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 11 builds TextPairBinding over an item view that is a lone TextView.
        11 -> {
            p1 as RecyclerView.ViewHolder

            val itemView = p1.itemView
            if (itemView == null) {
                throw NullPointerException("rootView")
            }
            // A TextView subclass such as Button also passes this cast; any other class throws
            // ClassCastException.
            val root = (itemView as TextView)
            TextPairBinding(
                root,
                root)
        }
        // Kind 12 and kind 26 run identical code, and both give TextPairListBinding.
        12 -> {
            p1 as RecyclerView.ViewHolder

            val itemView = p1.itemView
            if (itemView == null) {
                throw NullPointerException("rootView")
            }
            val root = (itemView as TextView)
            TextPairListBinding(
                root,
                root)
        }
        // Kind 13 hands the item view to CardEditBinding.bind. The required ids and errors come
        // from that method.
        13 -> {
            p1 as RecyclerView.ViewHolder

            CardEditBinding.bind(p1.itemView)
        }
        // Kind 14 builds MedicineTabsBinding. Ten children must be found before the root is cast.
        14 -> {
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.addMedicine
                val addMedicine = ViewBindings.findChildViewById<AppCompatButton>(view, refId)
                if (addMedicine != null) {
                    refId = R.id.emptyView
                    val emptyView = ViewBindings.findChildViewById<ConstraintLayout>(view, refId)
                    if (emptyView != null) {
                        refId = R.id.errorMessage
                        val errorMessage = ViewBindings.findChildViewById<TextView>(view, refId)
                        if (errorMessage != null) {
                            refId = R.id.imageView2
                            val imageView2 = ViewBindings.findChildViewById<ImageView>(view, refId)
                            if (imageView2 != null) {
                                refId = R.id.progress
                                val progress = ViewBindings.findChildViewById<ProgressBar>(view, refId)
                                if (progress != null) {
                                    refId = R.id.searchMedicine
                                    val searchMedicine = ViewBindings.findChildViewById<AppCompatButton>(view, refId)
                                    if (searchMedicine != null) {
                                        refId = R.id.tabLayout
                                        // The TabLayout is located only; nothing here links it to
                                        // the pager.
                                        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, refId)
                                        if (tabLayout != null) {
                                            refId = R.id.textView18
                                            val textView18 = ViewBindings.findChildViewById<TextView>(view, refId)
                                            if (textView18 != null) {
                                                refId = R.id.textView19
                                                val textView19 = ViewBindings.findChildViewById<TextView>(view, refId)
                                                if (textView19 != null) {
                                                    refId = R.id.viewPager
                                                    // ViewPager2 is the last required child. This code
                                                    // gives it no adapter.
                                                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, refId)
                                                    if (viewPager != null) {
                                                        // The root is cast to ConstraintLayout. With every
                                                        // lookup done, a wrong root type is the only failure
                                                        // left in this branch.
                                                        MedicineTabsBinding(
                                                            (view as ConstraintLayout),
                                                            addMedicine,
                                                            emptyView,
                                                            searchMedicine,
                                                            tabLayout,
                                                            viewPager)
                                                    } else {
                                                        // viewPager is missing. As the last id, this message
                                                        // means the other nine children were present.
                                                        val name = view.resources.getResourceName(refId)
                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                    }
                                                } else {
                                                    val name = view.resources.getResourceName(refId)
                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                }
                                            } else {
                                                val name = view.resources.getResourceName(refId)
                                                throw NullPointerException("Missing required view with ID: " + name)
                                            }
                                        } else {
                                            val name = view.resources.getResourceName(refId)
                                            throw NullPointerException("Missing required view with ID: " + name)
                                        }
                                    } else {
                                        val name = view.resources.getResourceName(refId)
                                        throw NullPointerException("Missing required view with ID: " + name)
                                    }
                                } else {
                                    val name = view.resources.getResourceName(refId)
                                    throw NullPointerException("Missing required view with ID: " + name)
                                }
                            } else {
                                val name = view.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            val name = view.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    // addMedicine, the first id of this kind, is missing.
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 15 builds FragmentItemsReminderBinding. It looks up clear, fab, recyclerView and
        // searchView, in that order.
        15 -> {
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.clear
                val clear = ViewBindings.findChildViewById<ImageView>(view, refId)
                if (clear != null) {
                    refId = R.id.fab
                    // fab is typed as a Material FloatingActionButton.
                    val fab = ViewBindings.findChildViewById<FloatingActionButton>(view, refId)
                    if (fab != null) {
                        refId = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, refId)
                        if (recyclerView != null) {
                            refId = R.id.searchView
                            val searchView = ViewBindings.findChildViewById<EditText>(view, refId)
                            if (searchView != null) {
                                FragmentItemsReminderBinding(
                                    (view as ConstraintLayout),
                                    fab,
                                    recyclerView,
                                    searchView)
                            } else {
                                // searchView is missing. The message shows the entry name
                                // searchView, even though the view is typed as an EditText.
                                val name = view.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            val name = view.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 16 builds CalendarScreenBinding. calendarView is checked before recyclerView.
        16 -> {
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.calendarView
                // CalendarView here is the app's own widget class from its calendar package, not
                // android.widget.CalendarView.
                val calendarView = ViewBindings.findChildViewById<CalendarView>(view, refId)
                if (calendarView != null) {
                    refId = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, refId)
                    if (recyclerView != null) {
                        CalendarScreenBinding(
                            (view as ConstraintLayout),
                            calendarView,
                            recyclerView)
                    } else {
                        // recyclerView is missing; calendarView had already been found.
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 17 builds MissedScheduleItemBinding, whose root is a CardView.
        17 -> {
            p1 as RecyclerView.ViewHolder

            var refId: Int
            val itemView = p1.itemView
            itemView.let { itemView ->
                refId = R.id.imageView
                val imageView = ViewBindings.findChildViewById<ImageView>(itemView, refId)
                if (imageView != null) {
                    refId = R.id.missed
                    val missed = ViewBindings.findChildViewById<TextView>(itemView, refId)
                    if (missed != null) {
                        refId = R.id.name
                        val name = ViewBindings.findChildViewById<TextView>(itemView, refId)
                        if (name != null) {
                            refId = R.id.schedule
                            val schedule = ViewBindings.findChildViewById<TextView>(itemView, refId)
                            if (schedule != null) {
                                // Unlike most constructors here, this one takes the root last: the
                                // four found views come first, then the item view cast to
                                // CardView.
                                MissedScheduleItemBinding(
                                    imageView,
                                    missed,
                                    name,
                                    schedule,
                                    (itemView as CardView))
                            } else {
                                // schedule, the last of the four ids, is missing.
                                val name = itemView.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            val name = itemView.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = itemView.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = itemView.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 18 builds ReminderDialogBinding from a fragment root. Eleven children, from about
        // through skip, are required; nine are TextViews and two are ImageViews.
        18 -> {
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.about
                val about = ViewBindings.findChildViewById<TextView>(view, refId)
                if (about != null) {
                    refId = R.id.accept
                    val accept = ViewBindings.findChildViewById<TextView>(view, refId)
                    if (accept != null) {
                        refId = R.id.additionalInfo
                        val additionalInfo = ViewBindings.findChildViewById<TextView>(view, refId)
                        if (additionalInfo != null) {
                            refId = R.id.close
                            val close = ViewBindings.findChildViewById<ImageView>(view, refId)
                            if (close != null) {
                                refId = R.id.imageView
                                val imageView = ViewBindings.findChildViewById<ImageView>(view, refId)
                                if (imageView != null) {
                                    refId = R.id.name
                                    val name = ViewBindings.findChildViewById<TextView>(view, refId)
                                    if (name != null) {
                                        refId = R.id.nextTaking
                                        val nextTaking = ViewBindings.findChildViewById<TextView>(view, refId)
                                        if (nextTaking != null) {
                                            refId = R.id.postpone
                                            val postpone = ViewBindings.findChildViewById<TextView>(view, refId)
                                            if (postpone != null) {
                                                refId = R.id.scheduleDays
                                                val scheduleDays = ViewBindings.findChildViewById<TextView>(view, refId)
                                                if (scheduleDays != null) {
                                                    refId = R.id.scheduleTime
                                                    val scheduleTime = ViewBindings.findChildViewById<TextView>(view, refId)
                                                    if (scheduleTime != null) {
                                                        refId = R.id.skip
                                                        val skip = ViewBindings.findChildViewById<TextView>(view, refId)
                                                        if (skip != null) {
                                                            // The root is cast to ConstraintLayout, and then
                                                            // every found view goes to the constructor in lookup
                                                            // order.
                                                            ReminderDialogBinding(
                                                                (view as ConstraintLayout),
                                                                about,
                                                                accept,
                                                                additionalInfo,
                                                                close,
                                                                imageView,
                                                                name,
                                                                nextTaking,
                                                                postpone,
                                                                scheduleDays,
                                                                scheduleTime,
                                                                skip)
                                                        } else {
                                                            // skip, the final id, is missing. All ten before it
                                                            // were present.
                                                            val name = view.resources.getResourceName(refId)
                                                            throw NullPointerException("Missing required view with ID: " + name)
                                                        }
                                                    } else {
                                                        val name = view.resources.getResourceName(refId)
                                                        throw NullPointerException("Missing required view with ID: " + name)
                                                    }
                                                } else {
                                                    val name = view.resources.getResourceName(refId)
                                                    throw NullPointerException("Missing required view with ID: " + name)
                                                }
                                            } else {
                                                val name = view.resources.getResourceName(refId)
                                                throw NullPointerException("Missing required view with ID: " + name)
                                            }
                                        } else {
                                            val name = view.resources.getResourceName(refId)
                                            throw NullPointerException("Missing required view with ID: " + name)
                                        }
                                    } else {
                                        val name = view.resources.getResourceName(refId)
                                        throw NullPointerException("Missing required view with ID: " + name)
                                    }
                                } else {
                                    val name = view.resources.getResourceName(refId)
                                    throw NullPointerException("Missing required view with ID: " + name)
                                }
                            } else {
                                val name = view.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            val name = view.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    // about, the first id, is missing.
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 19 builds TimeItemBinding: an inner RecyclerView and a time label inside a
        // ConstraintLayout item view.
        19 -> {
            p1 as RecyclerView.ViewHolder

            var refId: Int
            val itemView = p1.itemView
            itemView.let { itemView ->
                refId = R.id.recyclerView
                // This RecyclerView is nested inside the list item. No adapter or layout manager
                // is set on it here.
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, refId)
                if (recyclerView != null) {
                    // The time id is again taken from androidx.media's R class.
                    refId = androidx.media.R.id.time
                    val time = ViewBindings.findChildViewById<TextView>(itemView, refId)
                    if (time != null) {
                        TimeItemBinding(
                            (itemView as ConstraintLayout),
                            recyclerView,
                            time)
                    } else {
                        // time is missing, after the nested RecyclerView was found.
                        val name = itemView.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = itemView.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 20 delegates to NumberPickerDialogBinding.bind with the fragment's view. The
        // requireView precondition applies, and the bind method decides which checks are made.
        20 -> {
            NumberPickerDialogBinding.bind((p1 as Fragment).requireView())
        }
        // Kind 21 builds SubscribeDialogBinding from a fragment root that must be a LinearLayout.
        // closeButton is checked, then subscribeButton.
        21 -> {
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.closeButton
                val closeButton = ViewBindings.findChildViewById<ImageView>(view, refId)
                if (closeButton != null) {
                    refId = R.id.subscribeButton
                    val subscribeButton = ViewBindings.findChildViewById<AppCompatButton>(view, refId)
                    if (subscribeButton != null) {
                        SubscribeDialogBinding(
                            (view as LinearLayout),
                            closeButton,
                            subscribeButton)
                    } else {
                        // subscribeButton is missing; closeButton had been found.
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 22 builds SendScreenBinding. buttonSend is required before recyclerView.
        22 -> {
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.buttonSend
                val buttonSend = ViewBindings.findChildViewById<AppCompatButton>(view, refId)
                if (buttonSend != null) {
                    refId = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, refId)
                    if (recyclerView != null) {
                        SendScreenBinding(
                            (view as ConstraintLayout),
                            buttonSend,
                            recyclerView)
                    } else {
                        // recyclerView is missing after buttonSend was found.
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 23 builds BannerImageItemBinding from two children, image and text, then the root.
        23 -> {
            p1 as RecyclerView.ViewHolder

            var refId: Int
            val itemView = p1.itemView
            itemView.let { itemView ->
                refId = R.id.image
                val image = ViewBindings.findChildViewById<ImageView>(itemView, refId)
                if (image != null) {
                    // The text id comes from androidx.media's R class, as the title, text and time
                    // ids do in kinds 7, 9 and 19.
                    refId = androidx.media.R.id.text
                    val text = ViewBindings.findChildViewById<TextView>(itemView, refId)
                    if (text != null) {
                        // The root is the last argument here too, cast to ConstraintLayout.
                        BannerImageItemBinding(
                            image,
                            text,
                            (itemView as ConstraintLayout))
                    } else {
                        // text is missing after image was found.
                        val name = itemView.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = itemView.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 24 builds BannerEridItemBinding. banner_image is looked up, then erid.
        24 -> {
            p1 as RecyclerView.ViewHolder

            var refId: Int
            val itemView = p1.itemView
            itemView.let { itemView ->
                refId = R.id.banner_image
                val bannerImage = ViewBindings.findChildViewById<ImageView>(itemView, refId)
                if (bannerImage != null) {
                    refId = R.id.erid
                    val erid = ViewBindings.findChildViewById<TextView>(itemView, refId)
                    if (erid != null) {
                        // It has the same argument shape as kind 23: two children, then the
                        // ConstraintLayout root.
                        BannerEridItemBinding(
                            bannerImage,
                            erid,
                            (itemView as ConstraintLayout))
                    } else {
                        // erid is missing, so the message shows the entry name erid.
                        val name = itemView.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = itemView.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 25 builds NameListItemBinding from name, recycler_view and subtitle.
        25 -> {
            p1 as RecyclerView.ViewHolder

            var refId: Int
            val itemView = p1.itemView
            itemView.let { itemView ->
                refId = R.id.name
                val name = ViewBindings.findChildViewById<TextView>(itemView, refId)
                if (name != null) {
                    // This id is recycler_view with an underscore. It is a different resource from
                    // the recyclerView id searched in kinds 10, 15, 16, 19, 22 and the fallback.
                    refId = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, refId)
                    if (recyclerView != null) {
                        refId = R.id.subtitle
                        val subtitle = ViewBindings.findChildViewById<TextView>(itemView, refId)
                        if (subtitle != null) {
                            NameListItemBinding(
                                (itemView as ConstraintLayout),
                                name,
                                recyclerView,
                                subtitle)
                        } else {
                            // subtitle is missing. The String name declared here shadows the found
                            // name TextView, but only inside this else.
                            val name = itemView.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = itemView.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    val name = itemView.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
        // Kind 26 takes the same code path as kind 12.
        26 -> {
            p1 as RecyclerView.ViewHolder

            val itemView = p1.itemView
            if (itemView == null) {
                throw NullPointerException("rootView")
            }
            val root = (itemView as TextView)
            TextPairListBinding(
                root,
                root)
        }
        // Kind 28 hands the holder's item view to ProductDetailBinding.bind.
        28 -> {
            p1 as RecyclerView.ViewHolder

            ProductDetailBinding.bind(p1.itemView)
        }
        else -> {
            // Fallback for every kind without its own branch: 4, 27, anything above 28 and
            // negatives all build FilterScreenBinding from a fragment. For example, kind = 4
            // matches no case above and lands here, so its caller must pass a Fragment, not a view
            // holder.
            val fragment = p1 as Fragment
            var refId: Int
            val view = fragment.requireView()
            view.let { view ->
                refId = R.id.appbar
                val appbar = ViewBindings.findChildViewById<AppBarLayout>(view, refId)
                if (appbar != null) {
                    refId = R.id.background
                    val background = ViewBindings.findChildViewById<ImageView>(view, refId)
                    if (background != null) {
                        refId = R.id.checkBox
                        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, refId)
                        if (checkBox != null) {
                            // clarifying_rv is a second RecyclerView, separate from the
                            // recyclerView looked up later.
                            refId = R.id.clarifying_rv
                            val clarifyingRv = ViewBindings.findChildViewById<RecyclerView>(view, refId)
                            if (clarifyingRv != null) {
                                refId = R.id.clear
                                val clear = ViewBindings.findChildViewById<ImageView>(view, refId)
                                if (clear != null) {
                                    refId = R.id.count_find
                                    val countFind = ViewBindings.findChildViewById<TextView>(view, refId)
                                    if (countFind != null) {
                                        refId = R.id.favorite_filter_layout
                                        val favoriteFilterLayout =
                                            ViewBindings.findChildViewById<LinearLayout>(view, refId)
                                        if (favoriteFilterLayout != null) {
                                            refId = R.id.filter_layout
                                            // filter_layout is the root of an included layout, so
                                            // it is fetched as a plain View.
                                            val filterLayout = ViewBindings.findChildViewById<View>(view, refId)
                                            if (filterLayout != null) {
                                                // The included layout is bound straight away with
                                                // FilterSortBinding.bind, before help, mic and the
                                                // rest are checked. A failure inside that bind
                                                // propagates from there and is not turned into this
                                                // class's missing-view message.
                                                val filterSort = FilterSortBinding.bind(filterLayout)
                                                refId = R.id.help
                                                val help = ViewBindings.findChildViewById<ImageView>(view, refId)
                                                if (help != null) {
                                                    refId = R.id.mic
                                                    val mic = ViewBindings.findChildViewById<ImageView>(view, refId)
                                                    if (mic != null) {
                                                        refId = R.id.recyclerView
                                                        val recyclerView =
                                                            ViewBindings.findChildViewById<RecyclerView>(view, refId)
                                                        if (recyclerView != null) {
                                                            refId = R.id.scan
                                                            val scan =
                                                                ViewBindings.findChildViewById<AppCompatButton>(
                                                                    view,
                                                                    refId
                                                                )
                                                            if (scan != null) {
                                                                refId = R.id.search
                                                                val search =
                                                                    ViewBindings.findChildViewById<EditText>(view, refId)
                                                                if (search != null) {
                                                                    refId = R.id.search_layout
                                                                    val searchLayout =
                                                                        ViewBindings.findChildViewById<ConstraintLayout>(
                                                                            view,
                                                                            refId
                                                                        )
                                                                    if (searchLayout != null) {
                                                                        // The root is cast to CoordinatorLayout. The nested
                                                                        // FilterSortBinding goes in as an object between
                                                                        // countFind and mic.
                                                                        FilterScreenBinding(
                                                                            (view as CoordinatorLayout),
                                                                            clarifyingRv,
                                                                            clear,
                                                                            countFind,
                                                                            filterSort,
                                                                            mic,
                                                                            recyclerView,
                                                                            scan,
                                                                            search)
                                                                    } else {
                                                                        // search_layout, the last of fourteen ids, is
                                                                        // missing.
                                                                        val name =
                                                                            view.resources.getResourceName(
                                                                                refId
                                                                            )
                                                                        throw NullPointerException(
                                                                            "Missing required view with ID: " + name
                                                                        )
                                                                    }
                                                                } else {
                                                                    val name =
                                                                        view.resources.getResourceName(
                                                                            refId
                                                                        )
                                                                    throw NullPointerException(
                                                                        "Missing required view with ID: " + name
                                                                    )
                                                                }
                                                            } else {
                                                                val name =
                                                                    view.resources.getResourceName(
                                                                        refId
                                                                    )
                                                                throw NullPointerException(
                                                                    "Missing required view with ID: " + name
                                                                )
                                                            }
                                                        } else {
                                                            val name =
                                                                view.resources.getResourceName(
                                                                    refId
                                                                )
                                                            throw NullPointerException(
                                                                "Missing required view with ID: " + name
                                                            )
                                                        }
                                                    } else {
                                                        val name =
                                                            view.resources.getResourceName(
                                                                refId
                                                            )
                                                        throw NullPointerException(
                                                            "Missing required view with ID: " + name
                                                        )
                                                    }
                                                } else {
                                                    // help is missing. By now FilterSortBinding has
                                                    // already been built, and it is discarded along with
                                                    // the exception.
                                                    val name =
                                                        view.resources.getResourceName(refId)
                                                    throw NullPointerException(
                                                        "Missing required view with ID: " + name
                                                    )
                                                }
                                            } else {
                                                // filter_layout is missing. No nested binding is
                                                // attempted, and help onward are never searched.
                                                val name =
                                                    view.resources.getResourceName(refId)
                                                throw NullPointerException(
                                                    "Missing required view with ID: " + name
                                                )
                                            }
                                        } else {
                                            val name = view.resources.getResourceName(refId)
                                            throw NullPointerException(
                                                "Missing required view with ID: " + name
                                            )
                                        }
                                    } else {
                                        val name = view.resources.getResourceName(refId)
                                        throw NullPointerException(
                                            "Missing required view with ID: " + name
                                        )
                                    }
                                } else {
                                    val name = view.resources.getResourceName(refId)
                                    throw NullPointerException("Missing required view with ID: " + name)
                                }
                            } else {
                                val name = view.resources.getResourceName(refId)
                                throw NullPointerException("Missing required view with ID: " + name)
                            }
                        } else {
                            val name = view.resources.getResourceName(refId)
                            throw NullPointerException("Missing required view with ID: " + name)
                        }
                    } else {
                        val name = view.resources.getResourceName(refId)
                        throw NullPointerException("Missing required view with ID: " + name)
                    }
                } else {
                    // appbar is missing. It is the first id for every kind that falls back here,
                    // so a fragment whose layout lacks an appbar child, for instance one paired
                    // with an unintended kind, is reported with this message.
                    val name = view.resources.getResourceName(refId)
                    throw NullPointerException("Missing required view with ID: " + name)
                }
            }
        }
    }
}
