/*
 * Routes every value emitted into one FlowCollector to the handling for one screen, view model or
 * callback, picked by caseId and applied to the target given at construction. Most cases cast the
 * value to Resource and branch on its status. Loading toggles a progress or state section, success
 * submits data to a list or paging adapter or navigates, and error shows a message or dialog.
 * Paging cases hand PagingData to an adapter tied to the fragment's view lifecycle, while
 * view-model cases forward the resource into a state holder. Both target and value are cast
 * without checks, so pairing a caseId with the wrong target or value type throws
 * ClassCastException on the first emit.
 */
package app.checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.search2.ArticlesFragment
import app.ui3.AvailabilityListFragment
import callbacks.Action
import app.cart2.CancelDialogListener
import app.cart2.CancelOrderFragment
import app.cart2.CancelOrderViewModel
import app.card.CheckCardFragment
import logging.ChatLogger
import app.checkorder.CheckOrderListFragment
import app.checkout3.CheckoutViewModel
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity
import com.cyroren.pz.ui.banner_items_dialog.HostActivity
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.cyroren.pz.ui.splash.SplashActivity
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Response
import com.cyroren.pz.valueobject.Review
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.conversation.DataViewModel
import app.faq.FaqFragment
import app.faq.FaqViewModel
import groups.GroupsFragment
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import app.itemdetails.ItemDetailsFragment
import app.ui.search.SearchResultFragment
import app.referral.ActionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.main.MainViewModel
import app.messages.ConversationStore
import app.ui.upload.NewsFragment
import app.pin.render.CheckOrderMapFragment
import app.bookmarks.ItemsReminderFragment
import app.bookmarks.StartDateComparator
import app.ordering.status.ItemReviewsFragment
import app.ordering.status.ItemReviewsViewModel
import app.cart.actions.ScanViewModel
import app.sdk2.SdkClient
import app.sdk2.SdkClientHolder
import app.legal.SeasonalFragment
import app.specials.SpecialsFragment
import states.LoadedEmpty
import states.Loading
import app.ui.StickerLayoutType
import app.ui.StickerType
import app.ui.populateLayoutWithDefaults
import app.ui.UiUtils

