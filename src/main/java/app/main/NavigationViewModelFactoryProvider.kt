/*
 * Returns a lambda that reads the activity's default ViewModel factory each time it is called.
 */
package app.main

import androidx.lifecycle.ViewModelProvider
import com.cyroren.pz.ui.navigation.NavigationActivity

internal fun NavigationActivity.viewModelFactoryProvider(): () -> ViewModelProvider.Factory = {
    defaultViewModelProviderFactory
}
