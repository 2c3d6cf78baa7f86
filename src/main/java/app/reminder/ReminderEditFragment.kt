/*
 * Edits one reminder taken from the fragment arguments. onViewCreated fills the form from it and
 * starts every click, checkbox and text collector in the view's lifecycle scope.
 * onMenuItemSelected validates the form, and buildReminder then turns the widget state back into
 * an ItemReminder for the view model to save. Dates travel as labels with a "c: " or "по: " prefix
 * and times as HH:mm text, so buildReminder strips those prefixes and converts them back to
 * seconds. Several view pairs act as a collapsed summary and an open editor, and an icon click
 * swaps them; save and delete results come back through the view model's flows.
 */
package app.reminder

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui4.UiElement
import app.section.SectionUtils
import app.ui.shell.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import coil.imageLoader
import coil.load

import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import app.binding2.FormScrollBinding
import app.cart2.ScreenFactory
import app.ui.search.ViewBindingFactory
import unnamed.SuspendWorker
import com.cyroren.pz.valueobject.ItemReminder
import com.cyroren.pz.valueobject.ReminderDays
import com.cyroren.pz.valueobject.ReminderPeriod
import com.cyroren.pz.valueobject.ReminderTimes
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.ui.clicks
import app.ui.checkedChanges
import app.ui.textChanges

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Also a MenuProvider, so the save action sits in the activity's menu; onViewCreated registers the
 * provider against the view lifecycle at RESUMED.
 */
class ReminderEditFragment : BaseFragment(), MenuProvider {

