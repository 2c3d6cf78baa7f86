/*
 * Exposes the splash activity's own view model store and default creation extras through plain
 * extension functions.
 */
package app.splash

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.cyroren.pz.ui.splash.SplashActivity

fun SplashActivity.provideViewModelStore(): ViewModelStore {
    return viewModelStore
}

fun SplashActivity.provideDefaultViewModelCreationExtras(): CreationExtras {
    return defaultViewModelCreationExtras
}
