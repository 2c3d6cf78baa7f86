/*
 * Shows a star rating screen, reports the outcome to the calling screen and stores the next
 * request date through RequestRateViewModel.setNextRequestDate. A press on the rate button with a
 * zero rating shows an alert; otherwise ratings below 4 finish with RATE_IN_APP_POSITIVE and a
 * date two weeks ahead, and higher ratings finish with RATE_IN_APP_NEGATIVE and the latest
 * possible date. The ratingSubmitted flag links the click handler to onPause and onResume.
 */
package com.cyroren.pz.ui.request_rate

import events.AnalyticsEvent
import analytics.logEvent
import analytics.logScreen
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.shell.BaseActivity
import com.cyroren.pz.R
import com.cyroren.pz.databinding.IncludeAppBarBinding
import com.cyroren.pz.databinding.RequestRateActivityBinding
import app.ui.clicks
import extensions.showAlert
import java.util.Date
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import viewmodel.RequestRateViewModel

class RequestRateActivity : BaseActivity() {

    /**
     * Result codes passed to setResult by finishWithResult: the positive code comes with a
     * "rating" float extra, the negative one with an empty Intent.
     */
    companion object {
        const val RATE_IN_APP_POSITIVE = 101
        const val RATE_IN_APP_NEGATIVE = 102
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set once a click has stored a date, so onPause leaves that date alone and onResume closes
     * the screen.
     */
    private var ratingSubmitted = false
    private val viewBinding by
        viewBinding(emptyVbCallback()) { activity: RequestRateActivity -> RequestRateActivityBinding.bind(findRootView(activity)) }

    private val appBarViewBinding by
        viewBinding { _: RequestRateActivity -> IncludeAppBarBinding.bind(viewBinding.root) }

    private val viewModel by viewModels<RequestRateViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bindings find their views under the content view, so the layout must be set before
        // appBarViewBinding is first read below.
        setContentView(R.layout.request_rate_activity)

        setSupportActionBar(appBarViewBinding.toolbar)
        appBarViewBinding.toolbarTitle.text = getString(R.string.txt_app_bar_title_request_rate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        with(viewBinding) {
            // This only ever shows the rate button; moving the rating back to zero does not hide
            // it.
            ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                if (rating > 0f) buttonRate.visibility = View.VISIBLE
            }

            // flatMapLatest cancels a still-open alert flow if the button is pressed again, and
            // filter drops false values so only accepted clicks reach onEach.
            buttonRate.clicks()
                .flatMapLatest {
                    // Without a rating, show a hint instead of submitting
                    val result = if (ratingBar.rating == 0f) {
                        this@RequestRateActivity.showAlert(
                            message = getString(R.string.txt_request_rate_rating_0_title)
                        )
                    } else {
                        flow { emit(true) }
                    }

                    result

                }
                .filter { it }
                .onEach {
                    logEvent(AnalyticsEvent.REQUEST_RATE_CLICK)
                    // Ratings below 4 take this branch. Fourteen days is 1,209,600,000 ms, which
                    // still fits in an Int before it is added to the Long time.
                    if (ratingBar.rating < 4f) {
                        ratingSubmitted = true
                        // Ask again in two weeks
                        viewModel.setNextRequestDate(Date(Date().time + 14 * 24 * 60 * 60 * 1000))
                        finishWithResult(positive = true, rating = ratingBar.rating)
                    } else {
                        // Postpone the next request indefinitely
                        viewModel.setNextRequestDate(Date(Long.MAX_VALUE))
                        finishWithResult(positive = false, rating = 0f)
                        ratingSubmitted = true
                    }
                }
                .launchIn(lifecycleScope)

            buttonClose.clicks()
                .onEach {
                    // Closing this way still runs onPause, which stores the two-week date because
                    // ratingSubmitted is false.
                    finish()
                }
                .launchIn(lifecycleScope)
        }
    }

    override fun onPause() {
        if (!ratingSubmitted) {
            // Ask again in two weeks
            viewModel.setNextRequestDate(Date(Date().time + 14 * 24 * 60 * 60 * 1000))
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreen("экран_ОбратнаяСвязь")
        // If the screen comes back after a rating was submitted, it closes again.
        if (ratingSubmitted) {
            finish()
        }

    }

    /**
     * Sets the result before finish so the caller receives it; a negative result ignores the
     * rating argument.
     */
    private fun finishWithResult(positive: Boolean, rating: Float) {
        val result = Intent()
        if (positive) {
            result.putExtra("rating", rating)
            setResult(RATE_IN_APP_POSITIVE, result)
        } else {
            setResult(RATE_IN_APP_NEGATIVE, result)
        }
        finish()
    }
}
