package pins

import android.content.Context
import android.view.LayoutInflater
import app.support2.MultiHelper
import binding.PinViewBinding

/**
 * The lazy initializer of MultiHelper's pin view (kind 14): one pin binding inflated from the
 * helper's context, reused for every pin it draws.
 */
class PinBindingInitializer(private val helper: MultiHelper, private val kind: Int) : () -> PinViewBinding {
    override fun invoke(): PinViewBinding = PinViewBinding.inflate(LayoutInflater.from(helper.primary as Context))
}
