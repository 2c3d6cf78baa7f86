/*
 * Exposes a regions flow that CityDeletedCheck builds once from the given repository.
 */
package app.splash

import androidx.lifecycle.ViewModel
import app.data2.CityDeletedCheck
import app.data2.CitySyncRepository

class RegionsViewModel(regionsRepository: CitySyncRepository) : ViewModel() {
    val regions = CityDeletedCheck(regionsRepository).createFlow()
}
