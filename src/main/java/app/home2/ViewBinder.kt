/*
 * Builds a view binding object for either a RecyclerView view holder or a Fragment, choosing the
 * layout by the integer bindingType given at construction. invoke casts its single argument to the
 * kind the chosen branch expects and takes that target's root view: itemView for a holder, or
 * requireView() for a fragment. Some branches hand the root to a binding's bind method. The others
 * look up each required child by id and pass the found views to the binding's constructor. Every
 * manual lookup falls back to missingId, which throws a NullPointerException naming the resource,
 * so a layout without an expected view fails when the binding is built rather than on later use.
 * bindingType is the only state; values 0 to 28 each have a branch, and every other value falls to
 * the last branch.
 */
package app.home2

import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.cyroren.pz.R
import com.cyroren.pz.ui.stories.StoriesView
import com.cyroren.pz.ui.widget.ErrorTextInputLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.internal.Lambda
import app.binding2.CardItemBinding
import app.binding2.ItemBannerBinding
import binding2.ItemActionBinding
import app.binding2.ItemMainGroupBinding
import app.binding2.ProductDetailBinding
import app.binding2.ProductCardBinding
import binding2.CardWithImageBinding
import app.binding2.ItemSpecialBinding
import app.binding2.StoriesLayoutBinding
import app.binding2.CheckedTextPairBinding
import binding2.LabelRecyclerBinding
import app.binding2.RecyclerPairBinding3
import app.binding2.EventCardBinding
import app.binding2.FilterScreenBinding
import binding2.EmailConfirmBinding
import app.binding2.TextPairBinding
import app.binding2.RecyclerTwinBinding
import binding2.PaymentTypesContinuation
import binding2.RadioSelectBinding
import binding2.ShareDescriptionBinding
import app.binding2.FragmentSearchBinding
import app.binding2.RecyclerPairBinding2
import binding2.CardNumberBinding
import app.binding2.RecyclerPairBinding
import binding2.CommentReasonBinding
import app.binding2.RecyclerListBinding
import binding2.HomeScreenBinding
import app.binding2.ItemNewsBinding
import binding2.ListItemBinding

/**
 * Binds a view holder's item view or a fragment's root view to its view binding;
 * [bindingType] selects which binding is created.
 */
class ViewBinder(arity: Int, val bindingType: Int) : Lambda<Any>(arity), (Any?) -> Any {

