/*
 * Serves OrderSuccessFragment as both its insets listener and its rate-dialog result listener.
 * Insets move the fragment's second list below the system bars; a dialog result leads to feedback,
 * either by finishing an activity started for a result or by switching tabs.
 */
package app.banner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import app.comments.FeedbackFragment
import com.cyroren.pz.R

class OrderSuccessListener(private val fragment: OrderSuccessFragment) :
    OnApplyWindowInsetsListener,
    FragmentResultListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The top of the combined system-bar, cutout and keyboard insets becomes the list's top
        // padding; the other three sides keep their current padding, and the insets are returned
        // unconsumed.
        val types = WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime()
        val systemBars = insets.getInsets(types)
        val list = fragment.viewBinding.secondList
        val paddingLeft = list.paddingLeft
        val paddingTop = systemBars.top
        val paddingRight = list.paddingRight
        val paddingBottom = list.paddingBottom
        list.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        return insets
    }

    override fun onFragmentResult(resultKey: String, result: Bundle) {
        // The key and bundle are ignored; -1 is RESULT_OK.
        if (fragment.getActivity() != null && fragment.getActivity()?.getCallingActivity() != null) {
            val activity: Activity = fragment.requireActivity()
            val resultIntent = Intent()
            resultIntent.putExtra("to_feedback", true)
            activity.setResult(-1, resultIntent)
            fragment.requireActivity().finish()
            return
        }
        fragment.replaceFragment(R.id.nav_menu, FeedbackFragment())
    }
}
