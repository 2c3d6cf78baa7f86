/*
 * Both lambdas wait until they are called to read the activity's ViewModel store and default
 * creation extras, so they can be built early.
 */
package app.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.cyroren.pz.ui.navigation.NavigationActivity

internal fun NavigationActivity.viewModelStoreProvider(): () -> ViewModelStore = {
    viewModelStore
}

internal fun NavigationActivity.creationExtrasProvider(): () -> CreationExtras = {
    defaultViewModelCreationExtras
}