// Each caseId selects the handling for one screen or view model that collects through this class.
class ResourceCollector(val target: Any, val caseId: Int) : FlowCollector<Any?> {
    /**
     * Called once per value the collected flow produces. It suspends only in case 13, which
     * switches to Dispatchers.Main. Every other branch runs on the collector's context and changes
     * views directly, which Android allows only on the main thread.
     */
    override suspend fun emit(value: Any?) {
        // The caseIds 1, 5, 10, 14 and 21, like any other value not listed, fall into the else
        // branch and are handled as a HostActivity item lookup.
        when (caseId) {
            2 -> {
                // Case 2 keeps only the first element of the list, or null when the data is null
                // or empty, and gives it to resource.map before storing the result in itemState.
                val resource = value as Resource<*>
                val viewModel = target as ScanViewModel
                val data = resource.data as List<*>?
                viewModel.itemState.value = resource.map(data?.let { it.firstOrNull() as Item? })
            }

            3 -> {
                val fragment = target as ItemsReminderFragment
                val resource = value as Resource<*>

                // The success and error checks are independent ifs, not else-if. When a success
                // carries null data, an empty list is submitted, so the adapter is cleared instead
                // of keeping old rows.
                if (resource.isSucceed) {
                    val items = resource.data as List<Nothing>? ?: emptyList()
                    // The list is sorted by StartDateComparator before submission, so the adapter
                    // shows that order rather than the order the data arrived in.
                    val list = items.sortedWith(StartDateComparator())
                    fragment.itemsSection.submitList(list, null)
                }

                if (resource.isError) {
                    fragment.stateSection.showError(
                        resource.error?.let { UiUtils.getErrorMessage(fragment.requireContext(), it) }
                    )
                }
            }

            // Case 4 takes its state section from the field named listViewModel. The loading
            // toggle runs for every status, and the per-status step comes after it.
            4 -> {
                val resource = value as Resource<*>
                val fragment = target as FaqFragment
                val stateSection = fragment.listViewModel

                if (resource.isLoading) {
                    stateSection.showLoading()
                } else {
                    stateSection.hideLoading()
                }

                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        // A success with null data submits null to the section adapter, which
                        // empties the list.
                        val faqGroups = resource.data as List<Nothing>?
                        fragment.sectionAdapter.submitList(faqGroups, null)
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.error
                        stateSection.showError(error?.let { UiUtils.getErrorDescription(it, fragment.requireContext()) })
                    }
                }
            }
            // Case 6 clears the loading indicator on both terminal statuses. An error whose error
            // object is null only clears loading and shows nothing.
            6 -> {
                val resource = value as Resource<*>
                val fragment = target as CheckCardFragment
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        fragment.setLoading(true)
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.setLoading(false)
                        // The empty fragment result is set before the callback runs, so result
                        // listeners still hear of the success when callback is null.
                        fragment.setFragmentResult("check_card_request_key", bundleOf())
                        fragment.callback?.onResult(2)
                    }
                    Resource.Status.ERROR -> {
                        fragment.setLoading(false)
                        val error = resource.error
                        if (error != null) {
                            UiUtils.showErrorDialog(fragment.requireContext(), error)
                        }
                    }
                }
            }

            // Cases 7, 9, 12 and 24 share one pattern. A null PagingData is replaced by an empty
            // one and submitted against viewLifecycleOwner's lifecycle. viewLifecycleOwner throws
            // when the fragment has no view, so these cases must only see values while the view
            // exists.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = value as PagingData<Any>?
                val fragment = target as SeasonalFragment
                fragment.section.submitData(
                    fragment.viewLifecycleOwner.lifecycle,
                    pagingData ?: PagingData.empty<Any>()
                )
            }

            // Case 8 sets the empty flag from the data before looking at the status. A loading
            // resource with no data is therefore flagged empty.
            8 -> {
                val resource = value as Resource<*>
                val fragment = target as GroupsFragment
                val groups = resource.data as Collection<*>?
                fragment.stateSection.setEmpty(groups.isNullOrEmpty())

                if (resource.isLoading) {
                    fragment.stateSection.showLoading()
                } else {
                    fragment.stateSection.hideLoading()
                }

                // A list is submitted only when it is non-null. A loading or error resource
                // without data leaves the previously shown groups in place.
                val groupList = resource.data as List<Nothing>?
                if (groupList != null) {
                    fragment.groupsSection.submitList(groupList, null)
                }

                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        val loadedGroups = resource.data as Collection<*>?
                        if (loadedGroups.isNullOrEmpty()) {
                            fragment.stateSection.showEmpty()
                        }
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.error
                        if (error != null) {
                            // Only a non-null error gets a dialog. The dialog gets a callback
                            // built from the fragment and 17.
                            UiUtils.showErrorDialogWithCallback(error, fragment.requireContext(), Action(fragment, 17))
                        }
                    }
                }
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = value as PagingData<Any>?
                val fragment = target as NewsFragment
                fragment.newsAdapter.submitData(
                    fragment.viewLifecycleOwner.lifecycle,
                    pagingData ?: PagingData.empty<Any>()
                )
            }

            // Case 11 ignores the emitted value and uses it only as a signal to rebuild the state
            // from the conversation store's cache. It returns early while the current state is
            // Loading.
            11 -> {
                val dataViewModel = target as DataViewModel
                if (dataViewModel.state.value is Loading) {
                    return
                }
                // Double-checked creation: the store is read without a lock, and only when it is
                // null is it read again and created under the class lock, so concurrent callers
                // share one instance.
                val conversationStore = ConversationStore.instance
                    ?: synchronized(ConversationStore::class.java) {
                        ConversationStore.instance
                            ?: ConversationStore().also { ConversationStore.instance = it }
                    }
                val allConversations = conversationStore.cache.conversations.value as Iterable<*>
                val conversations = ArrayList<Any?>()
                // Entries lacking an id or a type are dropped. For example, a cache of three
                // conversations with one null id leaves two for mapping.
                for (entry in allConversations) {
                    val conversation = entry as DataConversation
                    if (conversation.id != null && conversation.type != null) {
                        conversations.add(entry)
                    }
                }

                // When no conversation survives the filter, the state becomes LoadedEmpty and the
                // mapping functions are not called.
                val newState = if (conversations.isEmpty()) {
                    LoadedEmpty
                } else {
                    dataViewModel.toState(dataViewModel.mapConversations(conversations))
                }
                dataViewModel.state.value = newState
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = value as PagingData<Any>?
                val fragment = target as SpecialsFragment
                fragment.pagingAdapter.submitData(
                    fragment.viewLifecycleOwner.lifecycle,
                    pagingData ?: PagingData.empty<Any>()
                )
            }

            // Case 13 copies the emitted list and keeps the non-null ids in their original order.
            // For example, ids "a", null, "b" give ["a", "b"].
            13 -> {
                val conversations = ArrayList(value as List<*>)
                val ids = ArrayList<String>()
                for (conversation in conversations) {
                    val id = (conversation as DataConversation).id
                    if (id != null) {
                        ids.add(id)
                    }
                }
                val chatLogger = target as ChatLogger
                // The logger and the collected ids are passed to an ActionCoroutine that runs on
                // the main dispatcher. emit waits for it before returning.
                withContext(Dispatchers.Main, ActionCoroutine(20, null, chatLogger, ids) as suspend CoroutineScope.() -> Unit)
            }

            // Case 15 uses the same loading toggle as case 4, but a success also shows the empty
            // state when the stores are null or empty. Both adapters are read through .value.
            15 -> {
                val resource = value as Resource<*>
                val fragment = target as AvailabilityListFragment
                val stateSection = fragment.emptyStateAdapter.value

                if (resource.isLoading) {
                    stateSection.showLoading()
                } else {
                    stateSection.hideLoading()
                }

                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        val stores = resource.data as List<Nothing>?
                        fragment.storesAdapter.value.submitList(stores, null)

                        val storeList = resource.data as Collection<*>?
                        if (storeList.isNullOrEmpty()) {
                            stateSection.showEmpty()
                        }
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.error
                        stateSection.showError(error?.let { UiUtils.getErrorDescription(it, fragment.requireContext()) })
                    }
                }
            }
            16 -> {
                val resource = value as Resource<*>
                val fragment = target as CancelOrderFragment
                val isLoading = resource.isLoading
                val cancelOrderBinding = fragment.viewBinding
                // The progress and content visibilities are opposites. The content uses INVISIBLE
                // rather than GONE, so it keeps its layout space while the progress shows.
                cancelOrderBinding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
                cancelOrderBinding.content.visibility = if (!isLoading) View.VISIBLE else View.INVISIBLE

                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        // A success without data hides the progress and shows nothing more. Only
                        // non-null data opens the confirmation dialog.
                        if (resource.data != null) {
                            val materialAlertDialogBuilder = MaterialAlertDialogBuilder(fragment.requireActivity())
                            materialAlertDialogBuilder.setMessage(fragment.getString(R.string.label_order_canceled))
                            materialAlertDialogBuilder.setPositiveButton("Ок", DialogClickAction(fragment, 2))
                            materialAlertDialogBuilder.setCancelable(true)
                            // The dialog can be cancelled, and cancelling goes to
                            // CancelDialogListener rather than the positive-button handler.
                            materialAlertDialogBuilder.setOnCancelListener(CancelDialogListener(0, fragment))
                            materialAlertDialogBuilder.show()
                        }
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.error
                        if (error != null) {
                            UiUtils.showErrorDialog(fragment.requireContext(), error)
                        }
                    }
                }
            }
            // Case 17 forwards the resource unchanged.
            17 -> {
                val resource = value as Resource<*>
                val viewModel = target as CancelOrderViewModel
                // tryEmit does not suspend, and its Boolean result is ignored, so a value it
                // refuses is dropped silently.
                viewModel.mutableStateFlow.tryEmit(resource)
            }
            // Case 18 ignores the status and submits whatever data is present. A resource with
            // null data clears the suggestions.
            18 -> {
                val resource = value as Resource<*>
                val activity = target as AddressSuggestsActivity
                val suggests = resource.data as List<Nothing>?
                activity.suggestsSection.submitList(suggests, null)
            }
            // Case 19 reuses the activity's launching intent and changes only its target class, so
            // the intent's extras reach the next screen. setFlags replaces any flags the intent
            // already had.
            19 -> {
                val resource = value as Resource<*>
                val activity = target as SplashActivity

                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        // Only true goes to NavigationActivity; false and null both go to
                        // LocationCityActivity. Each path finishes the splash so it leaves the
                        // back stack.
                        when (resource.data as Boolean?) {
                            true -> {
                                activity.startActivity(
                                    activity.intent.setClass(activity, NavigationActivity::class.java)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                )
                                activity.finish()
                            }
                            false, null -> {
                                activity.startActivity(
                                    activity.intent.setClass(activity, LocationCityActivity::class.java)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                )
                                activity.finish()
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.error
                        if (error != null) {
                            UiUtils.showErrorDialog(activity, error)
                        }
                    }
                }
            }
            // Case 20 swaps the roles: the emitted value is the Activity and the target is the
            // SdkClient. Activities that do not implement SdkClientHolder are ignored.
            20 -> {
                val activity = value as Activity
                if (activity is SdkClientHolder) {
                    activity.bind(target as SdkClient)
                }
            }
            // Case 22 toggles loading as the other list cases do, and while loading it submits
            // null to the store adapter, so old stores vanish.
            22 -> {
                val resource = value as Resource<*>
                val fragment = target as CheckOrderListFragment

                if (resource.isLoading) {
                    fragment.loadingAdapter.showLoading()
                } else {
                    fragment.loadingAdapter.hideLoading()
                }

                when (resource.status) {
                    Resource.Status.LOADING -> {
                        fragment.storeAdapter.submitList(null, null)
                    }
                    Resource.Status.SUCCESS -> {
                        val orderCheckResponseList = resource.data as OrderCheckResponseList?
                        val storesLists = orderCheckResponseList?.storesLists
                        // The stores from every list are concatenated in order. For example, lists
                        // holding 2 and 3 stores give 5 rows.
                        val stores = storesLists?.map { it.stores }?.flatten()

                        // A success with no stores shows the empty state. Otherwise hideLoading is
                        // called again, although the toggle above has already run.
                        if (stores.isNullOrEmpty()) {
                            fragment.loadingAdapter.showEmpty()
                        } else {
                            fragment.loadingAdapter.hideLoading()
                        }

                        fragment.storeAdapter.submitList(stores, null)
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.error
                        val action = error?.let { UiUtils.parseApiError(it) }?.action
                        // An error whose parsed action is "change_city" shows no message. When the
                        // error is null, action is null, so showError(null) is called.
                        if (action != "change_city") {
                            val error1 = resource.error
                            fragment.loadingAdapter.showError(error1?.let {
                                UiUtils.getErrorDescription(it, fragment.requireContext())
                            })
                        }
                    }
                }
            }

            // Case 23 selects a pin and applies the default sheet state only when a store is
            // emitted and markers exist. A null store, or no markers, clears the selection and
            // collapses the sheet.
            23 -> {
                val fragment = target as CheckOrderMapFragment
                val orderCheckResponseStore = value as OrderCheckResponseStore?
                if (orderCheckResponseStore != null && fragment.pinMarkers.isNotEmpty()) {
                    fragment.selectPin(orderCheckResponseStore)
                    fragment.bottomSheetBehavior.state = fragment.getDefaultSheetState()
                } else {
                    fragment.clearSelection()
                    fragment.collapseSheet()
                }
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = value as PagingData<Any>?
                val fragment = target as ArticlesFragment
                fragment.articlesSection.submitData(
                    fragment.viewLifecycleOwner.lifecycle,
                    pagingData ?: PagingData.empty<Any>()
                )
            }
            // Case 25 submits the items of the Response. A null response or null items submits
            // null and empties the reviews list.
            25 -> {
                val resource = value as Resource<*>
                val fragment = target as ItemReviewsFragment
                val stateSection = fragment.emptyStateSection.value

                if (resource.isLoading) {
                    stateSection.showLoading()
                } else {
                    stateSection.hideLoading()
                }

                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        val response = resource.data as Response<*>?
                        val itemList = response?.items
                        fragment.reviewsSection.value.submitList(itemList, null)
                    }
                    Resource.Status.ERROR -> {
                        val error = resource.error
                        stateSection.showError(error?.let {
                            UiUtils.getErrorDescription(it, fragment.requireContext())
                        })
                    }
                }
            }
            // The cast to Resource of List of Review is not checked at runtime because of type
            // erasure. Data of another type fails only where the list is read.
            26 -> {
                val resource = value as Resource<*>
                val viewModel = target as ItemReviewsViewModel
                viewModel.mutableState.value = resource as Resource<List<Review>>
            }
            27 -> {
                val resource = value as Resource<*>
                val viewModel = target as CheckoutViewModel
                // The same erasure applies to this cast, so only Resource itself is checked here.
                viewModel.eventInterfaceCreateOrder.value = resource as Resource<Unit>
            }
            // Case 28 accepts any Number and converts it to Float; for example, Int 3 becomes
            // 3.0f. The function-type cast checks only that the target is a one-argument function.
            28 -> {
                val floatValue = (value as Number).toFloat()
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Float) -> Unit
                callback.invoke(floatValue)
            }
            else -> {
                // The fallback branch shows the progress only while loading, and a success with
                // null data does nothing more.
                val resource = value as Resource<*>
                val activity = target as HostActivity
                val isLoading = resource.isLoading
                activity.binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
                when (resource.status) {
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        val item = resource.data as Item?
                        if (item != null) {
                            // searchQuery is cleared before the details open, so a later error
                            // cannot fall back to the search for this query.
                            activity.searchQuery = null
                            activity.showFragment(ItemDetailsFragment.newInstance(item.id, item.name, "Link"))
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Without item data fall back to a search by the pending query
                        val query = activity.searchQuery
                        if (!query.isNullOrEmpty()) {
                            // The query is cleared before the search opens, so a repeated error
                            // shows the dialog instead of opening the search again.
                            activity.searchQuery = null
                            val mainViewModel: MainViewModel = activity.mainViewModel
                            // A request of nulls is sent before the search screen opens, resetting
                            // the item requests.
                            MainViewModel.sendLeadRequest(mainViewModel, null, null)
                            activity.showFragment(SearchResultFragment.newSearchFragment(query))
                        } else {
                            // Without a pending query, a dialog with a fixed message is shown, and
                            // its OK button is handled by DialogClickListener.
                            MaterialAlertDialogBuilder(activity, R.style.DialogTheme)
                                .setMessage("Не удалось загрузить информацию о товаре")
                                .setPositiveButton(R.string.button_ok, DialogClickListener(activity, 6))
                                .create()
                                .show()
                        }
                    }
                }
            }
        }
    }
}
