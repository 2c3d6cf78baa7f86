/*
 * Turns a fragment, a RecyclerView view holder or an activity into one of thirty view-binding
 * objects, chosen by the integer viewType fixed when the factory is built. invoke casts its
 * argument to the host type the chosen case expects and takes the root view from requireView,
 * itemView or findRootView. Most cases then look up each child by resource id through
 * requireChildView, cast the root to the binding's root class and pass root and children to the
 * binding's constructor. Four cases hand the root to the binding's own bind method instead. The
 * instance holds no mutable state, so one factory always builds the same binding type, and each
 * call reads the host's current views.
 */
package app.ui.search

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.AttachmentFormBinding
import app.binding2.ArticleCardBinding
import app.binding2.BarcodeScannerBinding
import app.binding2.BuyItemBinding
import app.binding2.ButtonRecyclerBinding
import app.binding2.CallOptionsBinding
import app.binding2.CardEditBinding
import app.binding2.ConstraintListBinding2
import app.binding2.ContactFormBinding2
import app.binding2.DialogBinding
import app.binding2.DosageItemBinding
import app.binding2.FaqItemBinding
import app.binding2.FilterSortBinding
import app.binding2.FormScrollBinding
import app.binding2.ImagePairBinding
import app.binding2.ImageRemoveItemBinding
import app.binding2.ItemSeasonalDetailBinding
import app.binding2.MainNavigationBinding
import app.binding2.MapSearchBinding
import app.binding2.NameItemBinding
import app.binding2.NumberPickerDialogBinding
import app.binding2.OnboardingBinding
import app.binding2.OrderItemBinding
import app.binding2.ProductCardBinding
import app.binding2.ProgressBinding
import app.binding2.ReceptionDaysBinding
import app.binding2.RecyclerOnlyBinding
import app.binding2.SearchListBinding2
import app.binding2.SecondaryRecyclerBinding
import app.binding2.SettingsMenuBinding
import com.cyroren.pz.R
import com.cyroren.pz.ui.widget.ErrorTextInputLayout
import com.cyroren.pz.ui.widget.MenuItem
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import kotlin.jvm.internal.Lambda
import by.kirich1409.viewbindingdelegate.internal.findRootView

/**
 * Extends Kotlin's Lambda base with the given arity and implements Function1, so an instance can
 * be passed wherever a one-argument function taking and returning Any? is expected. arity goes
 * only to the base class and invoke never reads it. Apart from viewType there are no fields, so
 * the same instance can be called again for a new host, and each call builds a new binding object.
 */
