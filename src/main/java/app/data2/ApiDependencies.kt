/*
 * Bundles a device identity provider with the API service for shared use.
 */
package app.data2

import app.ui.DeviceIdProvider
import com.cyroren.pz.api.ApiService

class ApiDependencies(
    val identifyUtils: DeviceIdProvider,
    val apiService: ApiService
)
