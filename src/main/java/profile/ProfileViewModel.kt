package profile

import androidx.lifecycle.ViewModel
import app.data2.ItemsRepository

/** The profile screen's model; ResumableTask case 5 clears the search history of [localRepository]. */
class ProfileViewModel(val localRepository: ItemsRepository) : ViewModel()