class ViewBindingFactory(
    arity: Int,
    @JvmField val viewType: Int
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * The argument's expected type depends on viewType: a RecyclerView.ViewHolder, a Fragment
     * whose view already exists, or a ComponentActivity. A host of another type fails with
     * ClassCastException, and a root view of the wrong class fails the same way. A missing child
     * fails in requireChildView with NullPointerException. Nothing here catches these exceptions,
     * so each one reaches the caller. The result is typed Any?, so the caller must cast it to the
     * binding class that matches the viewType it chose.
     */
    override fun invoke(viewHolderOrFragment: Any?): Any? {

        // Every branch follows the same order: cast the host, take its root, look up the children
        // one by one, then cast the root. Lookups stop at the first absent id. Example: viewType 6
        // with a holder whose item view holds answer and question but no arrow fails at the arrow
        // lookup, and question is never searched for.
        return when(viewType) {
            // Cases 0, 1, 10 and 26 leave the child lookups to the binding class's generated bind
            // method, which takes the root view directly.
            0 -> ProductCardBinding.bind((viewHolderOrFragment as RecyclerView.ViewHolder).itemView)
            1 -> NumberPickerDialogBinding.bind((viewHolderOrFragment as Fragment).requireView())
            // The three radio buttons are looked up and passed in the same order, and the root
            // must be a ConstraintLayout.
            2 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val everyDay = requireChildView<RadioButton>(view, R.id.everyDay)
                val period = requireChildView<RadioButton>(view, R.id.period)
                val someDays = requireChildView<RadioButton>(view, R.id.someDays)
                ReceptionDaysBinding(
                    view as ConstraintLayout,
                    everyDay,
                    period,
                    someDays
                )
            }
            // This is the largest case. It makes 62 lookups, keeps 50 views in FormScrollBinding
            // and checks the other 12 for presence only. Adding a field means adding its lookup
            // here and its argument below, at its place in the binding constructor's order.
            3 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val about = requireChildView<TextView>(view, R.id.about)
                val addTime = requireChildView<TextView>(view, R.id.addTime)
                val additionalChevron = requireChildView<ImageView>(view, R.id.additionalChevron)
                val additionalFieldsGroup = requireChildView<ConstraintLayout>(view, R.id.additionalFieldsGroup)
                val additionalInfo = requireChildView<EditText>(view, R.id.additionalInfo)
                requireChildView<TextView>(view, R.id.additionalLabel)
                requireChildView<ConstraintLayout>(view, R.id.additionalLayout)
                val additionalText = requireChildView<TextView>(view, R.id.additionalText)
                val after = requireChildView<AppCompatCheckBox>(view, R.id.after)
                val before = requireChildView<AppCompatCheckBox>(view, R.id.before)
                val chevron = requireChildView<ImageView>(view, R.id.chevron)
                val clear = requireChildView<ImageView>(view, R.id.clear)
                val daysFieldsGroup = requireChildView<ConstraintLayout>(view, R.id.daysFieldsGroup)
                requireChildView<ConstraintLayout>(view, R.id.daysLayout)
                val daysPeriod = requireChildView<EditText>(view, R.id.daysPeriod)
                val doesNotMatter = requireChildView<AppCompatCheckBox>(view, R.id.does_not_matter)
                val dosage = requireChildView<EditText>(view, R.id.dosage)
                val during = requireChildView<AppCompatCheckBox>(view, R.id.during)
                val editName = requireChildView<EditText>(view, R.id.editName)
                val endDate = requireChildView<EditText>(view, R.id.endDate)
                val friday = requireChildView<AppCompatCheckBox>(view, R.id.friday)
                val groupEdit = requireChildView<Group>(view, R.id.groupEdit)
                val groupEveryDay = requireChildView<Group>(view, R.id.groupEveryDay)
                val groupInfo = requireChildView<Group>(view, R.id.groupInfo)
                val imageView = requireChildView<ImageView>(view, R.id.imageView)
                requireChildView<ConstraintLayout>(view, R.id.infoLayout)
                val itemName = requireChildView<TextView>(view, R.id.itemName)
                requireChildView<TextView>(view, R.id.label)
                val labelHoursEvery = requireChildView<TextView>(view, R.id.labelHoursEvery)
                val labelPeriodDays = requireChildView<TextView>(view, R.id.labelPeriodDays)
                requireChildView<TextView>(view, R.id.labelPeriodEvery)
                val labelPeriodHours = requireChildView<TextView>(view, R.id.labelPeriodHours)
                val layoutNumberOfHours = requireChildView<ConstraintLayout>(view, R.id.layoutNumberOfHours)
                val layoutSpecificTime = requireChildView<ConstraintLayout>(view, R.id.layoutSpecificTime)
                val monday = requireChildView<AppCompatCheckBox>(view, R.id.monday)
                val rbNumberOfHours = requireChildView<RadioButton>(view, R.id.rbNumberOfHours)
                val rbSpecificTime = requireChildView<RadioButton>(view, R.id.rbSpecificTime)
                requireChildView<TextView>(view, R.id.receptionDays)
                val receptionDaysSelector = requireChildView<TextView>(view, R.id.receptionDaysSelector)
                requireChildView<TextView>(view, R.id.receptionPeriod)
                val regularIntake = requireChildView<SwitchCompat>(view, R.id.regularIntake)
                val remove = requireChildView<AppCompatButton>(view, R.id.remove)
                val saturday = requireChildView<AppCompatCheckBox>(view, R.id.saturday)
                val scheduleText = requireChildView<TextView>(view, R.id.scheduleText)
                val startDate = requireChildView<EditText>(view, R.id.startDate)
                val startTime = requireChildView<TextView>(view, R.id.startTime)
                val sunday = requireChildView<AppCompatCheckBox>(view, R.id.sunday)
                requireChildView<TextView>(view, R.id.textView20)
                requireChildView<TextView>(view, R.id.textView21)
                val thursday = requireChildView<AppCompatCheckBox>(view, R.id.thursday)
                val timeChevron = requireChildView<ImageView>(view, R.id.timeChevron)
                val timeFieldsGroup = requireChildView<ConstraintLayout>(view, R.id.timeFieldsGroup)
                requireChildView<TextView>(view, R.id.timeLabel)
                requireChildView<ConstraintLayout>(view, R.id.timeLayout)
                val timePeriod = requireChildView<TextView>(view, R.id.timePeriod)
                val timeRadioGroup = requireChildView<RadioGroup>(view, R.id.timeRadioGroup)
                val timeRecyclerView = requireChildView<RecyclerView>(view, R.id.timeRecyclerView)
                val timeText = requireChildView<TextView>(view, R.id.timeText)
                val tuesday = requireChildView<AppCompatCheckBox>(view, R.id.tuesday)
                val wednesday = requireChildView<AppCompatCheckBox>(view, R.id.wednesday)
                val weekDays = requireChildView<LinearLayout>(view, R.id.weekDays)
                FormScrollBinding(
                    view as NestedScrollView,
                    about,
                    addTime,
                    additionalChevron,
                    additionalFieldsGroup,
                    additionalInfo,
                    additionalText,
                    after,
                    before,
                    chevron,
                    clear,
                    daysFieldsGroup,
                    daysPeriod,
                    doesNotMatter,
                    dosage,
                    during,
                    editName,
                    endDate,
                    friday,
                    groupEdit,
                    groupEveryDay,
                    groupInfo,
                    imageView,
                    itemName,
                    labelHoursEvery,
                    labelPeriodDays,
                    labelPeriodHours,
                    layoutNumberOfHours,
                    layoutSpecificTime,
                    monday,
                    rbNumberOfHours,
                    rbSpecificTime,
                    receptionDaysSelector,
                    regularIntake,
                    remove,
                    saturday,
                    scheduleText,
                    startDate,
                    startTime,
                    sunday,
                    thursday,
                    timeChevron,
                    timeFieldsGroup,
                    timePeriod,
                    timeRadioGroup,
                    timeRecyclerView,
                    timeText,
                    tuesday,
                    wednesday,
                    weekDays,
                )
            }
            // View-holder cases read holder.itemView, which a ViewHolder receives when it is
            // constructed. They can therefore run as soon as the holder exists, before any data is
            // bound to it.
            4 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                var itemView = holder.itemView
                val delete = requireChildView<ImageView>(itemView, R.id.delete)
                val dosage = requireChildView<EditText>(itemView, R.id.dosage)
                val time = requireChildView<TextView>(itemView, androidx.media.R.id.time)
                // The item view must be a ConstraintLayout. Its cast is checked only after delete,
                // dosage and time have all been found.
                DosageItemBinding(
                    itemView as ConstraintLayout,
                    delete,
                    dosage,
                    time,
                )
            }
            // Fragment cases call requireView, so they only work while the fragment has a view,
            // after it is created and before it is destroyed. Outside that window requireView
            // throws before any lookup runs.
            5 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val buttonSend = requireChildView<AppCompatButton>(view, R.id.buttonSend)
                val recyclerView = requireChildView<RecyclerView>(view, R.id.recyclerView)
                ButtonRecyclerBinding(
                    view as ConstraintLayout,
                    buttonSend,
                    recyclerView,
                )
            }
            // All three children are kept. The root must be a ConstraintLayout.
            6 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                var itemView = holder.itemView
                val answer = requireChildView<TextView>(itemView, R.id.answer)
                val arrow = requireChildView<ImageView>(itemView, R.id.arrow)
                val question = requireChildView<TextView>(itemView, R.id.question)
                FaqItemBinding(
                    itemView as ConstraintLayout,
                    answer,
                    arrow,
                    question,
                )
            }
            7 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val call = requireChildView<TextView>(view, R.id.call)
                val chat = requireChildView<TextView>(view, R.id.chat)
                val close = requireChildView<ImageView>(view, R.id.close)
                val feedback = requireChildView<TextView>(view, R.id.feedback)
                // The title must be present, or the bind fails, even though CallOptionsBinding
                // receives no title argument.
                requireChildView<TextView>(view, androidx.media.R.id.title)
                // The arguments follow the constructor's order, not the lookup order: feedback is
                // passed before close, although close was looked up first.
                CallOptionsBinding(
                    view as ConstraintLayout,
                    call,
                    chat,
                    feedback,
                    close,
                )
            }
            // This case makes 37 lookups. It passes 26 views on and only checks the other 11, such
            // as app_bar, toolbar, toolbar_title and title, so any of them missing still aborts
            // the bind.
            8 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val agreement = requireChildView<TextView>(view, R.id.agreement)
                requireChildView<ConstraintLayout>(view, R.id.app_bar)
                requireChildView<CardView>(view, R.id.app_version)
                requireChildView<ImageView>(view, R.id.bg_1)
                // seldeNex is passed second to SettingsMenuBinding, right after agreement,
                // although it comes after three presence-only lookups.
                val seldeNex = requireChildView<MenuItem>(view, R.id.seldeNex)
                val bonusRules = requireChildView<TextView>(view, R.id.bonus_rules)
                val bonuses = requireChildView<TextView>(view, R.id.bonuses)
                val contact = requireChildView<MenuItem>(view, R.id.contact)
                val content = requireChildView<ConstraintLayout>(view, R.id.content)
                val cooperation = requireChildView<TextView>(view, R.id.cooperation)
                val currentVersion = requireChildView<TextView>(view, R.id.current_version)
                val faq = requireChildView<TextView>(view, R.id.faq)
                val favoriteItems = requireChildView<MenuItem>(view, R.id.favoriteItems)
                requireChildView<ImageView>(view, R.id.home_title)
                requireChildView<ImageView>(view, androidx.media.R.id.icon)
                val job = requireChildView<TextView>(view, R.id.job)
                requireChildView<LinearLayout>(view, R.id.menu_layout)
                val notice = requireChildView<TextView>(view, R.id.notice)
                val notifications = requireChildView<ImageButton>(view, R.id.notifications)
                val orderedItems = requireChildView<MenuItem>(view, R.id.ordered_items)
                val orders = requireChildView<MenuItem>(view, R.id.orders)
                val profile = requireChildView<MenuItem>(view, R.id.profile)
                val reminder = requireChildView<MenuItem>(view, R.id.reminder)
                val share = requireChildView<MaterialButton>(view, R.id.share)
                requireChildView<TextView>(view, R.id.shareHeader)
                val signIn = requireChildView<Button>(view, R.id.signIn)
                val signInLayout = requireChildView<FrameLayout>(view, R.id.sign_in_layout)
                val socials = requireChildView<CardView>(view, R.id.socials)
                val socialsRecyclerView = requireChildView<RecyclerView>(view, R.id.socialsRecyclerView)
                val stores = requireChildView<MenuItem>(view, R.id.stores)
                requireChildView<TextView>(view, R.id.sub_title)
                requireChildView<TextView>(view, androidx.media.R.id.title)
                requireChildView<Toolbar>(view, R.id.toolbar)
                requireChildView<TextView>(view, R.id.toolbar_title)
                val tvCity = requireChildView<MenuItem>(view, R.id.tvCity)
                val update = requireChildView<CardView>(view, R.id.update)
                val version = requireChildView<TextView>(view, R.id.version)
                // The root must be a ConstraintLayout. As in the other fragment cases, this cast
                // is checked only after every child has been found.
                SettingsMenuBinding(
                    view as ConstraintLayout,
                    agreement,
                    seldeNex,
                    bonusRules,
                    bonuses,
                    contact,
                    content,
                    cooperation,
                    currentVersion,
                    faq,
                    favoriteItems,
                    job,
                    notice,
                    notifications,
                    orderedItems,
                    orders,
                    profile,
                    reminder,
                    share,
                    signIn,
                    signInLayout,
                    socials,
                    socialsRecyclerView,
                    stores,
                    tvCity,
                    update,
                    version,
                )
            }
            // The item view is itself the ImageView. It is passed both as the binding's root and
            // as its single child field, and no child lookup is made.
            9 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                var itemView = holder.itemView
                if (itemView == null) {
                    throw NullPointerException("rootView")
                }
                ImagePairBinding(
                    itemView as ImageView,
                    itemView,
                )
            }
            // CardEditBinding.bind does its own lookups on the item view and throws for missing
            // views the same way.
            10 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                CardEditBinding.bind(holder.itemView)
            }
            // Seven lookups, four kept. appbar, imageView13 and search_layout are only checked for
            // presence.
            11 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                requireChildView<AppBarLayout>(view, R.id.appbar)
                val fab = requireChildView<FloatingActionButton>(view, R.id.fab)
                requireChildView<ImageView>(view, R.id.imageView13)
                val recyclerView = requireChildView<RecyclerView>(view, R.id.recyclerView)
                val scan = requireChildView<AppCompatButton>(view, R.id.scan)
                val search = requireChildView<EditText>(view, R.id.search)
                requireChildView<ConstraintLayout>(view, R.id.search_layout)
                MapSearchBinding(
                    view as ConstraintLayout,
                    fab,
                    recyclerView,
                    scan,
                    search,
                )
            }
            12 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val buttonSend = requireChildView<AppCompatButton>(view, R.id.buttonSend)
                val emailInput = requireChildView<ErrorTextInputLayout>(view, R.id.emailInput)
                // The root is cast to LinearLayout between the lookups. A missing buttonSend or
                // emailInput is reported before a root of the wrong class, while a wrong root is
                // reported before nameInput and the later views are searched for.
                val rootView = view as LinearLayout
                val nameInput = requireChildView<ErrorTextInputLayout>(view, R.id.nameInput)
                val phoneInput = requireChildView<ErrorTextInputLayout>(view, R.id.phoneInput)
                val progress = requireChildView<ProgressBar>(view, R.id.progress)
                val questionInput = requireChildView<ErrorTextInputLayout>(view, R.id.questionInput)
                val tvEmail = requireChildView<EditText>(view, R.id.tvEmail)
                val tvName = requireChildView<EditText>(view, R.id.tvName)
                val tvPhone = requireChildView<EditText>(view, R.id.tvPhone)
                val tvQuestion = requireChildView<EditText>(view, R.id.tvQuestion)
                // All ten children are kept and passed after the root. Each ErrorTextInputLayout
                // and its EditText are separate arguments.
                ContactFormBinding2(
                    rootView,
                    buttonSend,
                    emailInput,
                    nameInput,
                    phoneInput,
                    progress,
                    questionInput,
                    tvEmail,
                    tvName,
                    tvPhone,
                    tvQuestion,
                )
            }
            // Five lookups, but only button and close are kept. image, label and text must still
            // be present.
            13 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val button = requireChildView<AppCompatButton>(view, R.id.button)
                val close = requireChildView<ImageView>(view, R.id.close)
                requireChildView<ImageView>(view, R.id.image)
                requireChildView<TextView>(view, R.id.label)
                requireChildView<TextView>(view, androidx.media.R.id.text)
                DialogBinding(
                    view as ConstraintLayout,
                    button,
                    close,
                )
            }
            // This is the only case that takes an activity. Its root comes from findRootView
            // rather than from a fragment or holder, and the lookups then run on that root as in
            // the other cases.
            14 -> (viewHolderOrFragment as ComponentActivity).let { activity ->
                var rootView = findRootView(activity)
                val bottomNavigation = requireChildView<BottomNavigationView>(rootView, R.id.bottom_navigation)
                // The cast to ConstraintLayout falls after the bottom_navigation lookup, so a
                // missing bottom navigation is reported before a root of the wrong class.
                val layout = rootView as ConstraintLayout
                // contentFrame and title are only checked. The resulting binding has no field for
                // either of them.
                requireChildView<FrameLayout>(rootView, R.id.contentFrame)
                requireChildView<TextView>(rootView, androidx.media.R.id.title)
                val vpnCard = requireChildView<CardView>(rootView, R.id.vpn_card)
                val vpnCardClose = requireChildView<ImageView>(rootView, R.id.vpn_card_close)
                MainNavigationBinding(
                    layout,
                    bottomNavigation,
                    vpnCard,
                    vpnCardClose,
                )
            }
            // imageView4 must be present but is not kept. The other four children go to
            // ProgressBinding in lookup order.
            15 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val buttonAdd = requireChildView<AppCompatButton>(view, R.id.button_add)
                val buttonReset = requireChildView<AppCompatButton>(view, R.id.button_reset)
                val cardNumber = requireChildView<TextView>(view, R.id.card_number)
                requireChildView<ImageView>(view, R.id.imageView4)
                val progressBar = requireChildView<ProgressBar>(view, R.id.progress_bar)
                ProgressBinding(
                    view as ConstraintLayout,
                    buttonAdd,
                    buttonReset,
                    cardNumber,
                    progressBar,
                )
            }
            // The progress bar must exist, but only the barcode view is kept. The root must be a
            // LinearLayout.
            16 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                requireChildView<ProgressBar>(view, R.id.progressBar)
                val zxingBarcodeScanner = requireChildView<DecoratedBarcodeView>(view, R.id.zxing_barcode_scanner)
                BarcodeScannerBinding(
                    view as LinearLayout,
                    zxingBarcodeScanner,
                )
            }
            // Eight lookups, seven kept; label is presence-only. The root must be a
            // NestedScrollView, as in case 3.
            17 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val attachFile = requireChildView<TextView>(view, R.id.attach_file)
                val comment = requireChildView<EditText>(view, R.id.comment)
                val confirm = requireChildView<AppCompatButton>(view, R.id.confirm)
                requireChildView<TextView>(view, R.id.label)
                val message = requireChildView<TextView>(view, R.id.message)
                val progress = requireChildView<ProgressBar>(view, R.id.progress)
                val recyclerView = requireChildView<RecyclerView>(view, R.id.recyclerView)
                val spinner = requireChildView<Spinner>(view, R.id.spinner)
                AttachmentFormBinding(
                    view as NestedScrollView,
                    attachFile,
                    comment,
                    confirm,
                    message,
                    progress,
                    recyclerView,
                    spinner,
                )
            }
            // The root must be a FrameLayout that contains both image and remove.
            18 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                var itemView = holder.itemView
                val image = requireChildView<ImageView>(itemView, R.id.image)
                val remove = requireChildView<ImageView>(itemView, R.id.remove)
                ImageRemoveItemBinding(
                    itemView as FrameLayout,
                    image,
                    remove,
                )
            }
            // textView2 and textView3 are only checked. The root and the other five children go to
            // OnboardingBinding.
            19 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val bonusProgram = requireChildView<TextView>(view, R.id.bonus_program)
                val haveCard = requireChildView<MaterialButton>(view, R.id.have_card)
                val newCard = requireChildView<AppCompatButton>(view, R.id.new_card)
                val progress = requireChildView<ProgressBar>(view, R.id.progress)
                val skip = requireChildView<AppCompatButton>(view, R.id.skip)
                requireChildView<TextView>(view, R.id.textView2)
                requireChildView<TextView>(view, R.id.textView3)
                OnboardingBinding(
                    view as ConstraintLayout,
                    bonusProgram,
                    haveCard,
                    newCard,
                    progress,
                    skip,
                )
            }
            // The fragment's view is itself the RecyclerView and is passed as both the root and
            // the list field. No child is looked up, so the bind can fail only in requireView or
            // in the RecyclerView cast.
            20 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                SecondaryRecyclerBinding(
                    view as RecyclerView,
                    view,
                )
            }
            21 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                var itemView = holder.itemView
                val erid = requireChildView<TextView>(itemView, R.id.erid)
                val image = requireChildView<ImageView>(itemView, R.id.image)
                val name = requireChildView<TextView>(itemView, R.id.name)
                // OrderItemBinding takes image first and the CardView root last, unlike the other
                // constructors in this class, which take the root first. erid is also passed after
                // image, although it was looked up before it.
                OrderItemBinding(
                    image,
                    erid,
                    name,
                    itemView as CardView,
                )
            }
            // The root is cast to CoordinatorLayout right after the appbar check. A root of
            // another class is therefore reported before favorite, mic and the rest are searched
            // for.
            22 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                requireChildView<AppBarLayout>(view, R.id.appbar)
                val rootView = view as CoordinatorLayout
                val favorite = requireChildView<ImageView>(view, R.id.favorite)
                requireChildView<ImageView>(view, R.id.imageView13)
                val mic = requireChildView<ImageView>(view, R.id.mic)
                val recyclerView = requireChildView<RecyclerView>(view, R.id.recyclerView)
                val scan = requireChildView<AppCompatButton>(view, R.id.scan)
                requireChildView<ConstraintLayout>(view, R.id.search_layout)
                val searchView = requireChildView<EditText>(view, R.id.searchView)
                SearchListBinding2(
                    rootView,
                    favorite,
                    mic,
                    recyclerView,
                    scan,
                    searchView,
                )
            }
            // Both children are kept. The root must be a LinearLayout.
            23 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                var itemView = holder.itemView
                val image = requireChildView<ImageView>(itemView, R.id.image)
                val name = requireChildView<TextView>(itemView, R.id.name)
                NameItemBinding(
                    itemView as LinearLayout,
                    image,
                    name,
                )
            }
            // Only recyclerView is looked up. The root must be a ConstraintLayout.
            24 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                val recyclerView = requireChildView<RecyclerView>(view, R.id.recyclerView)
                ConstraintListBinding2(
                    view as ConstraintLayout,
                    recyclerView,
                )
            }
            // All six children are kept and passed in lookup order. The root must be a CardView.
            25 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                var itemView = holder.itemView
                val button = requireChildView<AppCompatButton>(itemView, R.id.button)
                val creationDate = requireChildView<TextView>(itemView, R.id.creation_date)
                val descrLayout = requireChildView<FrameLayout>(itemView, R.id.descr_layout)
                val description = requireChildView<TextView>(itemView, R.id.description)
                val imageView = requireChildView<ImageView>(itemView, R.id.imageView)
                val title = requireChildView<TextView>(itemView, androidx.media.R.id.title)
                ArticleCardBinding(
                    itemView as CardView,
                    button,
                    creationDate,
                    descrLayout,
                    description,
                    imageView,
                    title,
                )
            }
            // Like case 10, this item case passes the item view straight to the binding's bind
            // method.
            26 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                FilterSortBinding.bind(holder.itemView)
            }
            // This case has the same shape as case 20, but builds a RecyclerOnlyBinding: the
            // fragment's root view is the list itself.
            27 -> (viewHolderOrFragment as Fragment).requireView().let { view ->
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                RecyclerOnlyBinding(
                    view as RecyclerView,
                    view,
                )
            }
            28 -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                var itemView = holder.itemView
                val description = requireChildView<TextView>(itemView, R.id.description)
                val erid = requireChildView<TextView>(itemView, R.id.erid)
                val image = requireChildView<ImageView>(itemView, R.id.image)
                val name = requireChildView<TextView>(itemView, R.id.name)
                // name is passed before image although image is looked up first; the constructor's
                // order decides.
                ItemSeasonalDetailBinding(
                    itemView as ConstraintLayout,
                    description,
                    erid,
                    name,
                    image,
                )
            }
            else -> (viewHolderOrFragment as RecyclerView.ViewHolder).let {holder ->
                var itemView = holder.itemView
                // The last branch takes every viewType outside 0 to 28, so an unknown value is not
                // rejected up front. It casts the host to a view holder and tries to build a
                // BuyItemBinding. Example: viewType 99 with a Fragment fails with
                // ClassCastException, and viewType 99 with a holder whose item view lacks buy
                // fails in the first lookup.
                val buy = requireChildView<AppCompatButton>(itemView, R.id.buy)
                val layout = requireChildView<ConstraintLayout>(itemView, R.id.layout)
                val text = requireChildView<TextView>(itemView, androidx.media.R.id.text)
                BuyItemBinding(
                    itemView as CardView,
                    buy,
                    layout,
                    text,
                )
            }
        }
    }

    // Finds a required child view, failing with the resource name when it is absent.
    private fun <T : View> requireChildView(rootView: View, id: Int): T =
        ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
