package app.ui.binding

import androidx.lifecycle.ViewModel
import app.data2.CitySyncRepository

/**
 * The view model the graph registers under BindingViewModel and ServiceProvider (case 12) builds as
 * CardViewModel, from the regions repository.
 */
class BindingViewModel(val cityRepository: CitySyncRepository) : ViewModel()

/** The name ServiceProvider gives this view model. */
typealias CardViewModel = BindingViewModel
