/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity each time it is
 * invoked rather than at construction.
 */
package app.async

import androidx.lifecycle.ViewModelProvider
import io.jaldafen.android.presentation.container.SdkContainerActivity

internal class DefaultFactoryGetter(
    val activity: SdkContainerActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
