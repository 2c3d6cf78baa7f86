/*
 * Shows a single status row or nothing. The row can be loading, empty, a text with a primary
 * button, or a message with a secondary button. Each show or hide call sets state and then
 * setShown, so BaseSection inserts, removes or rebinds the row. Button taps become primaryEvent in
 * the text state and secondaryEvent in the message state. setEmpty, updateLoadStates and
 * setResource map data and load results onto these states, and isEmpty lets the end of a load fall
 * back to the empty row.
 */
package app.section

import android.view.View
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableSharedFlow

class StateSection(builder: EmptyStateBuilder) : BaseSection(), View.OnClickListener {
    /**
     * -1 means no state. Otherwise the value is STATE_EMPTY, STATE_TEXT, STATE_MESSAGE or STATE_LOADING.
     */
    private var state = -1
    private val title: String?
    var text: CharSequence? = null
    var buttonText: String? = null
    var message: String? = null
        private set
    private val secondaryButtonText: String?
    private var textColor = 0
    private var backgroundRes = 0
    private var backgroundColor = 0
    private var textAppearance = 0
    private var fillParent = true
    private val emptyText: String?
    private val loadingText: String?
    /** Whether the last setEmpty found nothing to show; hideLoading then falls back to the empty state. */
    private var isEmpty = false
    /**
     * One spare buffer slot lets tryEmit succeed from a click without suspending; taps with no
     * collector are lost.
     */
    val primaryEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val secondaryEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        title = builder.title
        text = builder.text
        secondaryButtonText = builder.secondaryButtonText
        textColor = builder.textColor
        backgroundRes = builder.backgroundRes
        backgroundColor = builder.backgroundColor
        textAppearance = builder.textAppearance
        setShown(false, false)
        fillParent = builder.fillParent
        emptyText = builder.emptyText
        loadingText = builder.loadingText
        // A section built as loading shows its loading row from the start.
        if (builder.isLoading) {
            state = STATE_LOADING
            setShown(true, false)
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>?) {
        val viewHolder = holder as StateViewHolder
        val view = viewHolder.itemView
        val layoutParams = view.layoutParams
        // With fillParent, the row takes the RecyclerView's height minus its top, and also less
        // the top padding when the RecyclerView does not clip to padding. For example, height
        // 1200, top 200 and an unclipped padding of 40 give 960. A zero result falls back to
        // MATCH_PARENT.
        if (fillParent) {
            val rv = recyclerView
            var desiredHeight = 0
            if (rv != null) {
                desiredHeight = rv.height - rv.top
                if (!rv.clipToPadding) {
                    desiredHeight -= rv.paddingTop
                }
                if (desiredHeight == 0) {
                    desiredHeight = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Layout params are reassigned only when the height differs, since assigning them
            // requests a new layout.
            if (layoutParams.height != desiredHeight) {
                layoutParams.height = desiredHeight
                view.layoutParams = layoutParams
            }
        } else if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
        }

        val binding = viewHolder.binding!!
        // An empty title keeps the layout's own title text.
        if (!title.isNullOrEmpty()) {
            binding.title.text = title
        }
        // The image and title belong only to the empty state.
        binding.image.visibility =
            if (state == STATE_EMPTY) View.VISIBLE else View.GONE
        binding.title.visibility =
            if (state == STATE_EMPTY) View.VISIBLE else View.GONE
        when (state) {
            STATE_EMPTY -> {
                binding.text.text = emptyText
                binding.text.visibility = if (emptyText.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.button.visibility = View.GONE
            }
            STATE_LOADING -> {
                binding.text.text = loadingText
                binding.text.visibility = if (loadingText.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.button.visibility = View.GONE
            }
            STATE_TEXT -> {
                binding.text.text = text
                binding.text.visibility = View.VISIBLE
                if (!buttonText.isNullOrEmpty()) {
                    binding.button.text = buttonText
                    binding.button.visibility = View.VISIBLE
                } else {
                    binding.button.visibility = View.GONE
                }
            }
            STATE_MESSAGE -> {
                binding.text.text = message
                binding.text.visibility = View.VISIBLE
                if (!secondaryButtonText.isNullOrEmpty()) {
                    binding.button.text = secondaryButtonText
                    binding.button.visibility = View.VISIBLE
                } else {
                    binding.button.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Always one row; while hidden, BaseSection reports zero.
     */
    override fun getSectionItemCount(): Int {
        return 1
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_state_section
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return StateViewHolder(view, textColor, textAppearance, backgroundRes, backgroundColor, this)
    }

    fun hide() {
        state = -1
        setShown(false, false)
    }

    /**
     * Rebinds even when already in the text state, so new text or buttonText values appear.
     */
    fun showText() {
        state = STATE_TEXT
        setShown(true, true)
    }

    fun showEmpty() {
        // Repeated calls in the empty state do nothing, so a repeated setEmpty(true) does not
        // rebind the row each time.
        if (state != STATE_EMPTY) {
            state = STATE_EMPTY
            setShown(true, true)
        }
    }

    override fun onClick(v: View) {
        // In other states the button is hidden, so no event is sent.
        if (v.tag is StateViewHolder) {
            when (state) {
                STATE_TEXT -> primaryEvent.tryEmit(Unit)
                STATE_MESSAGE -> secondaryEvent.tryEmit(Unit)
            }
        }
    }

    fun getState(): Int = state

    fun getTitle(): String? = title

    var isFillParent: Boolean
        get() = fillParent
        set(fillParent) {
            // Changing the flag also shows the section: a hidden row is inserted, and a shown one
            // is rebound with its new height.
            if (this.fillParent != fillParent) {
                this.fillParent = fillParent
                setShown(true, true)
            }
        }

    fun showMessage(message: String) {
        state = STATE_MESSAGE
        this.message = message
        setShown(true, true)
    }

    fun showLoading() {
        state = STATE_LOADING
        setShown(true, true)
    }

    /** Ends the loading row: the empty state follows when the last setEmpty found nothing. */
    fun hideLoading() {
        if (state == STATE_LOADING) {
            if (isEmpty) showEmpty() else hide()
        }
    }

    /**
     * A null message still switches to the message state, with no text.
     */
    fun showError(message: String?) {
        showMessage(message.orEmpty())
    }

    /** While loading, only remembered for hideLoading; otherwise shows or drops the empty state. */
    fun setEmpty(isEmpty: Boolean) {
        this.isEmpty = isEmpty
        // setEmpty(true) during a load only stores the flag, and the later hideLoading shows the
        // empty row. setEmpty(false) leaves a text or message row untouched.
        if (state != STATE_LOADING) {
            if (isEmpty) showEmpty() else if (state == STATE_EMPTY) hide()
        }
    }

    /**
     * A paged list's load states: a first load shows the loading row and a failed one its error's
     * message; once loaded, the row from a load or an error goes, leaving the empty state when the
     * last setEmpty found nothing.
     */
    fun updateLoadStates(states: CombinedLoadStates) {
        // Only the refresh state counts; append and prepend states are ignored. A text row stays
        // when loading finishes.
        when (val refresh = states.refresh) {
            is LoadState.Loading -> showLoading()
            is LoadState.Error -> showError(refresh.error.message)
            is LoadState.NotLoading -> if (state == STATE_LOADING || state == STATE_MESSAGE) {
                if (isEmpty) showEmpty() else hide()
            }
        }
    }

    /** Loading shows the loading row, an error its message, a success without data the empty state; data hides the row. */
    fun setResource(resource: Resource<*>) {
        // Loading is checked first, so a loading resource shows the loading row even if it already
        // carries data.
        when {
            resource.isLoading -> showLoading()
            resource.isError -> showError(resource.error?.message)
            resource.data == null -> showEmpty()
            else -> hide()
        }
    }

    /**
     * Only STATE_EMPTY and STATE_TEXT are public, though getState can also return the private
     * message and loading values.
     */
    companion object {
        const val STATE_EMPTY = 0

        const val STATE_TEXT = 1

        private const val STATE_MESSAGE = 2

        private const val STATE_LOADING = 3
    }
}
