/*
 * Returns a value chosen by index: 0 gives the fragment's viewModelFactory, 1 to 3 give argument
 * values with defaults "" or 0, and any other index gives the external auth token argument.
 */
package app.chat2

public class ArgumentSupplier(val fragment: ConfirmCodeFragment, val index: Int) : () -> Any?  {
  override operator fun invoke(): Any? {
    if (index == 0) {
      return fragment.viewModelFactory
    }
    if (index == 1) {
      return fragment.getArguments()?.getString("extra_phone_for_view") ?: ""
    }
    if (index == 2) {
      return fragment.getArguments()?.getString("extra_session") ?: ""
    }
    
    if (index == 3) {
      return fragment.getArguments()?.getInt("extra_time") ?: 0
    }
    return fragment.getArguments()?.getString("arg_external_auth_token")
  }
}
