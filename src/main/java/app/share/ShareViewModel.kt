/*
 * Passes the title and description parameter flows through unchanged and turns the share parameter
 * into a state flow of its text.
 */
package app.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.data2.ParametersRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ShareViewModel(parametersRepository: ParametersRepository) : ViewModel() {

    val deviceNumberFlow = parametersRepository.observeParameters("ECONOMY_TEXT_DETAIL_TITLE")

    val descrFlow = parametersRepository.observeParameters("ECONOMY_TEXT_DETAIL_DESCR")


    /**
     * Collects eagerly on the IO dispatcher from creation, starting at "" so value can be read
     * synchronously. Collection stops when viewModelScope is cancelled.
     */
    val shareFlow = parametersRepository.observeParameters("ECONOMY_TEXT_SHARE").map {
        it.data?.value
    }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, "")


}
