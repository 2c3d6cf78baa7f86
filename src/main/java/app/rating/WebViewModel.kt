package app.rating

import androidx.lifecycle.ViewModel
import app.data2.ParameterRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebViewModel @Inject constructor(
    private val parametersRepository: ParameterRepository
): ViewModel() {

    /**
     * Starts empty, so collectors first receive "" until a URL is set.
     */
    private val urlState: MutableStateFlow<String> = MutableStateFlow("")
    val url: StateFlow<String> = urlState.asStateFlow()
}
