/*
 * Applies values from the home screen's flows to HomeFragment's views and adapters. collectKind
 * decides what each incoming value is cast to and which part of the screen it updates. A caller
 * creates one instance per stream, with the matching kind, and passes it to collect; a value of
 * another type makes that kind's cast throw. Paging kinds hand PagingData to adapters tied to the
 * view lifecycle, and Resource kinds switch on LOADING, SUCCESS and ERROR. Kind 8 can write the
 * first tab back into the section view model's loadingState when the current selection is missing.
 */
package app.home2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.async.FragmentActionLambda
import app.async.FragmentSuspendAction
import app.bookmarks.ActionClickListener
import app.flows.BoundFlow
import app.ui.ContextUtils
import app.ui.UiUtils
import app.ui.clicks
import com.cyroren.pz.R
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.AppMessage
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.OfferSpecialsTab
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.UnreadCount
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn

class HomeStateCollector(
    val homeFragment: HomeFragment,
    val collectKind: Int
) : FlowCollector<Any?> {

    /**
     * Click collection for the system message now shown, kept per instance so that kind 1 can
     * cancel it when the next message arrives; a new collector instance starts with no job.
     */
    private var messageClicksJob: Job? = null

    override suspend fun emit(value: Any?) {
        when (collectKind) {
            0 -> {
                // Client account flow
                val resource = value as Resource<Client>
                val client = resource.data
                // A null client hides both the notifications and bonuses views; a client without a
                // barcode still shows the bonuses view, but empty and without end padding.
                val showProfile = client != null
                val binding = homeFragment.viewBinding
                binding.notifications.visibility = if (showProfile) View.VISIBLE else View.GONE
                binding.bonuses.visibility = if (showProfile) View.VISIBLE else View.GONE

                if (client?.barcode != null) {
                    // The 10 dp end padding is applied only when a number is shown and is reset to
                    // 0 otherwise, so switching between clients never keeps the other state's
                    // padding.
                    binding.bonuses.text = client.bonuses.toInt().toString()
                    val paddingPx = ContextUtils.dpToPx(10)
                    binding.bonuses.setPadding(binding.bonuses.paddingLeft, binding.bonuses.paddingTop, paddingPx, binding.bonuses.paddingBottom)
                } else {
                    binding.bonuses.text = null
                    binding.bonuses.setPadding(binding.bonuses.paddingLeft, binding.bonuses.paddingTop, 0, binding.bonuses.paddingBottom)
                }
            }

            1 -> {
                // System messages flow
                val resource = value as Resource<AppMessage?>
                val message = resource.data
                val binding = homeFragment.viewBinding

                // Both a successful status and a non-null message are required; loading, error or
                // an empty result hides the whole container.
                if (resource.isSucceed && message != null) {
                    binding.messageContainer.visibility = View.VISIBLE
                    // Only "important" and "info" restyle the views; any other type keeps whatever
                    // background and colours they had before.
                    when (message.type) {
                        "important" -> {
                            binding.messageContainer.background = ContextCompat.getDrawable(homeFragment.requireContext(), R.drawable.bg_message_red)
                            binding.messageIcon.setImageResource(R.drawable.ic_message_alert_red)
                            binding.messageButton.background = ContextCompat.getDrawable(homeFragment.requireContext(), R.drawable.bg_message_button_red)
                            binding.messageButton.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.red_text_color))
                        }
                        "info" -> {
                            binding.messageContainer.background = ContextCompat.getDrawable(homeFragment.requireContext(), R.drawable.bg_message_green)
                            binding.messageIcon.setImageResource(R.drawable.ic_message_alert_green)
                            binding.messageButton.background = ContextCompat.getDrawable(homeFragment.requireContext(), R.drawable.bg_message_button_green)
                            binding.messageButton.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.green_text_color))
                        }
                    }

                    if (message.title.isNullOrEmpty()) {
                        binding.messageTitle.visibility = View.GONE
                    } else {
                        binding.messageTitle.text = message.title
                        binding.messageTitle.visibility = View.VISIBLE
                    }
                    binding.messageText.text = message.text

                    // The button appears only when a link exists, and its listener is replaced
                    // with one bound to this message, so a tap acts on the message currently
                    // shown.
                    if (message.button?.link != null) {
                        binding.messageButton.visibility = View.VISIBLE
                        binding.messageButton.text = message.button.text
                        binding.messageButton.setOnClickListener(ActionClickListener(5, homeFragment, message))
                    } else {
                        binding.messageButton.visibility = View.GONE
                    }

                    // This click collection runs in the view lifecycle scope and ends when the
                    // next message replaces it or that scope is cancelled.
                    messageClicksJob?.cancel()
                    messageClicksJob = BoundFlow(binding.messageView.clicks(), FragmentSuspendAction(homeFragment, message, binding, null, 15), 3)
                        .launchIn(homeFragment.viewLifecycleOwner.lifecycleScope)
                } else {
                    binding.messageContainer.visibility = View.GONE
                }
            }

            2 -> {
                // A null value is replaced by PagingData.empty(), which clears the adapter; kinds
                // 9 to 13 repeat this for their own adapters.
                val resource = value as PagingData<Any?>?
                homeFragment.cartSection.submitData(
                    homeFragment.viewLifecycleOwner.lifecycle, resource ?: PagingData.empty()
                )
            }

            3 -> {
                val errorMessage = value as String?
                homeFragment.catalogViewModel.value.showMessage(errorMessage)
                // Null or empty text hides the view: for example, null gives hasError false, so
                // setVisible(false, false) runs after showMessage(null).
                val hasError = !errorMessage.isNullOrEmpty()
                homeFragment.catalogViewModel.value.setVisible(hasError, false)
            }

            4 -> {
                // Unread notifications count
                val resource = value as Resource<UnreadCount?>
                // A missing UnreadCount counts as 0, and any count of 0 or below hides the badge;
                // a count of 3 shows the badge with 3.
                val count = resource.data?.unreadCount ?: 0
                if (count > 0) {
                    homeFragment.badgeDrawable.isVisible = true
                    homeFragment.badgeDrawable.number = count
                } else {
                    homeFragment.badgeDrawable.isVisible = false
                }
            }

            5 -> {
                val enabled = value as Boolean
                val adapter = homeFragment.searchResultsAdapter
                adapter.promoEnabled = enabled
                // Every item from 0 to adapter.itemCount is rebound so each one picks up the new promo
                // flag.
                adapter.notifyRangeChanged(0, adapter.itemCount, null)
            }

            6 -> {
                val resource = value as Resource<List<Any>?>
                if (resource.isSucceed) {
                    homeFragment.promoAdapter.value.setItems(resource.data, null)
                }
            }

            7 -> {
                val sections = homeFragment.extrasSection
                val resource = value as Resource<*>

                // LOADING clears the results list, hides cartAdapter and shows the extras
                // section's empty state. ERROR clears the same list and adapter, but it changes
                // extrasSection only when the resource carries an error, whose description is then
                // shown.
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        sections.setShown(true, false)
                        sections.showEmpty()
                        homeFragment.searchResultsAdapter.submitList(emptyList(), null)
                        homeFragment.cartAdapter.setShown(false, false)
                    }
                    Resource.Status.SUCCESS -> {
                        val items = (resource.data as BaseListResponse<*>?)?.list
                        // total falls back to 0 when the data or its meta is missing. The label
                        // depends on whether the selected tab is an offer, and both go into the
                        // lambda passed with the list.
                        val total = (resource.data as BaseListResponse<*>?)?.meta?.total ?: 0
                        val label = if (homeFragment.sectionViewModel().selectedTab.value?.isOffer == true) {
                            homeFragment.getString(R.string.text_all_sets)
                        } else {
                            homeFragment.getString(R.string.text_all_items)
                        }
                        homeFragment.searchResultsAdapter.submitList(items, FragmentActionLambda(total, 1, homeFragment, label))
                    }
                    Resource.Status.ERROR -> {
                        homeFragment.searchResultsAdapter.submitList(emptyList(), null)
                        homeFragment.cartAdapter.setShown(false, false)
                        resource.error?.let { error ->
                            sections.showMessage(
                                UiUtils.getErrorDescription(error, homeFragment.requireContext())
                            )
                        }
                    }
                }
            }

            8 -> {
                // Tabs
                val resource = value as Resource<List<OfferSpecialsTab>?>
                val tabsSection = homeFragment.cardsSection
                val tabsWrapper = homeFragment.bannerSection

                when (resource.status) {
                    Resource.Status.LOADING -> { /* no-op */ }
                    Resource.Status.SUCCESS -> {
                        val tabs = resource.data ?: emptyList()
                        // When no new tab's id equals the selected tab's id, the first tab is
                        // written to loadingState; an empty list leaves the selection unchanged.
                        val hasCurrent = tabs.any { it.id == homeFragment.sectionViewModel().selectedTab.value?.id }
                        if (!hasCurrent && tabs.isNotEmpty()) {
                            val firstTab = tabs.first()
                            homeFragment.sectionViewModel().loadingState.value = firstTab
                        }
                        val tabsAdapter = tabsWrapper.value
                        tabsAdapter.tabs = tabs
                        tabsAdapter.notifyItemChanged(0)
                        // The banner and cards sections both follow the tab list: they are shown
                        // when it has tabs and hidden when it is empty or loading fails.
                        tabsWrapper.value.setShown(tabs.isNotEmpty(), false)
                        tabsSection.value.setShown(tabs.isNotEmpty(), false)
                    }
                    Resource.Status.ERROR -> {
                        tabsWrapper.value.setShown(false, false)
                        tabsSection.value.setShown(false, false)
                    }
                }
            }

            9 -> {
                val resource = value as PagingData<Any?>?
                homeFragment.ordersAdapter.submitData(
                    homeFragment.viewLifecycleOwner.lifecycle, resource ?: PagingData.empty()
                )
            }

            10 -> {
                val resource = value as PagingData<Any?>?
                homeFragment.cartViewModel.submitData(
                    homeFragment.viewLifecycleOwner.lifecycle, resource ?: PagingData.empty()
                )
            }

            11 -> {
                val resource = value as PagingData<Any?>?
                homeFragment.promoViewModel.value
                    .submitData(homeFragment.viewLifecycleOwner.lifecycle, resource ?: PagingData.empty())
            }

            12 -> {
                val resource = value as PagingData<Any?>?
                homeFragment.cartViewModelHolder.value
                    .submitData(homeFragment.viewLifecycleOwner.lifecycle, resource ?: PagingData.empty())
            }

            13 -> {
                val resource = value as PagingData<Any?>?
                homeFragment.bannerAdapter.submitData(
                    homeFragment.viewLifecycleOwner.lifecycle, resource ?: PagingData.empty()
                )
            }

            else -> {
                // Every kind not matched above, including kinds above 13 and negative ones, lands
                // here and treats the data as a collection; null or empty data hides pageState,
                // while LOADING and ERROR leave it as it was.
                val resource = value as Resource<*>

                when (resource.status) {
                    Resource.Status.LOADING -> { /* no-op */ }
                    Resource.Status.SUCCESS -> {
                        val addresses = resource.data as Collection<*>?
                        if (addresses != null && addresses.isNotEmpty()) {
                            homeFragment.pageState.submitData(resource.data)
                            homeFragment.pageState.setShown(true, false)
                        } else {
                            homeFragment.pageState.setShown(false, false)
                        }
                    }
                    Resource.Status.ERROR -> { /* no-op */ }
                }
            }
        }
    }
}
