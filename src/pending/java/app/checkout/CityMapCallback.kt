package app.checkout

import android.content.Intent

import com.cyroren.pz.ui.city_guess.LocationCityActivity

import ru.alneria.sdk.map.CameraPosition

/**
 * Callback shared by the checkout screen; [branch] selects whether it handles a selected action
 * or a camera position change.
 */
class CityMapCallback(
    val `receiver`: CheckoutFragment,
    val branch: Int,
) : (Any?) -> Any? {
  /**
   * Branch 0 handles an action string; every other branch handles a CameraPosition.
   */
  override fun invoke(value: Any?): Any? {
    when (branch) {
      0 -> {
        val action = value as String?
        if (action == "change_city") {
          `receiver`.startActivity(
                  Intent(`receiver`.requireActivity(), LocationCityActivity::class.java)
                      .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
          `receiver`.requireActivity().finish()
        }
      }

      else -> {
        val cameraPosition = value as CameraPosition
        // A zero coordinate means the position is not known yet.
        if (cameraPosition.point.latitude.value == 0.0 ||
            cameraPosition.point.longitude.value == 0.0) {
          return Unit
        } else {
          `receiver`.pendingCameraPosition = cameraPosition
        }
      }
    }
    return Unit
  }
}
