/*
 * Receives the device ID from AppMetrica and, only when it is non-null and non-empty, sends it
 * through the repository in the view model's scope; errors are ignored.
 */
package app.main

import androidx.lifecycle.viewModelScope
import com.yandex.metrica.AppMetricaDeviceIDListener
import kotlinx.coroutines.launch

internal class DeviceIdListener(private val viewModel: MainViewModel) : AppMetricaDeviceIDListener {
    override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
    }

    override fun onLoaded(s: String?) {
        if (s?.isNotEmpty() == true) {
            viewModel.viewModelScope.launch {
                viewModel.appRepository.sendYandexToken(s)
            }
        }
    }
}
