/*
 * Activity-result callback for three flows: scopeId 0 handles a location-settings resolution, 1
 * handles speech recognition, and any other value handles a card check. Each branch acts only on
 * the data it needs, and when that data is missing it returns without doing anything.
 */
package app.availability

import android.accounts.AccountManager
import android.app.Activity
import android.speech.RecognizerIntent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import app.account.launchAccountSync
import kotlinx.coroutines.CoroutineScope
import unnamed.SuspendWorker
import app.checkout.MultiActionSuspendLambda
import app.listeners.ResultListener

import com.google.android.gms.location.LocationSettingsStates

// scopeId selects which activity result is handled.
class ActivityResultHandler(val fragment: ItemAvailabilityFragment, val scopeId:Int): ActivityResultCallback<ActivityResult> { override fun onActivityResult(result: ActivityResult) { when(scopeId){
    // A missing intent, or states that cannot be read from it, leaves location unrequested.
    0 -> {                if (result.data != null) {
        val states = LocationSettingsStates.fromIntent(result.data!!)
        if (states != null) {
            if (states.isLocationUsable) {
                // launchWhenResumed defers the call until the fragment is resumed; scope 0 of
                // AvailabilityTabsCoroutine then calls requestLocation.
                fragment.lifecycleScope.launchWhenResumed(AvailabilityTabsCoroutine(fragment, null, 0))
            }
        }
    }}
    1 -> {
        if (result.resultCode == Activity.RESULT_OK) {
        val data = result.data
        if (data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognition result is used; an empty list leaves the search text
            // unchanged.
            if (results != null && results.isNotEmpty()) {
                val binding = fragment.viewBinding
                binding.searchView.setText(results[0])
                // Moving the selection to the end of the text places the cursor after the spoken
                // words.
                binding.searchView.setSelection(results[0].length)
            }
        }
    }}
    else -> {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or a missing "has_card" extra both count as false.
            val b: Boolean = result.data?.getBooleanExtra("has_card", false) ?: false
            when {
                b -> {
                    fragment.lifecycleScope.launchWhenResumed(SuspendWorker(fragment,null,28) as suspend CoroutineScope.() -> Unit)
                }
                else -> {
                    // The timestamp makes the key unique to this result, so the listener
                    // registered under it answers only this account-sync run.
                    val requestKey = "card_result_${System.currentTimeMillis()}"
                    fragment.viewLifecycleOwner.also { owner -> fragment.requireActivity().supportFragmentManager.setFragmentResultListener(requestKey, fragment.requireActivity(), ResultListener(fragment,requestKey,fragment,19))
                        // The same requestKey is given to the sync lambda, which ties the sync
                        // outcome to the listener registered just above.
                        AccountManager.get(fragment.requireActivity()).launchAccountSync(owner,MultiActionSuspendLambda(2,null,fragment,requestKey) as suspend (String?) -> Unit)

                    }
                }
            }
        }
    }
}
}
}
