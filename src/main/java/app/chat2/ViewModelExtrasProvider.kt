/*
 * Reads the holder's lazy owner and returns its default view-model creation extras if it
 * implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package app.chat2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelExtrasProvider(val holder: Lazy<ViewModelStoreOwner>) : () -> Any? {
  override operator fun invoke(): Any? {
    val viewModelsOwner = holder.value 
    val factory = viewModelsOwner as? HasDefaultViewModelProviderFactory
    if (factory != null) {
      return factory.defaultViewModelCreationExtras
    }
    return CreationExtras.Empty
  }
}