    /**
     * The binding is built by ViewBindingFactory(1, 3) and cast to the binding type; binding below
     * is only a shorter alias for it.
     */
    val viewBinding: FormScrollBinding by viewBinding(ViewBindingFactory(1, 3) as (ReminderEditFragment) -> FormScrollBinding)
    private val binding get() = viewBinding
    /**
     * Created on first use and always read through .value, so the list, the validation and
     * buildReminder all see the same adapter instance.
     */
    private val timesAdapter = lazy { ReminderTimesAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_reminder_edit

    /**
     * Display format for the start and end labels; the parsers in the pickers and in buildReminder
     * use the same "d MMM yyyy" pattern, so a change here must be made there too.
     */
    private val dateFormat = SimpleDateFormat("d MMM yyyy", MonthDateFormatSymbols())

    /**
     * Throws if the argument is missing, so the fragment has to be created through newInstance or
     * otherwise receive "arg_reminder".
     */
    private val reminderLazy = lazy {
        requireArguments().getParcelable<ItemReminder>("arg_reminder")!!
    }
    val reminder: ItemReminder get() = reminderLazy.value

    /**
     * viewModelFactory is lateinit and is read only when the view model is first created, so it
     * must be assigned before viewModelLazy.value is first touched.
     */
    val viewModelLazy = viewModels<ReminderViewModel> { viewModelFactory }
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_edit_reminder, menu)
    }

    /**
     * Handles only the save action. It first commits an open name input, then checks the name, the
     * schedule rules and the date order in that order, and shows one dialog for the first failure;
     * only a fully valid form reaches saveItemReminder. Every save outcome returns true, which
     * marks the item as handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_save) {
            // Modes 0 and 1 report different analytics events; any other mode, or a missing one,
            // reports nothing.
            when (arguments?.getInt("arg_mode")) {
                0 -> AnUtils.trackEvent(UiElement.uiItem085)
                1 -> AnUtils.trackEvent(UiElement.uiItem086)
            }

            // apply the typed name if the name input is still open
            binding.run {
                // Validation reads hintText, not minInput, so without this step a name that was
                // typed but not confirmed with the tick would count as empty.
                if (groupA.isVisible) {
                    groupA.isVisible = false
                    groupC.isVisible = true
                    hintText.text = minInput.text.toString()
                }
            }

            // validation
            if (binding.hintText.text.toString().isEmpty()) {
                // The OK button reopens the name input and focuses it so the missing name can be
                // typed at once.
                MaterialAlertDialogBuilder(requireContext(), R.style.DialogTheme)
                    .setMessage("Для продолжения необходимо заполнить имя напоминания")
                    .setPositiveButton(R.string.button_ok) { _, _ ->
                        binding.groupA.isVisible = true
                        binding.groupC.isVisible = false
                        binding.minInput.requestFocus()
                    }
                    .create()
                    .show()
                return true
            }
            // The first matching branch wins, so at most one message is shown, and an empty string
            // means the form is valid. Example: with the some-day label, no weekday checked and an
            // empty dosage, only the weekday message appears.
            val validateMsg = when {
                binding.radioLabel.text.toString() == getString(R.string.text_some_day) &&
                        !ReminderDays(
                            binding.defaultCheck.isChecked,
                            binding.syncCheck.isChecked,
                            binding.autoCheck.isChecked,
                            binding.lockedCheck.isChecked,
                            binding.rangeCheck.isChecked,
                            binding.archiveCheck.isChecked,
                            binding.pinnedCheck.isChecked
                        ).hasSomeDay() -> "Выберите хотя бы один день недели или смените тип приема"
                // A missing or non-numeric interval falls back to 0 through toIntOrNull, so it
                // fails this check instead of throwing; this is what lets buildReminder call
                // toInt() on the same text for this schedule.
                binding.radioLabel.text.toString() == getString(R.string.text_interval_in_days) &&
                        (binding.descriptionInput.text.toString().toIntOrNull() ?: 0) <= 0 -> "Интервал не может быть меньше 1 дня"
                // radioSecond means a list of separate times, each needing its own dosage;
                // radioFirst means one repeating period with a single dosage in valueInput.
                binding.radioSecond.isChecked && timesAdapter.value.currentTimes().isEmpty() ->
                    "Добавьте хотя бы один прием"
                binding.radioSecond.isChecked && timesAdapter.value.currentTimes().any { it.dosage.isEmpty() } ->
                    "У одного из приемов не указана дозировка"
                binding.radioFirst.isChecked && binding.valueInput.text.isEmpty() -> "Укажите дозировку"
                else -> ""
            }
            if (validateMsg.isEmpty()) {
                // valid
                val currentReminder = buildReminder()

                val endDate = currentReminder.endDate
                // Both values are in seconds; an open-ended reminder (endDate null) skips this
                // check.
                if (endDate != null && currentReminder.startDate > endDate) {
                    MaterialAlertDialogBuilder(requireContext(), R.style.DialogTheme)
                        .setMessage("Дата начала приема не может быть больше, чем дата окончания приема")
                        .setPositiveButton(R.string.button_ok, null)
                        .create()
                        .show()
                    return true
                }

                // The result arrives later on the view model's flows, which onViewCreated
                // collects, not as a return value.
                viewModelLazy.value.saveItemReminder(currentReminder)
            } else {
                // invalid
                MaterialAlertDialogBuilder(requireContext(), R.style.DialogTheme)
                    .setMessage(validateMsg)
                    .setPositiveButton(R.string.button_ok, null)
                    .create()
                    .show()
            }
            return true
        }
        // Other items fall through so that the activity or other providers can handle them.
        return false
    }

    /**
     * Puts the back arrow back when the screen is left; onResume swaps it for a close icon while
     * this editor is showing.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
    }

    override fun onResume() {
        super.onResume()
        // Only mode 1 logs the screen event; mode 0 logs nothing here.
        if (arguments?.getInt("arg_mode") == 1) {
            AnUtils.logFirebaseEvent("экран_РедактироватьЛекарство")
        }

        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle at RESUMED, so the save menu is added on resume and taken
        // away when the view pauses or is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Replaces the default back handling with a plain pop of the parent back stack for as long
        // as the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        // With an id of -1 the delete button stays hidden; any other id shows it.
        binding.confirmButton.isVisible = reminder.id != -1L

        binding.run {
            val leftIcon = leftIcon
            val rightIcon = rightIcon
            val minInput = minInput
            // The confirm icon commits the typed name to the label and clears the input.
            rightIcon.clicks()
                .onEach {
                    // groupA holds the name input and groupC the shown name, and exactly one of
                    // them is visible. Clearing minInput afterwards also hides rightIcon again
                    // through the textChanges collector below.
                    binding.run {
                        groupA.isVisible = false
                        groupC.isVisible = true
                        hintText.text = minInput.text?.toString()
                        minInput.text?.clear()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            // "О товаре" opens the item (ReminderFormActions step 0); without an item it reopens the name input.
            binding.title.clicks().onEach {
                // With an item id the item's info screen opens; without one, the same title
                // reopens the name input instead, which matches the title text chosen below.
                val itemId = reminder.itemId
                if (itemId != null) navigate(ScreenFactory.newInfoFragment(itemId.toLong(), reminder.name, true))
                else binding.run {
                    groupA.isVisible = true
                    groupC.isVisible = false
                    minInput.requestFocus()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The tick icon shows only while the input holds text, so an empty name can't be
            // committed with it.
            minInput.textChanges()
                .onEach {
                    rightIcon.isVisible = it.isNotEmpty()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // show the name input if there is no name yet, else the saved name
            if (reminder.name.isEmpty()) {
                binding.groupC.isVisible = false
                binding.groupA.isVisible = true
            } else {
                binding.groupC.isVisible = true
                binding.groupA.isVisible = false
                binding.hintText.text = reminder.name
            }

            // The label matches the two branches of the title click above: item info when there is
            // an item id, the other action when there isn't.
            binding.title.text =
                if (reminder.itemId != null) binding.title.context.getString(R.string.button_about_item)
                else binding.title.context.getString(R.string.button_change_phone)
            // Coil loads the image with the context's shared loader, and the placeholder drawable
            // is reused as the error image.
            actionIcon.load(reminder.imageUrl, actionIcon.context.imageLoader) {
                placeholder(R.drawable.placeholder_item_reminder)
                error(R.drawable.placeholder_item_reminder)
            }

            // Starts collapsed: the summary text shows and the editor layout is hidden. leftIcon
            // flips both, and the second assignment reads the new value, so the two stay opposite.
            statusText.isVisible = true
            contentLayout.isVisible = false

            leftIcon.clicks().onEach {
                statusText.isVisible = !statusText.isVisible
                contentLayout.isVisible = !statusText.isVisible
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            noteInput.clicks().onEach {
                // Reads the current start date back from the label after its three-character "c: "
                // prefix, in UTC, so the picker opens on that day and preselects it. A label that
                // can't be parsed throws ParseException before show, which is swallowed, so no
                // picker opens.
                try {
                    val calendar = Calendar.getInstance()
                    calendar.time = SimpleDateFormat(
                        "d MMM yyyy",
                        Locale.getDefault()
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(noteInput.text.substring(3))!!
                    MaterialDatePicker.Builder.datePicker()
                        .setCalendarConstraints(
                            CalendarConstraints.Builder()
                                .setOpenAt(calendar.timeInMillis)
                                .build()
                        )
                        .setSelection(calendar.toInstant().toEpochMilli())
                        .build()
                        .apply {
                            // The picker hands back the chosen day as UTC milliseconds, which go
                            // back into the same prefixed label.
                            addOnPositiveButtonClickListener {
                                noteInput.text =
                                    String.format(
                                        "c: %s",
                                        dateFormat.format(it)
                                    )
                            }
                        }.show(parentFragmentManager, "datePicker")
                } catch (_: ParseException) {
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            maxInput.clicks().onEach {
                // The validator allows only days from the start date plus one day (86,400,000 ms),
                // so the end can't fall on or before the start day. The preselection is always 30
                // days from now, whatever the end label currently shows.
                try {
                    MaterialDatePicker.Builder.datePicker()
                        .setCalendarConstraints(
                            CalendarConstraints.Builder()
                                .setValidator(
                                    DateValidatorPointForward.from(
                                        SimpleDateFormat("d MMM yyyy", Locale.getDefault()).parse(
                                            noteInput.text.substring(3)
                                        )!!.time + TimeUnit.DAYS.toMillis(1)
                                    )

                                ).build()
                        ).setSelection(
                            Instant.now().plus(30, ChronoUnit.DAYS).toEpochMilli()
                        ).build().apply {
                            // This label uses the four-character "по: " prefix, which
                            // buildReminder strips with substring(4).
                            addOnPositiveButtonClickListener {
                                maxInput.text =
                                    String.format(
                                        "по: %s",
                                        dateFormat.format(it)
                                    )
                            }
                        }.show(parentFragmentManager, "datePicker")
                } catch (_: ParseException) {
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // DaysPeriodPicker receives the fragment and the binding and edits the schedule views
            // that validation and buildReminder read back.
            radioLabel.clicks().onEach {
                DaysPeriodPicker(this@ReminderEditFragment, binding).pick()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Both states reset the end label to 30 days from now. Whether that date is used is
            // decided by buildReminder, where a checked switch means no end date.
            toggleSwitch.checkedChanges().onEach {
                binding.maxInput.text = when {
                    it -> String.format(
                        "по: %s",
                        dateFormat.format(Instant.now().plus(30, ChronoUnit.DAYS).toEpochMilli())
                    )

                    else -> String.format(
                        "по: %s",
                        dateFormat.format(Instant.now().plus(30, ChronoUnit.DAYS).toEpochMilli())
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            statusText.text =
                reminder.getScheduleDaysWithStartDate(statusText.context)

            // startDate is stored in seconds, so it is multiplied by 1000 to get the milliseconds
            // the formatter expects.
            noteInput.text =
                String.format("c: %s", dateFormat.format(reminder.startDate * 1000))
            reminder.endDate?.let {
                maxInput.text =
                    String.format(
                        "по: %s",
                        dateFormat.format(it.toLong() * 1000)
                    )
            }

            // Switch on means open-ended, so it starts checked exactly when the reminder has no
            // end date.
            toggleSwitch.isChecked = reminder.endDate == null

            // Fills the schedule-kind views from the stored days, so that radioLabel's text and
            // the weekday checkboxes match the reminder.
            ReminderPeriodViews.bindDaysPeriod(this@ReminderEditFragment, reminder.scheduleDays, binding)

            val radioSecond = radioSecond
            val itemList = itemList
            val emptyText = emptyText
            // The schedule-time section also starts collapsed, showing the summary; badgeIcon
            // flips it the same way leftIcon does.
            emptyText.isVisible = true
            badgeLayout.isVisible = false
            emptyText.text = reminder.getScheduleTime(requireContext())

            badgeIcon.clicks().onEach {
                emptyText.isVisible = !emptyText.isVisible
                badgeLayout.isVisible = !emptyText.isVisible
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Shows the times list and its add button for radioSecond, or the single period row
            // for radioFirst. The two radios share choiceGroup, so only one mode applies, and
            // buildReminder keeps only that mode's data.
            choiceGroup.checkedChanges().onEach {
                when (it) {
                    radioFirst.id -> {
                        itemList.isVisible = false
                        tagLabel.isVisible = true
                        timeButton.isVisible = false
                    }

                    radioSecond.id -> {
                        itemList.isVisible = true
                        tagLabel.isVisible = false
                        timeButton.isVisible = true
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Opens the new-time dialog; a time added through it reaches the list by way of the
            // adapter flows below.
            subtitle.clicks().onEach {
                ReminderTimesFragment().show(parentFragmentManager, "newTime")
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Any incoming time switches the form to list mode and appends the time, so a newly
            // added time is never left hidden behind the period mode.
            timesAdapter.value.timeChanges.onEach {
                radioSecond.isChecked = true
                timesAdapter.value.appendItem(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            timesAdapter.value.timeRemovals.onEach {
                timesAdapter.value.removeItem(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Opens a 24-hour picker preset to the time in tagText. Both the parse and the format
            // use the default zone, so hour and minute round-trip unchanged.
            tagText.clicks().onEach {
                val calendar = Calendar.getInstance()
                SimpleDateFormat("HH:mm", Locale.getDefault()).parse(tagText.text.toString())?.let {
                    calendar.time = it
                }
                MaterialTimePicker
                    .Builder().setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                    .setMinute(calendar.get(Calendar.MINUTE))
                    .build()
                    .apply {
                        addOnPositiveButtonClickListener {
                            val selected = Calendar.getInstance()
                            selected.set(Calendar.HOUR_OF_DAY, hour)
                            selected.set(Calendar.MINUTE, minute)
                            tagText.text =
                                SimpleDateFormat("HH:mm", Locale.getDefault()).format(selected.time)
                        }
                    }.show(parentFragmentManager, "newTime")
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            periodHoursText.clicks().onEach {
                // ReminderFormActions' period step: the chosen count comes back through
                // SuspendWorker kind 11, which shows it with its labels.
                val dialog = PeriodChooseDialog(periodHoursText.text.toString())
                // Each click creates a new dialog and its own collector; the collector lives in
                // the view lifecycle scope, not the dialog's.
                dialog.events.asSharedFlow()
                    .onEach(SuspendWorker(11, binding, this@ReminderEditFragment) as suspend (Int) -> Unit)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                dialog.show(requireActivity().supportFragmentManager, "PeriodChooseDialog")
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // time
            val timeAdapter = ConcatAdapter()
            // The times adapter is added to the ConcatAdapter through SectionUtils, and that
            // ConcatAdapter is what the list shows.
            SectionUtils.addSections(
                timeAdapter,
                timesAdapter.value
            )

            // Stored times take priority over a stored period; a reminder with neither starts in
            // list mode.
            when {
                !reminder.times.isNullOrEmpty() -> radioSecond.isChecked = true
                reminder.period != null -> radioFirst.isChecked = true
                else -> radioSecond.isChecked = true
            }

            itemList.layoutManager = LinearLayoutManager(activity)
            itemList.itemAnimator = DefaultItemAnimator()
            itemList.adapter = timeAdapter

            // Seeds the list with the stored times; after that, edits live only in the adapter and
            // are read back through currentTimes().
            timesAdapter.value.submitTimes(reminder.times, null)

            // start time is stored as seconds since midnight UTC
            val settings = SimpleDateFormat("HH:mm", Locale.getDefault())
            settings.timeZone = TimeZone.getTimeZone("UTC")
            // The default start is 60*60*7 = 25200 s; times 1000 gives 25,200,000 ms after
            // midnight UTC, which the UTC formatter shows as 07:00. buildReminder parses the text
            // back in UTC the same way.
            tagText.text = settings.format((reminder.period?.startTime ?: 60 * 60 * 7) * 1000)
            // With no stored period the interval text defaults to "2"; buildReminder calls toInt()
            // on this text in period mode.
            periodHoursText.text =
                reminder.period?.periodHours?.toString() ?: "2"
            valueInput.text = reminder.period?.dosage

            // additional
            val nameLabel = nameLabel
            // The meal-conditions section starts collapsed as well, and the icon click flips it.
            nameLabel.isVisible = true
            headerLayout.isVisible = false

            icon.clicks().onEach {
                nameLabel.isVisible = !nameLabel.isVisible
                headerLayout.isVisible = !nameLabel.isVisible
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The four boxes act as one choice: checking any of them unchecks the other three.
            // Only a true value acts, so those unchecks don't cascade.
            beforeCheck.checkedChanges().onEach {
                if (it) {
                    optionCheck.isChecked = false
                    enabledCheck.isChecked = false
                    requiredCheck.isChecked = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            optionCheck.checkedChanges().onEach {
                if (it) {
                    beforeCheck.isChecked = false
                    enabledCheck.isChecked = false
                    requiredCheck.isChecked = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            enabledCheck.checkedChanges().onEach {
                if (it) {
                    beforeCheck.isChecked = false
                    optionCheck.isChecked = false
                    requiredCheck.isChecked = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            requiredCheck.checkedChanges().onEach {
                if (it) {
                    beforeCheck.isChecked = false
                    optionCheck.isChecked = false
                    enabledCheck.isChecked = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // An empty summary falls back to the not-selected text, so the collapsed label is
            // never blank.
            val additional =
                reminder.getEatingConditionsAndAdditionalInfo(requireContext())
            if (additional.isNotEmpty()) {
                nameLabel.text = additional
            } else {
                nameLabel.text = getString(R.string.text_not_selected)
            }

            nameInput.text = reminder.additionalInfo
            // Maps the stored keys to the boxes; any other key, including an empty one, checks
            // requiredCheck, which buildReminder writes back as an empty key.
            when (reminder.eatingConditionsKey) {
                "before" -> beforeCheck.isChecked = true
                "during" -> optionCheck.isChecked = true
                "after" -> enabledCheck.isChecked = true
                else -> requiredCheck.isChecked = true
            }

            // view model results: the save's and the delete's message, whose OK goes back
            val owner = viewLifecycleOwner
            // Two coroutines in the view scope collect the results separately. The errors flow is
            // collected only while the view is at least STARTED and resumes when the view comes
            // back.
            owner.lifecycleScope.launch {
                SaveResultCollector(viewModelLazy.value.messages, owner, this@ReminderEditFragment).observe()
            }
            owner.lifecycleScope.launch {
                viewModelLazy.value.errors.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                    .collect(ReminderResultObserver(this@ReminderEditFragment, ReminderResultObserver.MODE_DELETE))
            }

            // Asks the view model to delete the reminder as it was loaded; the result comes back
            // through the collectors above.
            binding.confirmButton.clicks().onEach {
                viewModelLazy.value.deleteItemReminder(reminder)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun getTitle(context: Context): String = getString(R.string.title_reminder_edit)

    /** Leaves the screen (ReminderEditCoroutine, ReminderDialogClickListener). */
    fun close() = navigateBack()

    /** The times list's adapter (ReminderEditCoroutine's add-a-time action resubmits the times to it). */
    fun getTimesAdapter(): ReminderTimesAdapter = timesAdapter.value

    /**
     * Reads the form back into a new ItemReminder and keeps id, itemId, brand, imageUrl and
     * isActive from the loaded reminder. It relies on the checks in onMenuItemSelected having
     * passed: the date labels still carry their prefixes, and the counts parse as integers.
     */
    fun buildReminder(): ItemReminder {
        // date time data
        val saveDateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        // Parsing in UTC turns a label's day into UTC midnight, whose milliseconds are a multiple
        // of 86,400,000; dividing by 1000 gives whole-day seconds, the same unit onViewCreated
        // multiplies back.
        saveDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val startDateMilli = saveDateFormat.parse(
            binding.noteInput.text.toString().substring(3)
        )?.time ?: 0L
        val startDateUnix = startDateMilli / 1000
        // With the switch on (open-ended) the end is null and the end label is ignored; otherwise
        // substring(4) drops the four-character "по: " prefix.
        val endDateUnix =
            if (!binding.toggleSwitch.isChecked) saveDateFormat.parse(
                binding.maxInput.text.toString().substring(4)
            )?.time?.div(1000) else null

        // schedule value
        var days: ReminderDays? = null
        var interval: Int? = null

        // The schedule kind is read from the label's shown text. Every day gives all seven days,
        // some day builds seven flags from the checkboxes, and interval parses the count; any
        // other text leaves both days and interval null.
        when (binding.radioLabel.text.toString()) {
            getString(R.string.text_every_day) -> days = ReminderDays.allWeek()
            getString(R.string.text_some_day) -> days = ReminderDays(
                binding.defaultCheck.isChecked,
                binding.syncCheck.isChecked,
                binding.autoCheck.isChecked,
                binding.lockedCheck.isChecked,
                binding.rangeCheck.isChecked,
                binding.archiveCheck.isChecked,
                binding.pinnedCheck.isChecked
            )

            getString(R.string.text_interval_in_days) -> interval =
                binding.descriptionInput.text.toString().toInt()
        }
        // Times are saved only in list mode, and period only in period mode, so the unselected
        // mode's data is dropped.
        val times: List<ReminderTimes>? = when {
            binding.radioSecond.isChecked -> timesAdapter.value.currentTimes()
            else -> null
        }
        val period: ReminderPeriod? = when {
            binding.radioFirst.isChecked -> {
                val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                timeFormat.timeZone = TimeZone.getTimeZone("UTC")
                // The time is parsed in UTC on the epoch day, so "07:00" becomes 25,200,000 ms and
                // then 25200 seconds, the same seconds-since-midnight value that onViewCreated
                // formats.
                ReminderPeriod(
                    ((timeFormat.parse(
                        binding.tagText.text.toString()
                    )?.time
                        ?: 0L) / 1000).toInt(),
                    binding.periodHoursText.text.toString().toInt(),
                    binding.valueInput.text.toString()
                )
            }

            else -> null
        }
        // The first checked box gives the key; requiredCheck, or no box at all, gives an empty
        // key.
        val eating = when {
            binding.beforeCheck.isChecked -> "before"
            binding.optionCheck.isChecked -> "during"
            binding.enabledCheck.isChecked -> "after"
            else -> ""
        }

        return ItemReminder(
            id = reminder.id,
            itemId = reminder.itemId,
            name = binding.hintText.text.toString(),
            brand = reminder.brand,
            imageUrl = reminder.imageUrl,
            startDate = startDateUnix,
            endDate = endDateUnix,
            repeatAfterDays = interval,
            selectedDays = days,
            times = times,
            period = period,
            eatingConditionsKey = eating,
            additionalInfo = binding.nameInput.text.toString(),
            isActive = reminder.isActive
        )
    }

    companion object {
        /** The editor for [reminder] in [mode] (0 adds, 1 edits): the arguments it reads. */
        @JvmStatic
        fun newInstance(mode: Int, reminder: ItemReminder) = ReminderEditFragment().apply {
            // These are the keys read by reminderLazy, onMenuItemSelected and onResume; mode 0 and
            // mode 1 choose which analytics events fire.
            arguments = bundleOf("arg_mode" to mode, "arg_reminder" to reminder)
        }
    }
}
