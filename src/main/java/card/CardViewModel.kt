package card

import androidx.lifecycle.ViewModel
import app.data2.SessionRepository

/** The bonus card screen's model: the client's data comes from [repository]. */
class CardViewModel(val repository: SessionRepository) : ViewModel()
