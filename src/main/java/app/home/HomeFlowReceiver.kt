/*
 * Applies values from the menu fragment's flows to its views. The kind comes from whichever
 * collector builds it: 0 for DataFlowCollector, 1 for UpdateFlowCollector, 2 for
 * ShareFlowCollector and 3 for MenuFlowCollector. Each branch casts the untyped value to the type
 * its flow is expected to carry, so a value of any other type throws ClassCastException inside
 * emit.
 */
package app.home

import android.content.Intent
import android.view.View
import com.cyroren.pz.R
import com.cyroren.pz.analytics.logProfileTapLogin as logEvent
import com.cyroren.pz.ui.auth.AuthActivity
import com.cyroren.pz.valueobject.AppUpdate
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

class HomeFlowReceiver(
    private val kind: Int,
    private val owner: MenuFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                val resource = value as Resource<*>
                owner.run {
                    // Null data passes through as a null list, and the socials header is shown
                    // only for a non-empty list.
                    menuAdapter.submitList(resource.data as List<*>?, null)
                    viewBinding.socialsHeader.visibility = if ((resource.data as Collection<*>?).isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }

            1 -> {
                val resource = value as Resource<*>
                owner.run {
                    when (resource.status) {
                        Resource.Status.LOADING -> viewBinding.update.visibility = View.GONE
                        Resource.Status.SUCCESS -> {
                            viewBinding.run {
                                update.visibility =
                                    if ((resource.data as AppUpdate?)?.needUpdate == true) View.VISIBLE else View.GONE
                                version.text =
                                    getString(R.string.format_current_version_app, "2.48.1", 1693)
                            }
                        }
                        Resource.Status.ERROR -> viewBinding.update.visibility = View.GONE
                    }
                }
            }

            2 -> {
                val message = value as String?
                owner.run {
                    viewBinding.share.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }

            else -> {
                val clickResult = value as Unit
                owner.run {
                    // Each emitted Unit is treated as a tap: authorized users go to feedback,
                    // while others have the event logged with "Menu" and are sent to AuthActivity.
                    if (viewModel.isAuthorized())
                        navigateToFeedback()
                    else {
                        logEvent("Menu")
                        activityLauncher.launch(Intent(context, AuthActivity::class.java))
                    }
                }
            }
        }
    }
}