    /**
     * Returns the binding for target, with the branch chosen only by bindingType. The caller must
     * pass a RecyclerView.ViewHolder for holder branches and a Fragment for fragment branches;
     * otherwise the first cast throws ClassCastException, and a null target makes that cast throw
     * as well. The result is typed Any, so callers must cast it to the binding class that matches
     * the bindingType they built this with.
     */
    override fun invoke(target: Any?): Any {
        // Each branch's last expression is the value returned. All lookups in a branch run before
        // its constructor call, so no partly built binding is ever returned.
        return when (bindingType) {
            0 -> {
                // Holder branches work on itemView, the root of the inflated item layout, and look
                // up children beneath it.
                val holder = target as RecyclerView.ViewHolder
                // Type 0 delegates to CardItemBinding.bind, which does its own child lookups for
                // this layout.
                CardItemBinding.bind(holder.itemView)
            }
            1 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                // findChildViewById returns null when no descendant has the id. missingId never
                // returns, so after each elvis the val is non-null and typed as the requested view
                // class.
                val bannerImage = ViewBindings.findChildViewById<ImageView>(view, R.id.banner_image)
                    ?: missingId(view, R.id.banner_image)
                val erid = ViewBindings.findChildViewById<TextView>(view, R.id.erid)
                    ?: missingId(view, R.id.erid)
                // ItemBannerBinding takes the root last, while ItemActionBinding below takes it
                // first. Arguments must follow each binding's own parameter order, not the order
                // of the lookups.
                ItemBannerBinding(bannerImage, erid, view as ConstraintLayout)
            }
            2 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                val action = ViewBindings.findChildViewById<TextView>(view, R.id.action)
                    ?: missingId(view, R.id.action)
                val layout = view as ConstraintLayout
                // title here, and icon and text in later branches, are looked up with ids from
                // androidx.media.R rather than the app's R class.
                val title = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                    ?: missingId(view, androidx.media.R.id.title)
                // action and title are both TextView, so swapping them here would still compile
                // but would wire each field to the other's view.
                ItemActionBinding(layout, action, title)
            }
            3 -> {
                val fragment = target as Fragment
                // requireView throws IllegalStateException when the fragment has no view. Fragment
                // branches must therefore run only while the fragment's view exists, after
                // onCreateView has returned and before the view is destroyed.
                val view = fragment.requireView()
                // The appbar lookup keeps no result. It only requires that the layout contains the
                // view and throws through missingId if it doesn't. home_title, imageView13 and
                // search_layout below work the same way.
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.appbar)
                    ?: missingId(view, R.id.appbar)
                val bonuses = ViewBindings.findChildViewById<TextView>(view, R.id.bonuses)
                    ?: missingId(view, R.id.bonuses)
                val button = ViewBindings.findChildViewById<TextView>(view, R.id.button)
                    ?: missingId(view, R.id.button)
                val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
                    ?: missingId(view, R.id.close)
                val favorite = ViewBindings.findChildViewById<ImageView>(view, R.id.favorite)
                    ?: missingId(view, R.id.favorite)
                ViewBindings.findChildViewById<ImageView>(view, R.id.home_title)
                    ?: missingId(view, R.id.home_title)
                val icon = ViewBindings.findChildViewById<ImageView>(view, androidx.media.R.id.icon)
                    ?: missingId(view, androidx.media.R.id.icon)
                ViewBindings.findChildViewById<ImageView>(view, R.id.imageView13)
                    ?: missingId(view, R.id.imageView13)
                // message is a ConstraintLayout in this layout, whereas type 16 finds an EditText
                // under the same id. The generic type must match the actual view class in each
                // layout.
                val message = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.message)
                    ?: missingId(view, R.id.message)
                val mic = ViewBindings.findChildViewById<ImageView>(view, R.id.mic)
                    ?: missingId(view, R.id.mic)
                val notifications = ViewBindings.findChildViewById<ImageButton>(view, R.id.notifications)
                    ?: missingId(view, R.id.notifications)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    ?: missingId(view, R.id.recyclerView)
                val scan = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.scan)
                    ?: missingId(view, R.id.scan)
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.search_layout)
                    ?: missingId(view, R.id.search_layout)
                val searchView = ViewBindings.findChildViewById<EditText>(view, R.id.searchView)
                    ?: missingId(view, R.id.searchView)
                val text = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.text)
                    ?: missingId(view, androidx.media.R.id.text)
                val title = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                    ?: missingId(view, androidx.media.R.id.title)
                // Thirteen children plus the root are passed in the constructor's order. Lookups
                // run in the order written, so when several ids are absent, the exception names
                // the first one in that order.
                HomeScreenBinding(
                    view as ConstraintLayout,
                    bonuses, button, close, favorite, icon,
                    message, mic, notifications, recyclerView, scan,
                    searchView, text, title
                )
            }
            4 -> {
                val holder = target as RecyclerView.ViewHolder
                // Type 4 delegates all lookups to ProductCardBinding.bind.
                ProductCardBinding.bind(holder.itemView)
            }
            5 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: missingId(view, R.id.image)
                val text = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.text)
                    ?: missingId(view, androidx.media.R.id.text)
                // The item root must be a ConstraintLayout; ItemMainGroupBinding receives it as
                // its last argument.
                ItemMainGroupBinding(image, text, view as ConstraintLayout)
            }
            6 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                // The root cast runs before any lookup here, so a layout whose root isn't a
                // CardView fails with ClassCastException before any id is checked.
                val card = view as CardView
                // content is only checked for presence; the binding holds no reference to it.
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content)
                    ?: missingId(view, R.id.content)
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: missingId(view, R.id.image)
                val title = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                    ?: missingId(view, androidx.media.R.id.title)
                // The same CardView is passed twice, as the root and as a second card field, so
                // both fields refer to one object.
                ItemNewsBinding(card, card, image, title)
            }
            7 -> {
                val holder = target as RecyclerView.ViewHolder
                // Type 7 delegates to ProductDetailBinding.bind.
                ProductDetailBinding.bind(holder.itemView)
            }
            8 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                val erid = ViewBindings.findChildViewById<TextView>(view, R.id.erid)
                    ?: missingId(view, R.id.erid)
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: missingId(view, R.id.image)
                val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                    ?: missingId(view, R.id.name)
                // The lookup order is erid, image, name, but the constructor takes image before
                // erid and puts the CardView root last.
                CardWithImageBinding(image, erid, name, view as CardView)
            }
            9 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                val card = view as CardView
                // As in type 6, content must exist but isn't kept, and the root is cast to
                // CardView before any lookup.
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content)
                    ?: missingId(view, R.id.content)
                val erid = ViewBindings.findChildViewById<TextView>(view, R.id.erid)
                    ?: missingId(view, R.id.erid)
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: missingId(view, R.id.image)
                val date = ViewBindings.findChildViewById<TextView>(view, R.id.text_date)
                    ?: missingId(view, R.id.text_date)
                val title = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                    ?: missingId(view, androidx.media.R.id.title)
                // ItemSpecialBinding receives the date from text_date as its third argument and
                // the card root last.
                ItemSpecialBinding(image, erid, date, title, card)
            }
            10 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                // storiesView must be an app StoriesView. The root is then cast to LinearLayout,
                // so both the child's class and the root's class must match the layout.
                val storiesView = ViewBindings.findChildViewById<StoriesView>(view, R.id.storiesView)
                    ?: missingId(view, R.id.storiesView)
                StoriesLayoutBinding(view as LinearLayout, storiesView)
            }
            11 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                // A null itemView raises a NullPointerException with the message rootView before
                // the cast is attempted.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The whole item layout is a single CheckedTextView with no children to find. It
                // is passed as both the root and the checked view.
                val checked = view as CheckedTextView
                CheckedTextPairBinding(checked, checked)
            }
            12 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
                    ?: missingId(view, R.id.label)
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                    ?: missingId(view, R.id.recycler_view)
                // The root must be a LinearLayout holding a label TextView and a nested
                // RecyclerView with id recycler_view, which is distinct from the recyclerView id
                // used elsewhere.
                LabelRecyclerBinding(view as LinearLayout, label, recycler)
            }
            13 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The fragment's root is itself the RecyclerView, passed as both root and list.
                // Types 18, 24 and 26 follow the same pattern and differ only in the binding class
                // they build.
                val recyclerView = view as RecyclerView
                RecyclerPairBinding(recyclerView, recyclerView)
            }
            14 -> {
                val holder = target as RecyclerView.ViewHolder
                // Type 14 delegates to EventCardBinding.bind on the holder's item view.
                EventCardBinding.bind(holder.itemView)
            }
            15 -> {
                val fragment = target as Fragment
                // Types 15 and 23 both return FilterScreenBinding.bind on the fragment's view, so
                // either value yields the same binding.
                FilterScreenBinding.bind(fragment.requireView())
            }
            16 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                val confirm = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.confirm)
                    ?: missingId(view, R.id.confirm)
                val email = ViewBindings.findChildViewById<EditText>(view, R.id.email)
                    ?: missingId(view, R.id.email)
                val message = ViewBindings.findChildViewById<EditText>(view, R.id.message)
                    ?: missingId(view, R.id.message)
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                    ?: missingId(view, R.id.progress)
                // The root cast comes after all four lookups, so a root of the wrong type surfaces
                // only once every child id has been found.
                val root = view as LinearLayout
                EmailConfirmBinding(root, confirm, email, message, progress)
            }
            17 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The item root is a lone MaterialTextView, passed twice just as in type 11.
                val textView = view as MaterialTextView
                TextPairBinding(textView, textView)
            }
            18 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val recyclerView = view as RecyclerView
                // Same single-RecyclerView root as type 13, producing RecyclerPairBinding2.
                RecyclerPairBinding2(recyclerView, recyclerView)
            }
            19 -> {
                val holder = target as RecyclerView.ViewHolder
                val view = holder.itemView
                val body = ViewBindings.findChildViewById<TextView>(view, R.id.body)
                    ?: missingId(view, R.id.body)
                val date = ViewBindings.findChildViewById<TextView>(view, R.id.date)
                    ?: missingId(view, R.id.date)
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                    ?: missingId(view, R.id.image)
                val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout)
                    ?: missingId(view, R.id.layout)
                val title = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                    ?: missingId(view, androidx.media.R.id.title)
                // The root must be a CardView. layout is a ConstraintLayout found beneath it by
                // id, not the root itself.
                PaymentTypesContinuation(view as CardView, body, date, image, layout, title)
            }
            20 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                // Of six lookups here, only radio_group and select are kept. all_read, close,
                // delete_all and label are only required to exist.
                ViewBindings.findChildViewById<RadioButton>(view, R.id.all_read)
                    ?: missingId(view, R.id.all_read)
                ViewBindings.findChildViewById<ImageView>(view, R.id.close)
                    ?: missingId(view, R.id.close)
                ViewBindings.findChildViewById<RadioButton>(view, R.id.delete_all)
                    ?: missingId(view, R.id.delete_all)
                ViewBindings.findChildViewById<TextView>(view, R.id.label)
                    ?: missingId(view, R.id.label)
                val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radio_group)
                    ?: missingId(view, R.id.radio_group)
                val selectButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.select)
                    ?: missingId(view, R.id.select)
                RadioSelectBinding(view as ConstraintLayout, radioGroup, selectButton)
            }
            21 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                // The text view is found under id descr and passed as the binding's second
                // argument; the root must be a NestedScrollView.
                val body = ViewBindings.findChildViewById<TextView>(view, R.id.descr)
                    ?: missingId(view, R.id.descr)
                ViewBindings.findChildViewById<ImageView>(view, R.id.imageView11)
                    ?: missingId(view, R.id.imageView11)
                val shareButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.share_button)
                    ?: missingId(view, R.id.share_button)
                val title = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                    ?: missingId(view, androidx.media.R.id.title)
                ShareDescriptionBinding(view as NestedScrollView, body, shareButton, title)
            }
            22 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                val clear = ViewBindings.findChildViewById<ImageView>(view, R.id.clear)
                    ?: missingId(view, R.id.clear)
                // consumerContainer must exist as a FragmentContainerView, but the binding holds
                // no reference to it.
                ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.consumerContainer)
                    ?: missingId(view, R.id.consumerContainer)
                val mic = ViewBindings.findChildViewById<ImageView>(view, R.id.mic)
                    ?: missingId(view, R.id.mic)
                val progressOverlay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.progressOverlay)
                    ?: missingId(view, R.id.progressOverlay)
                // The EditText comes from id searchView, the same id type 3 resolves to an
                // EditText in its own layout.
                val searchEditText = ViewBindings.findChildViewById<EditText>(view, R.id.searchView)
                    ?: missingId(view, R.id.searchView)
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                    ?: missingId(view, R.id.tabLayout)
                FragmentSearchBinding(view as ConstraintLayout, clear, mic, progressOverlay, searchEditText, tabLayout)
            }
            23 -> {
                val fragment = target as Fragment
                FilterScreenBinding.bind(fragment.requireView())
            }
            24 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val recyclerView = view as RecyclerView
                // Type 24 produces RecyclerPairBinding3 from a root that is itself a RecyclerView.
                RecyclerPairBinding3(recyclerView, recyclerView)
            }
            25 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                val cardNumberEditText = ViewBindings.findChildViewById<EditText>(view, R.id.card_number)
                    ?: missingId(view, R.id.card_number)
                // card_number_input must be the app's ErrorTextInputLayout; a plain view with that
                // id fails the generic cast.
                val cardNumberInput = ViewBindings.findChildViewById<ErrorTextInputLayout>(view, R.id.card_number_input)
                    ?: missingId(view, R.id.card_number_input)
                val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.confirm)
                    ?: missingId(view, R.id.confirm)
                // label1 and label2 are only checked for presence and aren't passed to
                // CardNumberBinding.
                ViewBindings.findChildViewById<TextView>(view, R.id.label1)
                    ?: missingId(view, R.id.label1)
                ViewBindings.findChildViewById<TextView>(view, R.id.label2)
                    ?: missingId(view, R.id.label2)
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                    ?: missingId(view, R.id.progress)
                // scan is a TextView here, whereas type 3 finds an AppCompatButton under the same
                // id, so each layout's class must match its branch.
                val scan = ViewBindings.findChildViewById<TextView>(view, R.id.scan)
                    ?: missingId(view, R.id.scan)
                CardNumberBinding(view as ConstraintLayout, cardNumberEditText, cardNumberInput, confirmButton, progressBar, scan)
            }
            26 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val recyclerView = view as RecyclerView
                // Type 26 produces RecyclerTwinBinding from a root that is itself a RecyclerView.
                RecyclerTwinBinding(recyclerView, recyclerView)
            }
            27 -> {
                val fragment = target as Fragment
                val view = fragment.requireView()
                // The button handed to the binding is the one with id cancel. It is passed fourth
                // to CommentReasonBinding, after the comment field, the progress bar and the
                // reason label.
                val sendButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.cancel)
                    ?: missingId(view, R.id.cancel)
                val edit = ViewBindings.findChildViewById<EditText>(view, R.id.comment)
                    ?: missingId(view, R.id.comment)
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                    ?: missingId(view, R.id.progress)
                val reasonText = ViewBindings.findChildViewById<TextView>(view, R.id.reason_label)
                    ?: missingId(view, R.id.reason_label)
                // CommentReasonBinding takes the ConstraintLayout root as its last argument.
                CommentReasonBinding(edit, progressBar, reasonText, sendButton, view as ConstraintLayout)
            }
            28 -> {
                val holder = target as RecyclerView.ViewHolder
                // Type 28 delegates to ListItemBinding.bind on the holder's item view.
                ListItemBinding.bind(holder.itemView)
            }
            else -> {
                // Any bindingType outside 0 to 28, negative values included, lands here. It
                // expects a Fragment whose root is a ConstraintLayout containing a recyclerView.
                val fragment = target as Fragment
                val view = fragment.requireView()
                val root = view as ConstraintLayout
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    ?: missingId(view, R.id.recyclerView)
                RecyclerListBinding(root, recyclerView)
            }
        }
    }
}

/**
 * Declared as returning Nothing, so it can sit on the right of ?: and narrow each lookup result to
 * non-null. getResourceName turns the id into a full resource name; if the id isn't a known
 * resource, Resources.NotFoundException is thrown from this line instead of the
 * NullPointerException below.
 */
private fun missingId(view: View, id: Int): Nothing {
    val resourceName = view.resources.getResourceName(id)
    // A missing banner_image, for example, produces a message that ends in the full name of the
    // form package:id/banner_image, which identifies the absent view in the layout.
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
