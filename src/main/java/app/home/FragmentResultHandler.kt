/*
 * Finishes a card request started by ActivityResultHandler once the card screen posts its result.
 * Every code runs the same steps: remove the listener registered under the stored key, pop the
 * back stack, then observe the holder's viewLifecycleOwnerLiveData with a ClientSubscriber. That
 * subscriber gets the matching code, 0 to 4 for those same codes and 5 for anything else. Neither
 * the result bundle nor the requestKey argument is read, so any result posted under the key
 * triggers it.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui.shell.StateSink

/**
 * loadingStateHolder supplies both the activity whose fragment manager is used and the view-owner
 * LiveData, and it also serves as the LifecycleOwner for the observer; println holds the key the
 * listener was registered under.
 */
class FragmentResultHandler(private val loadingStateHolder: StateSink, private val println: String, private val menuFragment: MenuFragment, private val i: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when(i) {
            0 -> {
                loadingStateHolder.run {
                    requireActivity().supportFragmentManager.run {
                        // The listener is cleared first so that a later result under the same key
                        // does not reach this handler again while the popped screen is torn down.
                        clearFragmentResultListener(println)
                        popBackStack()
                    }.also {
                        val fragment = viewLifecycleOwnerLiveData
                        // LiveData delivers its latest value once the holder is at least STARTED,
                        // so ClientSubscriber receives the current view owner without waiting for
                        // a change. The observer stays attached until the holder is destroyed.
                        fragment.observe(loadingStateHolder, ClientSubscriber(loadingStateHolder, menuFragment, 0))
                    }
                }
            }
            1 -> {
                loadingStateHolder.run {
                    return requireActivity().supportFragmentManager.run {
                        clearFragmentResultListener(println)
                        popBackStack()
                    }.also {
                        val fragment = viewLifecycleOwnerLiveData
                        fragment.observe(loadingStateHolder, ClientSubscriber(loadingStateHolder, menuFragment, 1))
                    }
                }
            }
            2 -> {
                loadingStateHolder.run {
                    requireActivity().supportFragmentManager.run {
                        clearFragmentResultListener(println)
                        popBackStack()
                    }.also {
                        val fragment = viewLifecycleOwnerLiveData
                        fragment.observe(loadingStateHolder, ClientSubscriber(loadingStateHolder, menuFragment, 2))
                    }
                }
            }
            3 -> {
                loadingStateHolder.run {
                    requireActivity().supportFragmentManager.run {
                        clearFragmentResultListener(println)
                        popBackStack()
                    }.also {
                        val fragment = viewLifecycleOwnerLiveData
                        fragment.observe(
                            loadingStateHolder,
                            ClientSubscriber(loadingStateHolder, menuFragment,3)
                        )
                    }
                }
            }
            4 -> {
                loadingStateHolder.run {
                    requireActivity().supportFragmentManager.run {
                        clearFragmentResultListener(println)
                        popBackStack()
                    }.also {
                        val fragment = viewLifecycleOwnerLiveData
                        fragment.observe(
                            loadingStateHolder,
                            ClientSubscriber(loadingStateHolder, menuFragment,4)
                        )
                    }
                }
            }
            else -> {
                loadingStateHolder.run {
                    requireActivity().supportFragmentManager.run {
                        clearFragmentResultListener(println)
                        popBackStack()
                    }.also {
                        val fragment = viewLifecycleOwnerLiveData
                        fragment.observe(
                            loadingStateHolder,
                            ClientSubscriber(loadingStateHolder, menuFragment,5)
                        )
                    }
                }
            }
        }
    }
}
