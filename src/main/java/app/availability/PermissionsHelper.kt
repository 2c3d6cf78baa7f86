package app.availability

import androidx.fragment.app.Fragment

/** The availability screen's permission helper, bound to the screen it asks for. */
class PermissionsHelper(val fragment: Fragment)
